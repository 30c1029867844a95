package com.talrera.util;

import androidx.recyclerview.widget.GridLayoutManager;

import com.talrera.module.adapter.Gdm;

/** Grid spacing of the prize pools; the same rules as Gdm (see there for the arguments). */
public class GdmV2 extends Gdm {
    public GdmV2(int vertical, int side, int horizontal, int top, int bottom) {
        super(vertical, side, horizontal, top, bottom);
    }

    public GdmV2(int vertical, int side, int horizontal, int top, int bottom,
                 GridLayoutManager.SpanSizeLookup spanSizeLookup) {
        super(vertical, side, horizontal, top, bottom, spanSizeLookup);
    }
}
