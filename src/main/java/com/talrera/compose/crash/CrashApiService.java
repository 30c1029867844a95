/*
 * Retrofit interface declaring two GET calls, log/index and log/crash, whose arguments are all
 * sent as query parameters. Each returns an unexecuted Call of CrashResponse that the caller must
 * execute or enqueue.
 */
package com.talrera.compose.crash;

import androidx.annotation.Keep;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

@Keep
public interface CrashApiService {

    /**
     * appId is sent under the query name app, and fileId under fileid.
     */
    @GET("log/index")
    @NotNull
    Call<CrashResponse> reportLog(
            @Query("user_id") @NotNull String userId,
            @Query("app") @NotNull String appId,
            @Query("os") @NotNull String os,
            @Query("fileid") @NotNull String fileId);

    @GET("log/crash")
    @NotNull
    Call<CrashResponse> reportCrash(
            @Query("user_id") @NotNull String userId,
            @Query("appname") @NotNull String appName,
            @Query("downfrom") @NotNull String downFrom,
            @Query("version") @NotNull String version,
            @Query("device_model") @NotNull String deviceModel,
            @Query("os") @NotNull String os,
            @Query("reason") @NotNull String reason);
}
