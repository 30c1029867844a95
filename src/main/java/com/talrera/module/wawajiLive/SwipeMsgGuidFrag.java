/*
 * Contributes only layout p3 to CompatFragment2, with an empty argument bundle and no state or
 * behaviour of its own.
 */
package com.talrera.module.wawajiLive;

import android.os.Bundle;

import com.talrera.module.base.CompatFragment2;
import com.talrera.wawaji.R;

public class SwipeMsgGuidFrag extends CompatFragment2 {

    public static SwipeMsgGuidFrag newInstance() {
        Bundle args = new Bundle();
        SwipeMsgGuidFrag fragment = new SwipeMsgGuidFrag();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.p3;
    }
}
