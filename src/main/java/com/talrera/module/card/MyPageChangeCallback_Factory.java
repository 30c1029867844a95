/*
 * Dagger factory for MyPageChangeCallback. get() takes a context from the provider and builds a
 * new callback on every call. The static create and newInstance let wiring code build either the
 * factory or the callback directly. Any reuse of a single instance per activity is left to the
 * scope recorded in its annotations, not done here.
 */
package com.talrera.module.card;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("dagger.hilt.android.scopes.ActivityScoped")
@QualifierMetadata("dagger.hilt.android.qualifiers.ActivityContext")
@DaggerGenerated
public final class MyPageChangeCallback_Factory implements Factory<MyPageChangeCallback> {
  private final Provider<Context> contextProvider;

  public MyPageChangeCallback_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MyPageChangeCallback get() {
    return newInstance(contextProvider.get());
  }

  public static MyPageChangeCallback_Factory create(Provider<Context> contextProvider) {
    return new MyPageChangeCallback_Factory(contextProvider);
  }

  public static MyPageChangeCallback newInstance(Context context) {
    return new MyPageChangeCallback(context);
  }
}
