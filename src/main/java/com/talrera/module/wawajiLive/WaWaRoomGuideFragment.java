/*
 * Runs a three-image guide dialog for one of three guide types. newInstance stores the type on the
 * instance. onViewCreated then picks an image set by that type and by App.isFullScreenPhone,
 * writes a per-user MMKV flag, and shows the first image. Each tap on the bound view ivGuide runs
 * onClick. It advances to the next image, and after the third it posts the integer 2021 on
 * EventBus and dismisses. The same view is both the image surface and the tap target, so its
 * listener must be set in onViewCreated after binding.
 */
package com.talrera.module.wawajiLive;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.talrera.module.app.App;
import com.talrera.module.base.CompatDialog;
import com.talrera.wawaji.R;
import com.tencent.mmkv.MMKV;

import de.greenrobot.event.EventBus;

public class WaWaRoomGuideFragment extends CompatDialog implements View.OnClickListener {
    @BindView(R.id.rw)
    View ivGuide;

    /**
     * Index into guideImages of the image on screen. It starts at 0, matching the image shown in
     * onViewCreated, and onClick raises it to at most 2.
     */
    int guideIndex = 0;//0 1 2
    private int[] guideImages;
    /**
     * Held only in this field, not in the arguments Bundle, so the type reaches the dialog only
     * through newInstance.
     */
    private int guideType; // WAWA_GUIDE / AGROA_GUIDE / COIN_CARD_GUIDE

    public static final int AGROA_GUIDE = 1;
    public static final int WAWA_GUIDE = 0;
    public static final int COIN_CARD_GUIDE = 2;
    /**
     * Builds the dialog with an empty Bundle and sets guideType directly. The type must be one of
     * the three constants for onViewCreated to choose an image set.
     */
    public static WaWaRoomGuideFragment newInstance(int type) {
        Bundle args = new Bundle();
        WaWaRoomGuideFragment fragment = new WaWaRoomGuideFragment();
        fragment.setArguments(args);
        fragment.guideType = type;
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getDialog().setOnCancelListener(null);
    }

    @Override
    protected String getSf_msg_title() {
        return "直播间引导图";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.il;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.gs);
    }

    @Override
    public void onDestroyView() {
        // Drops the background drawable and the field before the view is torn down, so the guide
        // image is no longer referenced by this fragment.
        ivGuide.setBackgroundResource(0);
        ivGuide = null;
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        // Trace: the first tap moves guideIndex from 0 to 1 and the second from 1 to 2, showing
        // images two and three. The third tap finds 2, posts 2021 and dismisses without state loss
        // checks.
        if (guideIndex >= 2) {
            EventBus.getDefault().post(2021);
            dismissAllowingStateLoss();
        } else {
            guideIndex++;
            showGuideImage(guideImages[guideIndex]);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The key suffix names which MMKV flag this guide type writes. An unknown type falls back
        // to the WAWA_GUIDE key.
        String key = "";
        if(guideType == AGROA_GUIDE){
            if (App.isFullScreenPhone) {
                guideImages = new int[]{R.drawable.a8o,R.drawable.a8p,R.drawable.a8q};
            } else {
                guideImages = new int[]{R.drawable.a8l,R.drawable.a8m,R.drawable.a8n};
            }
            key = "arroa_live_guide";
        } else if(guideType == WAWA_GUIDE) {
            if (App.isFullScreenPhone) {
                guideImages = new int[]{R.drawable.a8h,R.drawable.a8i,R.drawable.a8k};
            } else {
                guideImages = new int[]{R.drawable.a7w,R.drawable.a7x,R.drawable.a7y};
            }
            key = "is_show_guide";
        } else if (guideType == COIN_CARD_GUIDE) {
            if (App.isFullScreenPhone) {
                guideImages = new int[]{R.drawable.zd,R.drawable.ze,R.drawable.zf};
            } else {
                guideImages = new int[]{R.drawable.za,R.drawable.zb,R.drawable.zc};
            }
            key = "is_show_coin_card_guide";
        } else {
            key = "is_show_guide";
        }
        // Index 0 matches the starting value of guideIndex, so the next tap shows index 1.
        showGuideImage(guideImages[0]);
        view.findViewById(R.id.rw).setOnClickListener(this);
        // The flag is written as false as soon as the guide opens, not when it finishes. The key
        // is the user id followed by the suffix, so a user id "42" with WAWA_GUIDE gives
        // "42is_show_guide".
        MMKV.defaultMMKV().encode(App.myAccount.data.userId + key, false);
    }

    private void showGuideImage(int resid) {
        ivGuide.setBackgroundResource(resid);
    }

}
