package com.talrera.util;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/** The sensitive-word list (from the server or the assets) and the check of nicks and chat texts. */
public class SensitiveWordsUtils {
    private static final List<String> words = new ArrayList<>();

    public static synchronized void init(List<String> list) {
        words.clear();
        if (list == null) {
            return;
        }
        for (String word : list) {
            if (word != null && !word.trim().isEmpty()) {
                words.add(word.trim());
            }
        }
    }

    /** Whether the text holds any sensitive word. */
    public static synchronized boolean contains(String text) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        for (String word : words) {
            if (text.contains(word)) {
                return true;
            }
        }
        return false;
    }
}
