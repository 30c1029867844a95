package com.talrera.view.dialog.handledialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrera.util.image.ImageUtil;
import com.talrera.wawaji.R;

/**
 * Catch result of a red-packet room: the doll's picture and the red-packet money won (type 0, success)
 * or missed (type 1, fail). Closing gives the game up (left button), the right button plays again.
 * Uses the catch-result layout of SuccessFailDialog.
 */
public class SuccessFailDialogByRedPacket extends Dialog implements View.OnClickListener {
    public static final int DIALOG_SUCCESS = 0;
    public static final int DIALOG_FAIL = 1;

    private final int dialogType;
    private final ITwoBtnClickListener listener;
    private String dollImage;
    private String money;

    public SuccessFailDialogByRedPacket(Activity activity, int dialogType, ITwoBtnClickListener listener) {
        super(activity, R.style.en);
        this.dialogType = dialogType;
        this.listener = listener;
    }

    public void setDollImage(String dollImage) {
        this.dollImage = dollImage;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setMoney(int money) {
        setMoney(String.valueOf(money));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(View.inflate(getContext(), R.layout.dg, null));
        setCanceledOnTouchOutside(false);
        ImageView ivDoll = findViewById(R.id.mp);
        TextView tvMessage = findViewById(R.id.mr);
        TextView tvRight = findViewById(R.id.cs);
        if (!TextUtils.isEmpty(dollImage)) {
            ImageUtil.loadImg(ivDoll, dollImage);
        }
        tvMessage.setText(dialogType == DIALOG_SUCCESS ? "恭喜抓中，获得红包奖励" : "很遗憾没有抓中");
        TextView tvHint = findViewById(R.id.z1);
        if (!TextUtils.isEmpty(money) && !"0".equals(money)) {
            tvHint.setText("红包：" + money);
            tvHint.setVisibility(View.VISIBLE);
        } else {
            tvHint.setVisibility(View.GONE);
        }
        tvRight.setText("再来一局");
        findViewById(R.id.l7).setOnClickListener(this);
        tvRight.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (listener == null) {
            return;
        }
        if (v.getId() == R.id.cs) {
            listener.onClickRightBtn(dialogType, this);
        } else {
            listener.onClickLeftBtn(dialogType, this);
        }
    }
}
