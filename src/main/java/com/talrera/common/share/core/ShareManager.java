package com.talrera.common.share.core;

import android.app.Activity;

import com.talrera.compose.bean.ShareParams;
import com.talrera.compose.main.ComposeManager;

/**
 * The older screens' share entry, joined to the compose layer: a share goes to
 * ComposeManager.share under the platform's key ("wx", "qq", "sina").
 */
public class ShareManager {
    private static final ShareManager instance = new ShareManager();

    public enum SharePlatform {
        wechat, qq, qzone, sinaweibo
    }

    public static ShareManager getInstance() {
        return instance;
    }

    /** QQ and QZone are both QQ's; the platform's key goes into params.shareType. */
    public void share(SharePlatform platform, Activity activity, ShareParams params) {
        params.shareType = platform == SharePlatform.wechat ? "wx" : platform == SharePlatform.sinaweibo ? "sina" : "qq";
        ComposeManager.share(activity, params);
    }
}
