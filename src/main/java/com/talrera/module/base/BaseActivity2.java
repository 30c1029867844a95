/*
 * Activity base that declares two Retrofit fields, qualified "base" and "php", for Hilt to fill
 * through injection in the Hilt_BaseActivity2 superclass.
 */
package com.talrera.module.base;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;
import javax.inject.Named;

import retrofit2.Retrofit;

@AndroidEntryPoint
public abstract class BaseActivity2 extends Hilt_BaseActivity2 {
    @Inject
    @Named("base")
    public Retrofit retrofit;
    @Inject
    @Named("php")
    public Retrofit phpRetrofit;

    @Override
    protected void preSetup() {
        super.preSetup();
    }

}
