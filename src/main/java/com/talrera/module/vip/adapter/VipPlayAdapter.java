/*
 * Renders play-card coupons. The condition type decides which of two title views is visible and
 * what it reads. The count text and the icon are then set the same way for every row, with the
 * launcher drawable as the fallback icon.
 */
package com.talrera.module.vip.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrera.bean.other.VipPowerCouponVo;
import com.talrera.util.image.ImageUtil;
import com.talrera.wawaji.R;

import java.util.List;

public class VipPlayAdapter extends BaseQuickAdapter<VipPowerCouponVo, BaseViewHolder> {

    private Context context;

    public VipPlayAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<VipPowerCouponVo> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, VipPowerCouponVo item) {
        String conType = item.getConditionType();
        // Condition types other than "price" and "doll_id" change neither title view; only the
        // count and icon below are set for them.
        switch (conType) {
            // With "price" the condition amount is shown before 畅玩卡 in one view, and the doll-name
            // view is hidden; "doll_id" does the reverse.
            case "price":
                helper.setVisible(R.id.aoi, true);
                helper.setVisible(R.id.ahe, false);
                helper.setText(R.id.aoi, item.getCondition() + "币畅玩卡");
                break;
            case "doll_id":

                helper.setVisible(R.id.aoi, false);
                helper.setVisible(R.id.ahe, true);
                String dollName = item.getDollname();
                if (!TextUtils.isEmpty(dollName)) {
                    // The test is length > 9 but the cut keeps 8 characters. A 10-character name
                    // becomes its first 8 characters plus "...", while a name of exactly 9 is kept
                    // whole.
                    dollName = dollName.length() > 9 ? dollName.substring(0, 8) + "..." : dollName;
                    helper.setText(R.id.ahe, dollName + "畅玩卡");
                } else {
                    helper.setText(R.id.ahe, "");
                }
                break;
        }
        helper.setText(R.id.ajl, item.getNum() + "张");
        if (!TextUtils.isEmpty(item.getIcon())) {
            ImageUtil.loadImg((ImageView) helper.getView(R.id.sv), item.getIcon());
        } else {
            ImageUtil.loadImg((ImageView) helper.getView(R.id.sv), R.drawable.app_launcher);
        }

    }
}
