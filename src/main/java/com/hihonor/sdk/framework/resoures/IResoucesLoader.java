package com.hihonor.sdk.framework.resoures;

import android.content.Context;
import android.content.res.Resources;

import com.hihonor.appmarketjointsdk.androidx.annotation.Keep;
import com.hihonor.appmarketjointsdk.androidx.annotation.NonNull;

import java.lang.reflect.InvocationTargetException;

/**
 * Loads the resource package at apkPath for the given context and local resources. Callers must
 * handle every listed checked exception; the reflection-related ones leave room for
 * implementations that load the package through reflection.
 */
@Keep
public interface IResoucesLoader {

    /**
     * 加载资源包
     *
     * @param context 上下文
     * @param localResources 本地资源
     * @param apkPath 资源包路径
     * @throws ClassNotFoundException ClassNotFoundException
     * @throws IllegalAccessException IllegalAccessException
     * @throws InstantiationException InstantiationException
     * @throws InterruptedException InterruptedException
     * @throws NoSuchFieldException NoSuchFieldException
     * @throws NoSuchMethodException NoSuchMethodException
     * @throws InvocationTargetException InvocationTargetException
     */
    @Keep
    void loadResources(
            @NonNull Context context, @NonNull Resources localResources, @NonNull String apkPath)
            throws ClassNotFoundException, IllegalAccessException, InstantiationException,
            InterruptedException, NoSuchFieldException, NoSuchMethodException,
            InvocationTargetException;

}
