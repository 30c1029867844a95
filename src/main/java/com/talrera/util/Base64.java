package com.talrera.util;

/** Base64 of the server's data fields (the sensitive-word list comes Base64 encoded). */
public class Base64 {
    public static byte[] decode(String text) {
        return android.util.Base64.decode(text, android.util.Base64.DEFAULT);
    }
}
