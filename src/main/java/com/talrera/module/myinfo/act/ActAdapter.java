/*
 * Fills each activity row. The image view is loaded from the item's file id through ImageUtil, and
 * a marker view is made visible only when the item's expire value equals 1.
 */
package com.talrera.module.myinfo.act;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrera.bean.other.ActInfo;
import com.talrera.util.image.ImageUtil;
import com.talrera.wawaji.R;

import java.util.List;

public class ActAdapter extends BaseQuickAdapter<ActInfo, BaseViewHolder> {
    public ActAdapter(int layoutResId, @Nullable List<ActInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActInfo item) {

        ImageView iv = helper.getView(R.id.q8);
        ImageUtil.loadOverShapeImg(iv, item.getFileid());

        helper.setVisible(R.id.ae6, item.getExpire() == 1);

    }
}
