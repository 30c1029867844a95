/*
 * Binds one room card per WaWaListInfo. Each card shows the machine id, a status with its own
 * colour, text and drawable, the cover image, an audience badge, the play-button state, and two
 * counters whose labels come from account-wide alias templates. The static coverVersion is
 * appended to every cover URL and renewed at most once a minute, so cover URLs stay fixed within
 * that minute.
 */
package com.talrera.module.wawaList;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrera.bean.other.WaWaListInfo;
import com.talrera.module.app.App;
import com.talrera.util.image.ImageUtil;
import com.talrera.wawaji.R;

import java.util.List;

public class WaWaListAdapter extends BaseQuickAdapter<WaWaListInfo, BaseViewHolder> {
    private Context context;

    public WaWaListAdapter(Context context, int layoutResId, @Nullable List<WaWaListInfo> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, WaWaListInfo item) {

        long curTime = System.currentTimeMillis();
        // Example: with coverVersion set at time t, a row bound at t+30 s keeps t, while one bound
        // at t+61 s renews it. A starting value of 0 is replaced on the first bind.
        if (curTime - coverVersion > 60 * 1000) {
            coverVersion = System.currentTimeMillis();
        }

        // Subtracts one for the single header the activity adds.
        int position = helper.getLayoutPosition() - 1;
        bindItemView(helper, item, position);
    }

    static long coverVersion; //封面的版本号

    private void bindItemView(final BaseViewHolder holder, final WaWaListInfo item, int position) {

        final TextView tvButton = (TextView) holder.getView(R.id.apw);
        final ConstraintLayout constraintLayout = (ConstraintLayout) holder.getView(R.id.iq);
        holder.setText(R.id.af9, context.getString(R.string.o9, item.getMachineId()));

        int status = item.getStatus();

        String sStatus = context.getString(R.string.ec);
        Drawable drawable = context.getResources().getDrawable(R.drawable.a0i);

        // Any status other than 0 keeps the defaults 0xFFEA0B0B, R.string.ec and R.drawable.a0i.
        // Status 0 swaps in 0xFF10BC0B, R.string.eb and R.drawable.a0k.
        int textColor = 0xFFEA0B0B;
        if (status == 0) { //空闲
            textColor = 0xFF10BC0B;
            sStatus = context.getString(R.string.eb);
            drawable = context.getResources().getDrawable(R.drawable.a0k);
        }

        TextView tvStatus = (TextView) holder.getView(R.id.ant);
        tvStatus.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        tvStatus.setText(sStatus);
        tvStatus.setTextColor(textColor);

        String url = item.getCover() + "?" + coverVersion;
        ImageUtil.loadInto(context, url, (ImageView) holder.getView(R.id.py));

        holder.setText(R.id.alf, Html.fromHtml(context.getString(R.string.oa)));
        // setGone hides the badge unless audience equals "0".
        holder.setGone(R.id.alf, !TextUtils.equals(item.getAudience(), "0"));

        // Only statuses 0 and 1 set the selected/activated pair and the button text; other
        // statuses leave them unchanged.
        if (status == 0) { //空闲

            constraintLayout.setSelected(false);
            constraintLayout.setActivated(false);
            tvButton.setText(context.getString(R.string.mr));

        } else if (status == 1) { //游戏中

            constraintLayout.setSelected(true);
            constraintLayout.setActivated(true);
            tvButton.setText("游戏中");
        }
        // Registers the card and the button so the activity's onItemChildClick receives taps on
        // either.
        holder.addOnClickListener(R.id.iq).addOnClickListener(R.id.apw);


        // Each "{x}" in guaranteedWinAlias is replaced with totalTradingValue. String.format("%s")
        // turns a null alias into the text "null".
        holder.setText(R.id.af4, String.format("%s", App.myAccount.data.switchData.guaranteedWinAlias)
                .replace("{x}", item.getTotalTradingValue() + ""));
        // Visible only when the value is positive and guaranteedDisplayPosition contains "1".
        holder.setVisible(R.id.af4, item.getTotalTradingValue() > 0 && item.getGuaranteedDisplayPosition().contains("1"));

        holder.setText(R.id.af5, String.format("%s", App.myAccount.data.switchData.clawGrabAlias)
                .replace("{x}", item.tradingNum + ""));
        // The claw counter shows only when tradingNum is above zero.
        holder.setVisible(R.id.af5, item.tradingNum > 0);
    }

}
