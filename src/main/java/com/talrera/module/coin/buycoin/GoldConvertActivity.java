/*
 * Converts gold into lebi at ten gold per lebi. initData colours part of the tip text and loads
 * the gold balance. The text watcher keeps goldInput and the lebi preview in step with the field.
 * The convert click checks the input against a minimum of 10 and the loaded balance, then sends
 * one request at a time and shows the new balance from the reply.
 */
package com.talrera.module.coin.buycoin;

import android.graphics.Color;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.talrera.bean.coin.GoldConvertInfo;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.module.app.App;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.base.ResultCallback;
import com.talrera.net.NetCallback;
import com.talrera.util.ToastUtil;
import com.talrera.view.TitleBar;
import com.talrera.voicebroadcast.R;

public class GoldConvertActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_change_tip)
    TextView tvChangeTip;
    @BindView(R.id.et_gold)
    EditText etGold;
    @BindView(R.id.tv_lebi)
    TextView tvLebi;
    @BindView(R.id.tv_change)
    TextView tvChange;
    @BindView(R.id.titleBar)
    TitleBar titleBar;

    /**
     * Stays "0" until loadGoldInfo succeeds, so until then any input of 10 or more fails the
     * balance check.
     */
    private String goldBalance = "0";
    /**
     * Trimmed text of the field, written by the text watcher and cleared after a successful
     * conversion; empty means nothing has been entered.
     */
    private String goldInput;

    @Override
    protected int getLayoutResId() {
        return R.layout.ac_goldconvert;
    }

    @Override
    protected void initData() {
        titleBar.setTitle(getString(R.string.gold_convert));
        titleBar.setLeftClickListener(this);

        String tip = getString(R.string.input_golf_change);
        SpannableString span = new SpannableString(tip);
        // Everything from the first "(" to the end of the tip is shown in black.
        int start = tip.indexOf("(");
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#000000"));
        span.setSpan(colorSpan, start, tip.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        tvChangeTip.setText(span);
        loadGoldInfo();
    }

    /** 记录提交状态 **/
    private boolean submitting;

    /**
     * 拉取黄金信息
     */
    private void loadGoldInfo() {
        // Uses the signed-in account's sid. A null response or missing data keeps the old balance,
        // and a non-200 code shows the server message.
        GoldConvertModel api = App.economicRetrofit.create(GoldConvertModel.class);
        api.queryDMGold(App.myAccount.data.sid).enqueue(new NetCallback<>(new ResultCallback<BaseEntity<GoldConvertInfo>>() {
            @Override
            public void onResult(BaseEntity<GoldConvertInfo> response, int code) {
                if (response == null) {
                    return;
                }
                if (response.code != 200) {
                    ToastUtil.show(GoldConvertActivity.this, response.msg);
                } else {
                    GoldConvertInfo info = response.data;
                    if (info == null) {
                        return;
                    }
                    goldBalance = info.getGold();
                    tvTotal.setText(getString(R.string.gold_total, goldBalance));
                }
            }
        }));
    }

    @OnClick(R.id.tv_change)
    public void onViewClicked() {

        if (TextUtils.isEmpty(goldInput)) {
            ToastUtil.show(this, getString(R.string.gold_tip1));
            return;
        }
        // Empty input has already been rejected; for example, "25" passes the minimum of 10 and
        // then goes on to the balance check.
        int inputGold = Integer.parseInt(goldInput);

        if (inputGold < 10) {
            ToastUtil.show(this, getString(R.string.gold_tip2));
            return;
        }

        // Compares against the last loaded balance; with a balance of 30, an input of 40 shows
        // gold_tip3.
        if (inputGold>Integer.parseInt(goldBalance)) {
            ToastUtil.show(this, getString(R.string.gold_tip3));
            return;
        }

        //带提交请求
        if (submitting) {
            return;
        }
        // Validation runs before this guard, so its messages still show while a request is in
        // flight. The flag is cleared first thing in onResult, so only one conversion request runs
        // at a time.
        submitting = true;
        GoldConvertModel api = App.economicRetrofit.create(GoldConvertModel.class);
        api.changeGold(App.myAccount.data.sid, goldInput).enqueue(new NetCallback<>(new ResultCallback<BaseEntity<GoldConvertInfo>>() {
            @Override
            public void onResult(BaseEntity<GoldConvertInfo> response, int code) {
                submitting = false;
                if (response == null) {
                    return;
                }
                if (response.code != 200) {
                    ToastUtil.show(GoldConvertActivity.this, response.msg);
                } else {
                    GoldConvertInfo info = response.data;
                    if (info == null) {
                        return;
                    }
                    String gold = info.getGold();
                    tvTotal.setText(getString(R.string.gold_total, gold));
                    ToastUtil.show(GoldConvertActivity.this, getString(R.string.gold_tip4));
                    // Clearing the field fires the text watcher, which empties goldInput and
                    // resets the lebi preview to 0.
                    goldInput = "";
                    etGold.setText(goldInput);
                }
            }
        }));

    }

    @OnTextChanged(value = R.id.et_gold, callback = OnTextChanged.Callback.TEXT_CHANGED)
    void afterTextChanged(Editable s) {
        // Runs on every text change through the binding's onTextChanged hook.
        goldInput = s.toString().trim();

        if (!TextUtils.isEmpty(goldInput)) {
            // Caps the input at 99990: typing 100000 rewrites the field to 99990. That setText
            // re-enters this method, which finds the value within range and stops.
            if (Integer.parseInt(goldInput) > 99990) {
                goldInput = String.valueOf(99990);
                etGold.setText(goldInput);
            }
            // Moves the cursor to the end after a rewrite.
            etGold.setSelection(goldInput.length());
        }
        updateLebi();
    }

    /**
     * 更新乐币显示
     */
    private void updateLebi() {
        String input = goldInput;
        if (TextUtils.isEmpty(input)) {
            input = "0";
        }
        int value = Integer.parseInt(input);
        // Integer division at ten gold per lebi: 25 gives 2, 9 gives 0, and the cap of 99990 gives
        // 9999.
        int lebi = value / 10;
        tvLebi.setText(lebi + "");
    }

    @Override
    public void onClick(View v) {
        // The title bar's left button is this listener's only registration here, so a click acts
        // as back.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Always reports RESULT_OK, whether or not a conversion took place.
        setResult(RESULT_OK);
        finish();
    }
}
