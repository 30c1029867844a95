package com.talrera.chandaobug.sticker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Text stickers on a screenshot: added on a tap, dragged with a finger, edited on a double tap.
 */
public class StickerModel {
    /** The sticker last added or touched; an empty one until the first sticker is added. */
    public TextSticker currTextSticker = new TextSticker();
    private final List<TextSticker> stickers = new ArrayList<>();

    public void addTextSticker(Context context, FragmentManager fragmentManager, String text, ViewGroup parent) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.RED);
        view.setTextSize(20);
        view.setPadding(12, 6, 12, 6);
        parent.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        view.setX(parent.getWidth() / 3f);
        view.setY(parent.getHeight() / 2f);
        TextSticker sticker = new TextSticker();
        sticker.view = view;
        stickers.add(sticker);
        select(sticker);
        attachTouch(context, sticker);
    }

    private void select(TextSticker sticker) {
        for (TextSticker s : stickers) {
            s.using = s == sticker;
            s.invalidate();
        }
        currTextSticker = sticker;
    }

    @SuppressLint("ClickableViewAccessibility")
    private void attachTouch(Context context, TextSticker sticker) {
        GestureDetector detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                select(sticker);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                sticker.view.setX(sticker.view.getX() - dx);
                sticker.view.setY(sticker.view.getY() - dy);
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                edit(context, sticker);
                return true;
            }
        });
        sticker.view.setOnTouchListener((v, event) -> {
            // Moves by raw coordinates, as the view itself moves under the finger.
            MotionEvent raw = MotionEvent.obtain(event);
            raw.setLocation(event.getRawX(), event.getRawY());
            boolean handled = detector.onTouchEvent(raw);
            raw.recycle();
            return handled;
        });
    }

    private void edit(Context context, TextSticker sticker) {
        EditText input = new EditText(context);
        input.setText(sticker.view.getText());
        new AlertDialog.Builder(context)
                .setView(input)
                .setPositiveButton(android.R.string.ok, (d, w) -> sticker.view.setText(input.getText()))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    public void release() {
        for (TextSticker s : stickers) {
            if (s.view.getParent() instanceof ViewGroup) {
                ((ViewGroup) s.view.getParent()).removeView(s.view);
            }
            s.view = null;
        }
        stickers.clear();
        currTextSticker = new TextSticker();
    }
}
