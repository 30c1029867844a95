/*
 * Binds each VipPowerVo into a BaseQuickAdapter row. The name and sub-name fill two text views.
 * The icon view loads the item's icon URL through ImageUtil, or the launcher drawable when there
 * is no icon.
 */
package com.talrera.module.vip.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrera.bean.other.VipPowerVo;
import com.talrera.util.image.ImageUtil;
import com.talrera.wawaji.R;

import java.util.List;

public class VipAdapter extends BaseQuickAdapter<VipPowerVo, BaseViewHolder> {

    private Context context;

    public VipAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<VipPowerVo> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, VipPowerVo item) {
        helper.setText(R.id.aoi, item.getName());
        helper.setText(R.id.ah2, item.getSubName());
        // TextUtils.isEmpty treats null and "" alike, so a missing icon and a blank icon both fall
        // back to R.drawable.app_launcher.
        if (!TextUtils.isEmpty(item.getIcon())) {
            ImageUtil.loadImg((ImageView) helper.getView(R.id.sv), item.getIcon());
        } else {
            ImageUtil.loadImg((ImageView) helper.getView(R.id.sv), R.drawable.app_launcher);
        }
    }
}
