/*
 * Turns emotion keys written in square brackets into inline image spans, and deletes a whole key
 * at once from an EditText. Each key is looked up through EmotionManager.getInstance(). An emotion
 * with an empty path is drawn from its resource id; any other emotion has its file decoded at the
 * emotion_size dimension. addEmotion builds a span for one key to insert, convertEmotion scans any
 * text for keys, and deleteEmotion uses the cursor position to remove a key that either of them
 * produced.
 */
package com.talrera.emotion;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.widget.EditText;

import com.talrera.emotion.bean.Emotion;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * emotion Utils
 */
public class EmotionUtils {
    /**
     * 添加表情
     */
    public static SpannableString addEmotion(Context context, Emotion emotion) {
        // One pixel size serves as both width and height, and it also caps the size of the decoded
        // bitmap.
        int size = context.getResources().getDimensionPixelSize(R.dimen.emotion_size);
        // An empty path selects a built-in resource by getId(); otherwise the image is read from
        // the file path.
        Drawable drawable = TextUtils.isEmpty(emotion.getPath()) ?
                context.getResources().getDrawable(emotion.getId())
                : new BitmapDrawable(ImageEffectUtils.decodeSampledBitmap(emotion.getPath(), size, size));
        // ImageSpan sizes itself from the drawable's bounds, so the bounds are fixed to a square
        // before the drawable is wrapped.
        drawable.setBounds(0, 0, size, size);
        ImageSpan span = new ImageSpan(drawable);
        SpannableString sb = new SpannableString(emotion.getFaceName());
        // The span covers the whole face name, so the text still holds the key, for example
        // "[smile]", and deleteEmotion can match it later.
        sb.setSpan(span, 0, emotion.getFaceName().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sb;
    }

    /**
     * 转移表情图片
     */
    public static SpannableString convertEmotion(Context context, String inputText) {
        // Null or empty input gives an empty span string rather than null.
        if (TextUtils.isEmpty(inputText)) {
            return new SpannableString("");
        }

        EmotionManager manager = EmotionManager.getInstance();
        SpannableString spannableString = new SpannableString(inputText);
        //匹配表情
        Matcher m = Pattern.compile("\\[[^\\]]+\\]", Pattern.CASE_INSENSITIVE).matcher(inputText);
        // The pattern matches a '[' followed by one or more non-']' characters and then a ']'. For
        // "a[x][y]" it finds "[x]" and then "[y]", and it never matches "[]".
        while (m.find()) {
            String faceName = m.group();
            // Bracketed text with no registered emotion stays as plain text.
            Emotion emotion = manager.getEmotionBykey(faceName);
            if (emotion != null) {
                int start = m.start();
                // For "hi[smile]", start is 2 and end is 2 + 7 = 9, and end is exclusive.
                int end = m.start() + faceName.length();
                int size = context.getResources().getDimensionPixelSize(R.dimen.emotion_size);
                Drawable drawable = TextUtils.isEmpty(emotion.getPath()) ?
                        context.getResources().getDrawable(emotion.getId())
                        : new BitmapDrawable(ImageEffectUtils.decodeSampledBitmap(emotion.getPath(), size, size));
                drawable.setBounds(0, 0, size, size);
                ImageSpan span = new ImageSpan(drawable);
                spannableString.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        return spannableString;
    }

    /**
     * 删除表情
     */
    public static void deleteEmotion(EditText et) {
        int selectionStart = et.getSelectionStart();
        Editable text = et.getText();
        // Only the text before the cursor is searched for a key.
        String preContent = text.toString().substring(0, selectionStart);

        // With the cursor at position 0, nothing is deleted.
        if (preContent.length() > 0) {
            // Only the last '[' before the cursor is tried, and the key runs from it up to the
            // cursor.
            int start = preContent.lastIndexOf("[");
            if (start != -1) {
                String emotionKey = preContent.substring(start, selectionStart);
                Emotion emotion = EmotionManager.getInstance().getEmotionBykey(emotionKey);
                // For "ok[smile]" with the cursor at 9, the key "[smile]" is found and all seven
                // characters are removed in one step.
                if (emotion != null) {
                    text.delete(start, selectionStart);
                    return;
                }
            }
            // When there is no '[' or no matching emotion, one character before the cursor is
            // removed, as a normal backspace would.
            text.delete(selectionStart - 1, selectionStart);
        }
    }
}
