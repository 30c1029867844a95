package com.talrera.compose.util;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okio.Buffer;

public class LUtils {

    private static final String CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    /** length random letters and digits, e.g. "a7" for 2. */
    public static String getRandomCharAndNum(int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        }
        return sb.toString();
    }

    /** PNG bytes of bmp (a share thumbnail); the bitmap is recycled when needRecycle is set. */
    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }
        return output.toByteArray();
    }

    /**
     * Request signature, the rule the H5 pages use too (WebViewFragment.getSign): the parameters
     * with a non-empty value, sorted by name, joined as "name=value&...", then "&key=" and the
     * key; the sign is the lower-case hex MD5 of that text. With a null map only "key=..." is
     * signed.
     */
    public static String createSign(Map<?, ?> params, String key) {
        List<String> names = new ArrayList<>();
        if (params != null) {
            for (Map.Entry<?, ?> entry : params.entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null && !String.valueOf(entry.getValue()).isEmpty()) {
                    names.add(String.valueOf(entry.getKey()));
                }
            }
        }
        Collections.sort(names);
        StringBuilder text = new StringBuilder();
        for (String name : names) {
            text.append(name).append('=').append(params.get(name)).append('&');
        }
        text.append("key=").append(key);
        return MD5.hexDigest(text.toString());
    }

    /** The body of a request as UTF-8 text; "" when there is none. */
    public static String bodyToString(RequestBody body) {
        if (body == null) return "";
        try {
            Buffer buffer = new Buffer();
            body.writeTo(buffer);
            return buffer.readUtf8();
        } catch (IOException e) {
            return "";
        }
    }

    /** The non-null fields of a request bean (its own and its superclasses'), by field name. */
    public static HashMap<String, Object> toMap(Object bean) {
        HashMap<String, Object> map = new HashMap<>();
        for (Class<?> c = bean.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int mod = field.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || field.isSynthetic()
                        || map.containsKey(field.getName())) continue;
                try {
                    field.setAccessible(true);
                    Object value = field.get(bean);
                    if (value != null) map.put(field.getName(), value);
                } catch (IllegalAccessException ignored) {
                }
            }
        }
        return map;
    }
}
