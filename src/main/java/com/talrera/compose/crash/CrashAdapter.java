/*
 * Abstract source of a Retrofit instance, user id and app name, each declared non-null.
 */
package com.talrera.compose.crash;

import org.jetbrains.annotations.NotNull;

import retrofit2.Retrofit;

public abstract class CrashAdapter {

    @NotNull
    public abstract Retrofit getRetrofit();

    @NotNull
    public abstract String getUserId();

    @NotNull
    public abstract String getAppName();
}
