package com.talrera.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.List;

public class JsonUtils {

    private static Gson gson = new GsonBuilder().registerTypeAdapterFactory(new NullAdapterFactory()).create();


    /**
     * 将json解析为指定类的对象
     *
     * @param json      the string from which the object is to be deserialized
     * @param classOfT  the class of T
     * @return an object of type T from the Json, or {@code null} if parsing fails
     */
    public static <T> T parseObject(String json, Class<T> classOfT) {
        try {
            // Any exception yields null, so callers cannot tell malformed JSON from a null or
            // empty input.
            return gson.fromJson(json, classOfT);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return null;
    }

    public static boolean isValidArray(String json) {
        boolean isValid = false;
        try {
            // false when parsing throws or yields null, e.g. for a JSON object or empty input.
            List<?> list = gson.fromJson(json, List.class);
            if (list != null) {
                isValid = true;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return isValid;
    }

    /**
     * 将对象序列化为json
     *
     * @param src the object for which Json representation is to be created
     * @return Json representation of {@code src}, or {@code null} if {@code src} is {@code null}
     */
    public static String toJson(Object src) {
        // Returns null instead of the string "null" for a null source.
        if (src == null) {
            return null;
        } else {
            return gson.toJson(src);
        }
    }
}
