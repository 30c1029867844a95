/*
 * Turns chat messages into right-to-left scrolling comments and builds the DanmakuContext that
 * renders them through BackgroundCacheStuffer. createDanmu stores the text, padding and, for level
 * "2" messages, a decoded bitmap in a BaseDanmuInfo tag. The stuffer later measures, draws and
 * recycles that tag's content. getDefaultParser supplies an empty comment set, so comments only
 * appear when added with createDanmu output at run time.
 */
package com.talrera.util;

import android.annotation.SuppressLint;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.talrera.bean.im.Message;
import com.talrera.bean.other.BaseDanmuInfo;
import com.talrera.module.app.App;
import com.talrera.wawaji.R;

import java.util.HashMap;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.IDisplayer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

public class DanmakuUtil {
    @SuppressLint("ResourceType")
    public static BaseDanmaku createDanmu(DanmakuContext danmakuContext, long mTime, Message msg) {
        BaseDanmaku danmu = danmakuContext.mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL);
        if (danmu == null) {
            return null;
        }

        // The sender counts as self when msg.from equals the current userId with "@mk" appended;
        // own messages get priority 1.
        boolean isSelf = TextUtils.equals(msg.from, App.myAccount.data.userId + "@mk");
        String content = msg.nick + "：" + msg.body;
        danmu.text = content;
        danmu.priority = (byte) (isSelf ? 1 : 0);
        danmu.isLive = false;
        danmu.setTime(mTime + 1200);
        BaseDanmuInfo baseDanmuInfo = new BaseDanmuInfo();
        baseDanmuInfo.content = content;
        float leftWidth, rightWidth;
        if (TextUtils.equals(msg.level, "2")) {
            // Each call decodes its own bitmap. Because the proxy recycles it when the comment is
            // released, a bitmap must never be shared between comments.
            baseDanmuInfo.bitmap = BitmapFactory.decodeResource(App.mContext.getResources(), R.drawable.qm);
            leftWidth = App.mContext.getResources().getDimension(R.dimen.wc);
            rightWidth = App.mContext.getResources().getDimension(R.dimen.pw);
        } else {
            // Other levels leave the bitmap null, so the stuffer draws the plain pill with these
            // paddings.
            leftWidth = App.mContext.getResources().getDimension(R.dimen.z_);
            rightWidth = App.mContext.getResources().getDimension(R.dimen.yy);
        }
        baseDanmuInfo.leftWidth = leftWidth;
        baseDanmuInfo.rightWidth = rightWidth;
        danmu.tag = baseDanmuInfo;
        // Same dimension drawDanmaku uses for its paint's text size.
        danmu.textSize = App.mContext.getResources().getDimension(R.dimen.q8);
        return danmu;
    }


    public static DanmakuContext getDanmakuContext() {
        // Scrolling comments are capped at 2 lines. Overlap prevention is switched on for the
        // scrolling and top-fixed types.
        HashMap<Integer, Integer> maxLinesPair = new HashMap<>();
        maxLinesPair.put(BaseDanmaku.TYPE_SCROLL_RL, 2); // 滚动弹幕最大显示2行
        HashMap<Integer, Boolean> overlappingEnablePair = new HashMap<>();
        overlappingEnablePair.put(BaseDanmaku.TYPE_SCROLL_RL, true);
        overlappingEnablePair.put(BaseDanmaku.TYPE_FIX_TOP, true);
        DanmakuContext context = DanmakuContext.create();
        BackgroundCacheStuffer mHighlightDanmaLikeStuffer = new BackgroundCacheStuffer();
        // The same instance is passed as the stuffer and as the source of its proxy, so
        // releaseResource frees bitmaps from tags this stuffer drew. Duplicate merging is off, so
        // repeated messages each show.
        context.setDanmakuStyle(IDisplayer.DANMAKU_STYLE_SHADOW, 3)
                .setDuplicateMergingEnabled(false).setDanmakuBold(true)
                .setScrollSpeedFactor(2f)
                .setMaximumLines(maxLinesPair)
                .setCacheStuffer(mHighlightDanmaLikeStuffer, mHighlightDanmaLikeStuffer.getCacheStufferProxy())
                .preventOverlapping(overlappingEnablePair).setDanmakuMargin(20);

        return context;
    }

    public static BaseDanmakuParser getDefaultParser() {
        return new BaseDanmakuParser() {

            @Override
            protected IDanmakus parse() {
                return new Danmakus();//定义解析方式
            }
        };
    }
}
