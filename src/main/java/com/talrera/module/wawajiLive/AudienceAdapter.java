/*
 * Shows audience avatars in a BaseQuickAdapter list. Each row loads the user's avatar through
 * ImageUtil, or a fixed drawable when the avatar string is empty. In the non-compact layouts, each
 * avatar's right margin is reset on every bind. The last row gets no margin and every other row
 * gets 6dp.
 */
package com.talrera.module.wawajiLive;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrera.bean.wawajiLive.AudienceBaseInfo;
import com.talrera.util.ALDisplayMetricsManager;
import com.talrera.util.image.ImageUtil;
import com.talrera.wawaji.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class AudienceAdapter extends BaseQuickAdapter<AudienceBaseInfo.AudienceUser, BaseViewHolder> {
    private Context context;
    private boolean compact;

    /**
     * The same list handed to super. convert reads its size to find the last row, so it must stay
     * the list the adapter displays.
     */
    private List<AudienceBaseInfo.AudienceUser> mDatas;

    public AudienceAdapter(Context context, int layoutResId, @Nullable List<AudienceBaseInfo.AudienceUser> mDatas) {
        super(layoutResId, mDatas);
        this.context = context;
        this.mDatas = mDatas;

        // Two layout ids count as compact. In them the margin step is skipped and the layout's own
        // spacing is kept.
        compact = layoutResId == R.layout.ig || layoutResId == R.layout.h6;
    }

    @Override
    protected void convert(BaseViewHolder helper, AudienceBaseInfo.AudienceUser item) {
        int position = helper.getLayoutPosition();
        CircleImageView imageView = helper.getView(R.id.kg);

        if (!compact) {
            // 重设边距
            ViewGroup.MarginLayoutParams params = (ConstraintLayout.LayoutParams) imageView.getLayoutParams();
            // The margin is written on every bind, not only for the last row, because rows are
            // recycled and a view last bound as the final item would otherwise keep its zero
            // margin.
            if (position == mDatas.size() - 1) {
                params.rightMargin = 0;
            } else {
                params.rightMargin = ALDisplayMetricsManager.dip2px(context, 6);
            }
            imageView.setLayoutParams(params);
        }

        // 加载头像
        if (TextUtils.isEmpty(item.getAvatar())) {
            imageView.setImageResource(R.drawable.zn);
        } else {
            ImageUtil.loadInto(context,item.getAvatar(),imageView);
        }
    }
}
