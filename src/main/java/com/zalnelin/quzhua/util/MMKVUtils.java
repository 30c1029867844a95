package com.zalnelin.quzhua.util;

import com.tencent.mmkv.MMKV;

/** Reads of the app's default MMKV store. */
public class MMKVUtils {

    public static boolean getBoolean(String key, boolean defaultValue) {
        return MMKV.defaultMMKV().decodeBool(key, defaultValue);
    }
}
