/*
 * Fragment base declaring three Retrofit fields, qualified "base", "economic" and "gamehall", for
 * injection through Hilt_BaseFragment2; prepare only defers to BaseFragment.
 */
package com.talrera.module.base;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;
import javax.inject.Named;

import retrofit2.Retrofit;

@AndroidEntryPoint
public abstract class BaseFragment2 extends Hilt_BaseFragment2 {
    @Inject
    @Named("base")
    public Retrofit retrofit;
    @Inject
    @Named("economic")
    public Retrofit economicRetrofit;
    @Inject
    @Named("gamehall")
    public Retrofit gamehallRetrofit;

    @Override
    protected void prepare() {
        super.prepare();
    }
}
