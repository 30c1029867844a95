/*
 * Renders each play record as a list row showing its icon, doll name and start time, plus a status
 * label. The label's text and color depend on two integers, status and result. A positive status
 * takes precedence over result for both text and color.
 */
package com.talrera.module.customerService.adpater;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrera.bean.dolls.DollsRecordEntity;
import com.talrera.util.FormatUtils;
import com.talrera.util.image.ImageUtil;
import com.talrera.wawaji.R;

import java.text.SimpleDateFormat;
import java.util.List;

public class DollsRecordAdapter extends BaseQuickAdapter<DollsRecordEntity.PlayListBean, BaseViewHolder> {

    private String[] resultLabels = new String[]{"未抓中", "成功抓中", "系统赠送"};
    private String[] statusLabels = new String[]{"未抓中", "申诉中", "已驳回", "已补币", "已补娃娃", "申诉中"};
    private Context context;
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm");

    public DollsRecordAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<DollsRecordEntity.PlayListBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DollsRecordEntity.PlayListBean item) {

        ImageView iv = helper.getView(R.id.kg);
        ImageUtil.loadInto(context, item.getIcon(), iv);
        helper.setText(R.id.ako, item.getDollName());
        if (!TextUtils.isEmpty(item.getStartTime())) {
            // startTime is seconds held as a string, multiplied by 1000 for the formatter; an
            // empty time leaves the date text unset.
            helper.setText(R.id.agv, FormatUtils.transformToDateYMDHM(Long.parseLong(item.getStartTime()) * 1000));
        }
        // Clamping keeps large codes in range: status 7 shows statusLabels[5] and result 4 shows
        // resultLabels[2]. With status 0 the label comes from result instead.
        helper.setText(R.id.ant, item.getStatus() > 0 ? statusLabels[Math.min(statusLabels.length - 1, item.getStatus())] : resultLabels[Math.min(resultLabels.length - 1, item.getResult())]);
        // The label is gray for any positive status; otherwise it is green for a positive result
        // and red for result 0 or below.
        helper.setTextColor(R.id.ant, item.getStatus() > 0 ? 0xFF878787 : item.getResult() > 0 ? 0xFF00B230 : 0xFFFF3939);
        // View R.id.qj shows only for result 0 or 1 with status 0, so a record with result 2 or
        // any nonzero status hides it.
        helper.setVisible(R.id.qj, (item.getResult() == 1 || item.getResult() == 0) && (item.getStatus() == 0));

    }

}
