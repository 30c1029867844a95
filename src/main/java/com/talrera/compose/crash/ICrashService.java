/*
 * Declares the operations of a crash service: recording exceptions and WebView exits or snapshots,
 * registering with a Context, setting the CrashAdapter, passing the user id after login, and a
 * testCrash call returning a boolean.
 */
package com.talrera.compose.crash;

import android.content.Context;

import androidx.annotation.Keep;

import com.talrera.compose.anotation.Helper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Keep
@Helper("com.talrera.compose.crash.CrashManager")
public interface ICrashService {

    void recordException(@NotNull String tag, @NotNull Throwable e);

    /**
     * Overload without a source string; the next method takes the same values plus source.
     */
    void recordMainWebViewExit(boolean isUi, int highWaterBytes, int budgetBytes);

    void recordMainWebViewExit(boolean isUi, int highWaterBytes, int budgetBytes, @NotNull String source);

    void recordWebViewExit(boolean isUi, int highWaterBytes, int budgetBytes, @NotNull String source);

    void recordWebViewSnapshot(@NotNull String source, @NotNull String reason);

    void registerCrash(@Nullable Context context);
    void setAdapter(@NotNull CrashAdapter adapter);

    void onLoginSuccess(@NotNull String userId);

    boolean testCrash();

}
