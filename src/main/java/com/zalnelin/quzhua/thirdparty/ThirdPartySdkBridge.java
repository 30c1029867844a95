/*
 * Reaches two optional SDKs only through reflection, so none of their classes is referenced at
 * compile time. Class names are built as strings, either under the wawaji prefix via
 * qualifyWawajiClass or under DOUYIN_API_PACKAGE, and singleton managers are fetched by
 * getKotlinObjectInstance reading their static INSTANCE field. init and the install and login
 * methods check the matching enable flag first and catch any Throwable, logging it and returning
 * false or nothing. Both flags return false, so those methods return without touching reflection;
 * initKuaiShouSdk and initDouyinSdk have no flag check of their own.
 */
package com.zalnelin.quzhua.thirdparty;

import android.app.Activity;
import android.app.Application;

import com.zalnelin.quzhua.moudle.base.BaseKotlinActivity;
import com.talrera.compose.util.LogUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import kotlin.jvm.functions.Function0;


import org.jetbrains.annotations.NotNull;

/**
 * 三方 SDK 接入的集中入口，通过反射调用抖音/快手 SDK。
 */
public final class ThirdPartySdkBridge {

    @NotNull
    public static final String DOUYIN_API_PACKAGE =
        "com.zalnelin.quzhua.douyinapi";
    @NotNull
    public static final String DOUYIN_OPEN_CONFIG_CLASS =
        "com.bytedance.sdk.open.douyin.DouYinOpenConfig";
    @NotNull
    public static final String DOUYIN_OPEN_API_FACTORY_CLASS =
        "com.bytedance.sdk.open.douyin.DouYinOpenApiFactory";
    /**
     * Shared instance; the class keeps no mutable fields, so every method behaves the same on any
     * instance.
     */
    @NotNull
    public static final ThirdPartySdkBridge INSTANCE = new ThirdPartySdkBridge();

    /**
     * Joins the prefix and the suffix, e.g. "ks.KuaiShouManager" gives
     * "com.talrera.wawaji.ks.KuaiShouManager".
     */
    public final String qualifyWawajiClass(String classSuffix) {
        return "com.talrera.wawaji." + classSuffix;
    }

    /**
     * 执行 block，出错时记录日志并返回默认值。
     */
    public final <T> T runOrDefault(T defaultValue, Function0<? extends T> block) {
        // Catches every Throwable, Errors included; runOrDefault(false, block) returns false
        // whenever block throws, and a null message is logged as "ThirdPartySdkBridge: null".
        try {
            return block.invoke();
        } catch (Throwable e) {
            LogUtil.e("ThirdPartySdkBridge: " + e.getMessage());
            return defaultValue;
        }
    }

    public final boolean isDouyinSdkEnabled() {
        // Fixed at false, so init, isDouyinInstalled and loginDouyin all return at their first
        // check.
        return false;
    }

    public final String getDouyinEntryActivityName() {
        // Built under the wawaji prefix, unlike getDouyinShareManagerName and
        // getDouyinAccessTokenApiName, which use DOUYIN_API_PACKAGE.
        return qualifyWawajiClass("douyinapi.DouYinEntryActivity");
    }

    public final String getDouyinShareManagerName() {
        return DOUYIN_API_PACKAGE + ".DouYinShareManager";
    }

    public final String getDouyinAccessTokenApiName() {
        return DOUYIN_API_PACKAGE + ".DouyinAccessTokenApi";
    }

    public final boolean isKuaiShouSdkEnabled() {
        return false;
    }

    public final String getKuaiShouManagerName() {
        return qualifyWawajiClass("ks.KuaiShouManager");
    }

    /**
     * 初始化三方 SDK。
     */
    public final void init(@NotNull Application application) {
        // Each init catches its own failure, so an error in the first is logged and the second
        // still runs.
        if (isKuaiShouSdkEnabled()) {
            initKuaiShouSdk(application);
        }
        if (isDouyinSdkEnabled()) {
            initDouyinSdk();
        }
    }

    public final boolean isDouyinInstalled(@NotNull Activity activity) {
        if (!isDouyinSdkEnabled()) {
            return false;
        }
        try {
            Object manager = getKotlinObjectInstance(getDouyinShareManagerName());
            // getMethod finds only public methods whose parameter is exactly Activity; the Boolean
            // result is unboxed, so a null return throws and the catch turns it into false.
            Method method = manager.getClass().getMethod("isAppInstalled", Activity.class);
            Object value = method.invoke(manager, activity);
            return (Boolean) value;
        } catch (Throwable e) {
            LogUtil.e("ThirdPartySdkBridge: " + e.getMessage());
            return false;
        }
    }

    public final void loginDouyin(@NotNull Activity activity) {
        if (!isDouyinSdkEnabled()) {
            return;
        }
        try {
            // loginIntoDouyin is invoked with a null receiver, so it has to be static; an instance
            // method would throw and only be logged.
            Class<?> entryActivityClass = Class.forName(getDouyinEntryActivityName());
            Method method = entryActivityClass.getMethod("loginIntoDouyin", Activity.class);
            method.invoke(null, activity);
        } catch (Throwable e) {
            LogUtil.e("ThirdPartySdkBridge: " + e.getMessage());
        }
    }

    public final boolean isKuaiShouInstalled() {
        if (!isKuaiShouSdkEnabled()) {
            return false;
        }
        try {
            Object manager = getKotlinObjectInstance(getKuaiShouManagerName());
            // Looks up the no-argument overload; an isAppInstalled that takes parameters is not
            // matched.
            Method method = manager.getClass().getMethod("isAppInstalled");
            Object value = method.invoke(manager);
            return (Boolean) value;
        } catch (Throwable e) {
            LogUtil.e("ThirdPartySdkBridge: " + e.getMessage());
            return false;
        }
    }

    public final void loginKuaiShou(@NotNull BaseKotlinActivity<?> activity) {
        if (!isKuaiShouSdkEnabled()) {
            return;
        }
        try {
            Object manager = getKotlinObjectInstance(getKuaiShouManagerName());
            // The parameter type must be exactly BaseKotlinActivity; a login declared with a
            // subclass parameter is not found.
            Method method = manager.getClass().getMethod("login", BaseKotlinActivity.class);
            method.invoke(manager, activity);
        } catch (Throwable e) {
            LogUtil.e("ThirdPartySdkBridge: " + e.getMessage());
        }
    }

    /**
     * 通过反射初始化快手 SDK。
     */
    public final void initKuaiShouSdk(Application application) {
        // No enable check here, so a direct call attempts the reflection whatever
        // isKuaiShouSdkEnabled returns.
        try {
            Object manager = getKotlinObjectInstance(getKuaiShouManagerName());
            Method method = manager.getClass().getMethod("init", Application.class);
            method.invoke(manager, application);
        } catch (Throwable e) {
            LogUtil.e("ThirdPartySdkBridge: " + e.getMessage());
        }
    }

    /**
     * 先取得 client_key，再初始化抖音 SDK。
     */
    public final void initDouyinSdk() {
        try {
            // Three steps in order: build the token API with its no-arg constructor and read
            // getClient_key, wrap the key in a config made by its one-String constructor, then
            // pass that config to the factory's static init; any failed step skips the rest.
            Class<?> apiClass = Class.forName(getDouyinAccessTokenApiName());
            Object apiInstance = apiClass.getDeclaredConstructor().newInstance();
            Method getClientKeyMethod = apiInstance.getClass().getMethod("getClient_key");
            String clientKey = (String) getClientKeyMethod.invoke(apiInstance);
            Class<?> douYinOpenConfigClass = Class.forName(DOUYIN_OPEN_CONFIG_CLASS);
            Object config = douYinOpenConfigClass
                .getConstructor(String.class)
                .newInstance(clientKey);
            Class<?> factoryClass = Class.forName(DOUYIN_OPEN_API_FACTORY_CLASS);
            // Matches an init declared with exactly the config class loaded above, not a
            // supertype.
            Method initMethod = factoryClass.getMethod("init", douYinOpenConfigClass);
            initMethod.invoke(null, config);
        } catch (Throwable e) {
            LogUtil.e("ThirdPartySdkBridge: " + e.getMessage());
        }
    }

    /**
     * Reads the public static INSTANCE field a Kotlin object exposes; get(null) works because the
     * field is static, and the checked exceptions cover a missing class, a missing field or
     * blocked access.
     */
    public final Object getKotlinObjectInstance(String className) throws ClassNotFoundException, IllegalAccessException, NoSuchFieldException {
        Class<?> clazz = Class.forName(className);
        Field instanceField = clazz.getField("INSTANCE");
        Object instance = instanceField.get(null);
        if (instance != null) {
            return instance;
        }
        // Every caller calls this inside its try, so it falls through to the logged default.
        throw new IllegalStateException("Kotlin object not found: " + className);
    }
}
