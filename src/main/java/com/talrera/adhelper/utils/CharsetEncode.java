/*
 * Percent-encodes a string by calling OkHttp's non-public HttpUrl.canonicalize through
 * PrivateUtil; the fixed URL only supplies an instance to call on, and reflection errors surface
 * as RuntimeException.
 */
package com.talrera.adhelper.utils;

import java.net.URI;

import okhttp3.HttpUrl;

// 通过反射调用HttpUrl的canonicalize对字符串进行百分号编码
public class CharsetEncode {

    public static String parseCode(String code) {
        HttpUrl url = HttpUrl.get(URI.create("http://fuck/Code"));
        return (String) PrivateUtil.invoke(url, "canonicalize",
                //参数类型
                new Class[]{String.class, String.class, boolean.class, boolean.class, boolean.class, boolean.class},
                //给定参数
                new Object[]{code, " !\"#$&'(),/:;<=>?@[]\\^`{|}~", false, false, true, true});
    }


}
