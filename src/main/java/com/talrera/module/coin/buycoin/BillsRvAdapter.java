/*
 * Binds bill-history entries into list rows that show the entry title and its coin amount, and
 * shows a date label only on the first row of each date. Each entry's time is a string of seconds,
 * multiplied by 1000 into milliseconds before formatting. For each row, findPositionByDate scans
 * the data from the top and returns the first position with the same formatted date.
 */
package com.talrera.module.coin.buycoin;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrera.bean.coin.BillsBean;
import com.talrera.util.DateUtils;
import com.talrera.wawaji.R;

import java.util.List;

public class BillsRvAdapter extends BaseQuickAdapter<BillsBean.History, BaseViewHolder> {
    public BillsRvAdapter(int layoutResId, List<BillsBean.History> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BillsBean.History item) {
        bindHistory(helper, item);
    }

    protected void bindHistory(BaseViewHolder helper, BillsBean.History item) {
        helper.setText(R.id.tv_desc, item.title);
        helper.setText(R.id.tv_award, item.number + "乐币");
        String date = getItemDate(helper.getAdapterPosition());
        // Only the first item of each date shows the date header
        if (helper.getAdapterPosition() == findPositionByDate(date)) {
            helper.setText(R.id.tv_time, DateUtils.getFormatTime(Long.parseLong(item.time) * 1000));
            helper.getView(R.id.tv_time).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.tv_time).setVisibility(View.GONE);
        }
    }

    public String getItemDate(int position) {
        return DateUtils.getFormatTime(Long.parseLong(mData.get(position).time) * 1000);
    }

    public int findPositionByDate(String date) {
        for (int i = 0; i < getItemCount(); i++) {
            if (DateUtils.getFormatTime(Long.parseLong(mData.get(i).time) * 1000).equals(date)) return i;
        }
        // Only reached when no entry formats to the given date.
        return -1;
    }
}
