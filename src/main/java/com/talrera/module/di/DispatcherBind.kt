package com.talrera.module.di

import javax.inject.Qualifier

/**
 * 调度器绑定
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class DispatcherBind
