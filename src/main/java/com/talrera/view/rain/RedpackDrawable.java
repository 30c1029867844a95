/*
 * Holds one falling packet: its bitmap, randomized size, position, speeds and tilt. layout
 * re-randomizes these for a new fall, update advances the position by a time step using one of two
 * speed pairs chosen by clickability, and isContains tests taps.
 */
package com.talrera.view.rain;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.Random;

public class RedpackDrawable {
    public float mSpeedX;
    public float mSpeedY;
    public float mSpeedXAlt;
    public float mSpeedYAlt;
    public float x,y;
    public int width,height;
    private float baseHeight,baseSize;
    private float scale = 1;
    private int viewWidth;
    private final float density;
    public Bitmap mBitmap;
    private final int baseFallSpeed = 1200;
    private final int columnCount = 5;
    private static Random random = new Random();
    public float rotationSpeed;
    public float rotation;
    private boolean clickable;
    int id;

    public RedpackDrawable(Context context, Bitmap bitmap,
                           float speedFactor, float scaleFactor, int viewWidth) {
        this.mBitmap = bitmap;
        // Scales pixel speeds to screen width, so a 1080 px wide screen uses the raw values and a
        // 2160 px screen doubles them.
        this.density = context.getResources().getDisplayMetrics().widthPixels / 1080f;

        // 尺寸参数
        this.viewWidth = (viewWidth == 0) ? context.getResources().getDisplayMetrics().widthPixels : viewWidth;
        layout(-1);
    }

    void layout(int col){
        // One fifth of the view width; the size is multiplied by a random factor from 0.9 to 1.1
        // and keeps the bitmap's aspect ratio.
        baseSize = (viewWidth / (float) (columnCount));
        baseHeight = (mBitmap.getHeight()/(float) mBitmap.getWidth()) * baseSize;

        float r = (float) ((Math.random() * 0.2f - 0.1f) + 1);
        width = (int) (baseSize * r);
        height = (int) (baseHeight * r);
        scale = width / (float) (mBitmap.getWidth());

        float randomCol = (col < 0) ? (int)(Math.random() * columnCount) : col;
        x = randomCol * baseSize + (baseSize - width) / 2;
        // Sets the final x to the centred column start plus up to two column widths either way:
        // with viewWidth 1080 and baseSize 216, x falls in (0, 864].
        x = (float) ((viewWidth - baseSize) / 2f + ((2. - Math.random() * 4) * baseSize));

        mSpeedY = ((float) Math.random() * 600 + baseFallSpeed) * density;

        mSpeedYAlt = ((float) Math.random() * 300 + 1700) * density;

        y = -height;


        rotation = (float) Math.random() * 80 - 40;
        // Horizontal drift opposes the tilt, so a positive rotation moves the packet left.
        mSpeedX = (float) (Math.random() * 500 + 100) * ((rotation > 0) ? -1 : 1) * density;
        mSpeedXAlt = (float) (Math.random() * 500 + 200) * ((rotation > 0) ? -1 : 1) * density;


        rotationSpeed = (float) (Math.random()*15 + 5) * ((Math.random() > 0.5) ? 1 : -1);
    }

    public void update(float dt) {
        // Non-clickable packets use the Alt speeds, falling at 1700 to 2000 instead of 1200 to
        // 1800 times density per second.
        if (clickable){
            y += mSpeedY * dt;
            x += mSpeedX * dt;
        }else {
            y += mSpeedYAlt * dt;
            x += mSpeedXAlt * dt;
        }
    }

    public float getScale() {
        return scale;
    }

    public boolean isContains(float px, float py) {
        if (clickable) {
            // Only clickable packets can be hit. The unrotated box is padded by 50 px on each
            // side, so x 100 with width 200 accepts px strictly between 50 and 350.
            return (x - 50 < px && x + 50 + width > px) && (y - 50 < py && y + 50 + height > py);
        }
        return false;
    }

    public void recycle() {
        if (mBitmap != null) {
            if (!mBitmap.isRecycled()) {
            }
        }
    }

    public void setBitmap(Bitmap mBitmap) {
        this.mBitmap = mBitmap;

    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }
}
