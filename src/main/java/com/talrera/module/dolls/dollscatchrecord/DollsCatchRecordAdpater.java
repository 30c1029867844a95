/*
 * Binds each capture record to a list row by loading the avatar into R.id.ql, showing in R.id.afp
 * the day distance from now to the record's start time, and showing in R.id.akv the nickname after
 * NickUtils hides part of it.
 */
package com.talrera.module.dolls.dollscatchrecord;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrera.bean.dolls.DollsCatchRecordEntity;
import com.talrera.util.NickUtils;
import com.talrera.util.TransitionTime;
import com.talrera.util.image.ImageUtil;
import com.talrera.wawaji.R;

import java.util.List;

/**
 * 捕获记录
 */
public class DollsCatchRecordAdpater extends BaseQuickAdapter<DollsCatchRecordEntity.CatchRecords,BaseViewHolder> {
    /**
     * Holds the TransitionTime of the most recent row bind, because convert replaces it on every
     * call.
     */
    private TransitionTime transitionTime;
    public DollsCatchRecordAdpater(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DollsCatchRecordEntity.CatchRecords item) {
        // A null or empty avatar falls back to the bundled R.drawable.zn image, so a recycled row
        // never keeps the previous user's picture.
        if (!TextUtils.isEmpty(item.avatar)){
            ImageUtil.loadImg((ImageView) helper.getView(R.id.ql), item.avatar);
        }else {
            ImageUtil.loadImg((ImageView) helper.getView(R.id.ql), Integer.valueOf(R.drawable.zn));
        }

        // A new TransitionTime anchored at the current clock is made for each bind, so the day
        // distance is measured from the moment the row is drawn.
        transitionTime = new TransitionTime(System.currentTimeMillis());
        helper.setText(R.id.afp, transitionTime.twoDateDistanceOfDay(item.startTime));
        helper.setText(R.id.akv, NickUtils.hideUserNick(item.username,item.nick));
    }
}
