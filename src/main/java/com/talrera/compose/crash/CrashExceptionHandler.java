/*
 * Wraps uncaught-exception handling for a thread: on an uncaught throwable it first runs
 * onException, then delegates to the previous handler if one was given, and finally runs
 * onFinally. Anything thrown by onException is swallowed so delegation still happens, and
 * onFinally runs even when the previous handler throws.
 */
package com.talrera.compose.crash;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CrashExceptionHandler implements Thread.UncaughtExceptionHandler {

    @Nullable
    public final Thread.UncaughtExceptionHandler uncaughtHandler;

    @NotNull
    public final Function2<Thread, Throwable, Unit> onException;

    @NotNull
    public final Function0<Unit> onFinally;

    public CrashExceptionHandler(
            @Nullable Thread.UncaughtExceptionHandler uncaughtHandler,
            @NotNull Function2<? super Thread, ? super Throwable, Unit> onException,
            @NotNull Function0<Unit> onFinally) {
        this.uncaughtHandler = uncaughtHandler;
        this.onException = (Function2<Thread, Throwable, Unit>) onException;
        this.onFinally = onFinally;
    }

    @Override
    public void uncaughtException(@NotNull Thread thread, @NotNull Throwable throwable) {
        try {
            onException.invoke(thread, throwable);
        } catch (Throwable ignored) {
            // a failing callback must not keep the previous handler from running
        }
        // If onFinally throws, its exception replaces any exception thrown by the previous
        // handler.
        try {
            if (uncaughtHandler != null) {
                uncaughtHandler.uncaughtException(thread, throwable);
            }
        } finally {
            onFinally.invoke();
        }
    }
}
