/*
 * Shows a dialog confirming that a week or month card was bought. newInstance stores the card kind
 * and the credited coin amount on the fragment, and onCreate applies a title-less style. Once the
 * layout from getLayoutId is inflated and its two text views are bound, onViewCreated fills the
 * description and the title.
 */
package com.talrera.module.coin;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;

import com.talrera.module.base.CompatDialog;
import com.talrera.wawaji.R;

public class CardSuccessDialog extends CompatDialog {


    @BindView(R.id.ah2)
    TextView tvDesc;
    @BindView(R.id.aoi)
    TextView tvTitle;

    /**
     * Chooses the title wording: true gives the month-card word and false the week-card word.
     */
    private boolean monthCard;
    private int coinAmount;

    public static CardSuccessDialog newInstance(boolean monthCard, int coinAmount) {

        Bundle args = new Bundle();
        CardSuccessDialog fragment = new CardSuccessDialog();
        fragment.coinAmount = coinAmount;
        fragment.monthCard = monthCard;
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.gs);

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Only the amount and its coin suffix carry the colour span, so the text before and after
        // keeps the view's default colour; for coinAmount 300 the highlighted part is "300"
        // followed by the suffix.
        SpannableStringBuilder sb = new SpannableStringBuilder();

        SpannableString ss = new SpannableString(coinAmount + "乐币");
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(0xffff5e4c);
        // EXCLUSIVE_EXCLUSIVE stops the colour from spreading onto characters later inserted at
        // either edge of the span.
        ss.setSpan(foregroundColorSpan, 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        sb.append("已到账")
          .append(ss)
          .append("，记得每天登录领取奖励哦～");
        tvDesc.setText(sb);
        tvTitle.setText(String.format("恭喜成功开通%s卡", monthCard ? "月" : "周"));
    }

    @Override
    protected String getSf_msg_title() {
        return "恭喜成功开通月卡弹窗";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.e1;
    }

}
