/*
 * Binds one appeal detail row: the doll name, formatted appeal time and icon. When showStatus is
 * set, it also shows a status label and colour derived from appealStatus.
 */
package com.talrera.module.dolls.dollsappeal;

import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrera.bean.dolls.DollsAppealDetailEntity;
import com.talrera.module.app.App;
import com.talrera.util.DateUtils;
import com.talrera.util.image.ImageUtil;
import com.talrera.wawaji.R;

public class DollsAppealDetailAdapter extends BaseQuickAdapter<DollsAppealDetailEntity, BaseViewHolder> {

    /**
     * Row count handed in by the activity just before each setNewData.
     */
    private int dataSize;

    private String[] statusStr = new String[]{
            "游戏正常",
            "已补币",
            "已补单"
    };

    public DollsAppealDetailAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, DollsAppealDetailEntity item) {
        helper.setText(R.id.ako, item.dollName);
        // appealTime is multiplied by 1000L, so it is treated as seconds and converted to
        // milliseconds in long arithmetic.
        helper.setText(R.id.aob, DateUtils.getFormatTime4(item.appealTime * 1000L));
        ImageUtil.loadImg(((ImageView) helper.getView(R.id.rw)), item.icon);

        // showStatus is copied from the record by the activity and is true when the record's
        // status is 5 or more.
        helper.setVisible(R.id.ant, item.showStatus);
        if (item.showStatus) {
            // appealStatus below 2 or above 4 is treated as 2. Index 2 maps to "游戏正常", 3 to
            // "已补币" and 4 to "已补单", via statusStr[statusIndex - 2].
            int statusIndex = item.appealStatus;
            if (statusIndex < 2 || statusIndex > 4) {
                statusIndex = 2;
            }
            // Statuses 3 and 4 use R.color.ck and status 2 uses R.color.bf. For example,
            // appealStatus 7 is clamped to 2 and shows "游戏正常" in bf.
            int color = statusIndex > 2 ? R.color.ck : R.color.bf;
            helper.setText(R.id.ant, statusStr[statusIndex - 2]);
            helper.setTextColor(R.id.ant, ContextCompat.getColor(App.mContext, color));
        }

    }

    public void setDataSize(int size) {
        this.dataSize = size;
    }


}
