package com.talrera.module.kefu;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * The chat's extend menu (game record, picture, camera, video), filled by the chat fragment
 * from its item labels and icons.
 */
public class CusChatMenu extends LinearLayout {

    public CusChatMenu(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }
}
