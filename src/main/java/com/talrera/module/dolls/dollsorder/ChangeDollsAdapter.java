/*
 * Renders one exchange row per OrderDolls, with storageStatus choosing the layout. Status 0 shows
 * either the exchanged doll's image and name when dollId is set, or a bundled icon picked by
 * imgShowIndex with extraComStr as the title. Any other status shows the doll image and name plus
 * a status line: a fixed string for status 1, or the formatted send time otherwise. aql is
 * registered as a child click target, which reaches the activity's onItemChildClick.
 */
package com.talrera.module.dolls.dollsorder;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrera.bean.userdolls.OrderInfo;
import com.talrera.module.app.App;
import com.talrera.util.TransitionTime;
import com.talrera.util.image.ImageUtil;
import com.talrera.wawaji.R;

import java.util.List;

public class ChangeDollsAdapter extends BaseQuickAdapter<OrderInfo.Data.OrderDolls, BaseViewHolder> {

    private List<OrderInfo.Data.OrderDolls> dolls;
    /**
     * Icon table indexed by imgShowIndex. Valid indices are 0 to 5; an index of 6 or more throws
     * ArrayIndexOutOfBoundsException.
     */
    private int[] dollIcons = new int[]{R.drawable.wr, R.drawable.wq, R.drawable.wf, R.drawable.wg, R.drawable.wp, R.drawable.wt};


    public ChangeDollsAdapter(int layoutResId, @Nullable List<OrderInfo.Data.OrderDolls> data) {
        super(layoutResId, data);
        this.dolls = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderInfo.Data.OrderDolls item) {
        helper.addOnClickListener(R.id.aql);

        // With BaseQuickAdapter's setGone, afu is visible only for status 2 and gone for every
        // other status.
        helper.setGone(R.id.afu, item.storageStatus == 2);

        ImageView ivDoll = helper.getView(R.id.w9);
        if (item.storageStatus == 0) {
            String extraComStr = item.extraComStr;
            if (!TextUtils.isEmpty(item.dollId)) {
                helper.setGone(R.id.aob, !(!TextUtils.isEmpty(extraComStr)));
                helper.setText(R.id.aob, extraComStr);
                ImageUtil.loadImg(ivDoll, item.image);

                helper.setVisible(R.id.ahe, true);
                helper.setText(R.id.ahe, item.name);
            } else {
                // A row without a doll id gets a bundled icon. A negative index skips setting the
                // image.
                int imgShowIndex = item.imgShowIndex;
                if (imgShowIndex >= 0)
                    ivDoll.setImageResource(dollIcons[imgShowIndex]);
                helper.setGone(R.id.aob, false);
                helper.setVisible(R.id.ahe, true);
                helper.setText(R.id.ahe, item.extraComStr);
            }
        } else {
            ImageUtil.loadImg(ivDoll, item.image);
            // Status-line text is set below for both status 1 and every other non-zero status.
            helper.setGone(R.id.aob, true);
            helper.setText(R.id.ahe, item.name);
            if (item.storageStatus == 1) {
                helper.setText(R.id.aob, App.mContext.getString(R.string.j4));
            } else {
                // sendTime holds seconds as text and is scaled to milliseconds, so "60" becomes
                // 60000. Long.parseLong throws NumberFormatException on null or non-numeric text.
                String time = TransitionTime.formartTime(Long.parseLong(item.sendTime) * 1000);
                helper.setText(R.id.aob, App.mContext.getString(R.string.cr, time));
            }
        }
    }
}
