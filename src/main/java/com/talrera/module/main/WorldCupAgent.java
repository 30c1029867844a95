/*
 * Works out from the page URL which share option to show. A URL containing the invite path shows
 * the invite view, and a URL equal to AppConfig.H5_WORD_CUP shows the wordcup view. On a match, it
 * waits for the root's first layout, then builds the share view once on a background thread. share
 * later passes that view and the closeWeb flag to QuickShare.
 */
package com.talrera.module.main;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrera.bean.main.WebShareParam;
import com.talrera.module.app.AppConfig;
import com.talrera.util.QuickShare;
import com.talrera.wawaji.R;

/**
 * 世界杯代理
 */

public class WorldCupAgent {
    /**
     * The {0} placeholders are replaced by three real layouts only when the URL matches.
     */
    private int[] inviteLayouts = {0};
    private int[] wordCupLayouts = {0};
    private Activity activity;
    private String shareType;
    public boolean closeWeb;
    public boolean matched;

    private View shareView;

    public WorldCupAgent(Activity act, String url, View root) {
        TextView wcInvite = root.findViewById(R.id.afs);
        ImageView wcWorldCup = root.findViewById(R.id.sn);
        activity = act;
        // A null URL becomes empty so that contains does not throw; an empty URL then matches
        // neither case.
        url = TextUtils.isEmpty(url) ? "" : url;
        // This is checked before the exact match, so for example ".../client/share_act/index?id=1"
        // takes the invite branch.
        if (url.contains("client/share_act/index")) {
            wcInvite.setVisibility(View.VISIBLE);
            shareType = "invite";
            matched = true;
        } else if (TextUtils.equals(url, AppConfig.H5_WORD_CUP)) {
            wcWorldCup.setVisibility(View.VISIBLE);
            shareType = "wordcup";
            matched = true;
        } else {
            // With no match, matched stays false and no listener is registered, so shareView stays
            // null.
            wcWorldCup.setVisibility(View.GONE);
            wcInvite.setVisibility(View.GONE);
        }
        if (matched) {
            inviteLayouts = new int[]{R.layout.bt, R.layout.bu, R.layout.bv};
            wordCupLayouts = new int[]{R.layout.n8, R.layout.n9, R.layout.n_};
            root.addOnLayoutChangeListener(layoutChangeListener);
        }
    }

    private View.OnLayoutChangeListener layoutChangeListener = new View.OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            // The listener removes itself first, so the build thread starts once per agent even if
            // layout changes again.
            v.removeOnLayoutChangeListener(this);
            // The share view is built off the UI thread, and its result lands in shareView
            // whenever the thread finishes.
            new Thread(shareRunnable).start();
        }
    };

    private Runnable shareRunnable = new Runnable() {
        @Override
        public void run() {
            // If shareType was never set, layouts stays null and no view is built.
            int[] layouts = null;
            if (TextUtils.equals(shareType, "invite")) {
                layouts = inviteLayouts;
            } else if (TextUtils.equals(shareType, "wordcup")) {
                layouts = wordCupLayouts;
            }
            if (layouts != null)
                shareView = QuickShare.newInstance().creatShareView(activity, shareType, layouts);
        }
    };

    /**
     * 分享
     */
    public void share(WebShareParam shareParam) {
        // share passes whatever shareView holds at that moment, which is null if the thread has
        // not finished or nothing matched.
        shareParam.setCloseWeb(closeWeb);
        QuickShare.newInstance().showDialog(activity, shareParam.getSharelist(), shareView, shareParam, shareType);
    }
}
