package com.talrera.view.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talrera.module.base.CompatDialog;
import com.talrera.module.coin.buycoin.BuyCoinNewActivity;
import com.talrera.wawaji.R;

/**
 * 余额不足弹窗: the player has too few coins to start; the button opens the coin shop, the cross
 * closes. Uses the layout of the free-play start dialog (close, description, button).
 */
public class BalanceInsufficientDialog extends CompatDialog {
    public static BalanceInsufficientDialog newInstance() {
        BalanceInsufficientDialog fragment = new BalanceInsufficientDialog();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dt;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.gs);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView tvDesc = view.findViewById(R.id.ah2);
        TextView spRight = view.findViewById(R.id.a__);
        tvDesc.setText("金币余额不足，充值后即可开始游戏");
        spRight.setText("去充值");
        spRight.setOnClickListener(this::onViewClicked);
        view.findViewById(R.id.re).setOnClickListener(this::onViewClicked);
    }

    private void onViewClicked(View view) {
        if (view.getId() == R.id.a__) {
            BuyCoinNewActivity.start(getActivity());
        }
        dismissAllowingStateLoss();
    }
}
