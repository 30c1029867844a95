package com.talrera.module.main;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrera.bean.main.MainDolls;
import com.talrera.module.app.App;
import com.talrera.module.common.adapter.BaseViewHolder;
import com.talrera.module.common.adapter.RecyclerAdapter;
import com.talrera.util.APPUtils;
import com.talrera.util.TransitionTime;
import com.talrera.util.image.ImageUtil;
import com.talrera.view.CenterAlignImageSpan;
import com.talrera.wawaji.R;

import java.util.HashMap;
import java.util.Map;

public class MainAdapter extends RecyclerAdapter<MainDolls> {

    /**
     * Sent as event_title in click events. It stays null until setTitle is called.
     */
    private String title;

    /**
     * Starting text size of the score view, in pixels, taken from the first cell bound. 0 means it
     * has not been taken yet.
     */
    private float markTextSize;

    /**
     * The id is the adapter position, so an item's id changes when items before it are added or
     * removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    public MainAdapter(Context context) {
        super(context, R.layout.la);
    }

    @Override
    protected void convert(BaseViewHolder holder, final MainDolls item) {
        TextView tvLeft = holder.getView(R.id.agg);

        // tvLeft shows the amount and is also rendered into the badge drawable used in the name
        // below.
        tvLeft.setText(context.getString(R.string.ob, item.getAmount()));

        holder.setText(R.id.ako, item.getDollName());
        // parseInt throws if the amount is not numeric. With more than one, the badge replaces the
        // second of two spaces added to the name: for "Bear", "Bear  " gets the span on index 5
        // only.
        if (Integer.parseInt(item.getAmount()) <= 1) {
            holder.setText(R.id.ako, item.getDollName());

        } else {
            Drawable convertViewToDrawable = APPUtils.convertViewToDrawable(tvLeft);
            TextView tvName = holder.getView(R.id.ako);
            String dollName = item.getDollName();
            SpannableString dollSpanned = new SpannableString(dollName + "  ");
            // An ImageSpan draws nothing without bounds, so they are set to the drawable's own
            // size.
            convertViewToDrawable.setBounds(0, 0, convertViewToDrawable.getIntrinsicWidth(), convertViewToDrawable.getIntrinsicHeight());
            CenterAlignImageSpan centerAlignImageSpan = new CenterAlignImageSpan(convertViewToDrawable, ImageSpan.ALIGN_BASELINE);
            dollSpanned.setSpan(centerAlignImageSpan, dollName.length() + 1, dollName.length() + 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tvName.setText(dollSpanned);
        }


        // An isFree of 0 shows aj1 and a value of 1 shows aiv; any other value matches neither.
        // Non-numeric text throws.
        int free = Integer.parseInt(item.getIsFree());

        holder.setVisibleNotGone(R.id.aj1, free == 0);

        holder.setVisible(R.id.aiv, free == 1);

        if (!TextUtils.isEmpty(item.playTitle)) {
            holder.setText(R.id.alp, item.playTitle);
            holder.setVisible(R.id.alp, true);
        } else {
            holder.setVisible(R.id.alp, false);
        }


        // Types 6 and 8 show stock on hand against total stock and differ only in icon; 3 of 10
        // shows "奖品数量：3/10". Type 7 shows the user's fragments against the fragments required. Any
        // other type hides the block.
        if (item.catchType == 6 || item.catchType == 8) {
            holder.setVisible(R.id.jp, true);
            holder.setImageResource(R.id.ud, item.catchType == 8 ? R.drawable.nd : R.drawable.nc);
            holder.setText(R.id.aln, String.format("奖品数量：%d/%d", item.inStock, item.totalStock));
        } else if (item.catchType == 7) {
            holder.setVisible(R.id.jp, true);
            holder.setImageResource(R.id.ud, R.drawable.nb);
            holder.setText(R.id.aln, String.format("奖品数量：%d/%d", item.userFragmentNum, item.fragmentNum));
        } else {
            holder.setVisible(R.id.jp, false);
        }

        ImageView imageView = holder.getView(R.id.rw);
        ImageUtil.loadGifMain(context, imageView, item.getIcon());

        if (!TextUtils.isEmpty(item.getMarkeIcon())) {
            holder.setVisible(R.id.ts, true);
            ImageView ivState = holder.getView(R.id.ts);
            ImageUtil.loadImg(ivState, item.getMarkeIcon());
        } else {
            holder.setVisible(R.id.ts, false);
        }

        //保赢
        String guaranteedWinAlias = App.myAccount.data.switchData.guaranteedWinAlias;
        // "{x}" in the account's alias is replaced with the total trading value, so "win {x}" with
        // 5 becomes "win 5". The label is shown only when the alias is non-empty, the value is
        // above 0 and the display position contains "1".
        holder.setText(R.id.af4, String.format("%s", guaranteedWinAlias).replace("{x}", item.getTotal_trading_value() + ""));
        holder.setVisible(R.id.af4, (!TextUtils.isEmpty(guaranteedWinAlias) && item.getTotal_trading_value() > 0) && item.getGuaranteedDisplayPosition().contains("1"));

        //抓取
        String clawGrabAlias = App.myAccount.data.switchData.clawGrabAlias;
        // Same template rule, using tradingNum. This label has no display-position check.
        holder.setText(R.id.af5, String.format("%s", clawGrabAlias).replace("{x}", item.tradingNum + ""));
        holder.setVisible(R.id.af5, (!TextUtils.isEmpty(clawGrabAlias) && item.tradingNum > 0));

        boolean isWawaBi = item.coinType > 0;
        // A positive coinType picks the R.string.ee price format; otherwise R.string.ed is used.
        holder.setText(R.id.alt, context.getString((isWawaBi) ? R.string.ee : R.string.ed, item.getPrice()));

        int score = item.getScore();
        TextView tvMark = holder.getView(R.id.agn);
        // Cells are recycled, so the size must be restored for small scores. Without that, a cell
        // that once showed 12000 at 10 sp would keep the small text.
        if (markTextSize == 0) {
            markTextSize = tvMark.getTextSize();
        }
        if (score > 9999) {
            // The one-argument setTextSize is in scaled pixels, while the restore below uses raw
            // pixels to match getTextSize.
            tvMark.setTextSize(10);
        } else {
            tvMark.setTextSize(TypedValue.COMPLEX_UNIT_PX, markTextSize);
        }
        tvMark.setText(score + "");
        holder.setVisible(R.id.agn, item.getScore() > 0);
        // preSaleTime is compared in seconds, so the label shows only while the pre-sale time is
        // still in the future.
        holder.setVisible(R.id.als, item.preSaleTime > System.currentTimeMillis() / 1000);
        holder.setText(R.id.als, context.getString(R.string.jk, TransitionTime.formartPreSaleTime(item.preSaleTime, false)));
        holder.setOnItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                APPUtils.jumpUrl(context, "app://" + "listOrRoom" + "&dollId=" + item.getDollId());
                if (context instanceof HomeActivity) {
                    try {
                        Map<String, Object> map = new HashMap<>();
                        map.put("event_title", title);
                        // The position is read when the click happens and sent 1-based, matching
                        // the fragment's view events.
                        map.put("event_id", holder.getLayoutPosition() + 1);
                        map.put("event_name", "娃娃");
                        map.put("event_type", "首页瀑布流");
                        map.put("event_content", item.getDollId());
                        APPUtils.eventPoint("PitClick", map);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }


    @Override
    protected void onBindLoadingHolder(BaseViewHolder holder) {
        // The base class binds the loading row first; this then sets its image and text.
        super.onBindLoadingHolder(holder);

        holder.setImageResource(R.id.m8, R.drawable.zy);
        holder.setText(R.id.m9, "娃娃机还在运输中");
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
