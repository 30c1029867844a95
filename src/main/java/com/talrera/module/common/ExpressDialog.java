/*
 * Lets the user pick normal shipping (type 10) or "SF" fast shipping (type 20), with each option's
 * price shown. newInstance stores the option list and the initial type in fields. onViewCreated
 * highlights the initial choice and writes prices, and clicks switch expressType. The confirm
 * button calls confirmListener before dismissing, so callers can read getExpressType or getExpress
 * from that listener.
 */
package com.talrera.module.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.ExposedDialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.talrera.bean.other.ExpressEntity;
import com.talrera.util.APPUtils;
import com.talrera.wawaji.R;

import java.text.DecimalFormat;
import java.util.List;

public class ExpressDialog extends ExposedDialogFragment {
    /**
     * 10 means normal and 20 means fast; any other value opens with the fast option highlighted.
     */
    private int expressType;
    @BindView(R.id.g0)
    View cbNormal;
    @BindView(R.id.fz)
    View cbFast;
    @BindView(R.id.akx)
    TextView tvNormal;
    @BindView(R.id.ahz)
    TextView tvFast;

    private List<ExpressEntity> expressList;

    Unbinder unbinder;
    private View.OnClickListener confirmListener;

    /**
     * Pay type 1 is priced in coins with no decimals, so 12.0 gives "(12乐币)". Other types use the
     * "￥###.##" pattern, which drops trailing zeros: 12.5 gives "(￥12.5)" and 12.0 gives "(￥12)".
     */
    private void setPriceText(ExpressEntity entity, TextView textView) {
        float price = entity.getPrice();

        if (entity.getPayType() == 1) {
            textView.setText(String.format("(%.0f乐币)", price));
        } else {
            DecimalFormat df = new DecimalFormat("￥###.##");
            textView.setText(String.format("(%s)", df.format(price)));
        }
    }

    public static ExpressDialog newInstance(List<ExpressEntity> expressList, int expressType) {
        Bundle args = new Bundle();
        ExpressDialog fragment = new ExpressDialog();
        fragment.setArguments(args);
        fragment.expressList = expressList;
        fragment.expressType = expressType;
        return fragment;
    }

    /**
     * For type 10, returns the first entry not named "SF"; for type 20, the first named "SF",
     * ignoring case. With no match or any other type it falls back to the first entry, so an empty list
     * throws.
     */
    public ExpressEntity getExpress() {
        for (ExpressEntity entity : expressList) {
            if (expressType == 10) {
                if (!"SF".equalsIgnoreCase(entity.getPostName())) {
                    return entity;
                }
            } else if (expressType == 20) {
                if ("SF".equalsIgnoreCase(entity.getPostName())) {
                    return entity;
                }
            }
        }

        return expressList.get(0);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.h7);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cz, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * eh selects normal, e9 selects fast, and dy confirms; the two selection buttons only toggle
     * the activated state and never close the dialog.
     */
    @OnClick({R.id.dy, R.id.e9, R.id.eh})
    public void onViewClicked(View v) {
        String action = "";
        switch (v.getId()) {
            case R.id.eh:
                cbNormal.setActivated(true);
                cbFast.setActivated(false);
                expressType = 10;
                action = "普通快递";
                break;
            case R.id.e9:
                cbNormal.setActivated(false);
                cbFast.setActivated(true);
                expressType = 20;
                action = "特快快递";
                break;
            case R.id.dy:
                // The listener runs before dismiss, while expressType already holds the last
                // choice made by the user.
                if (confirmListener != null) {
                    confirmListener.onClick(v);
                }
                dismiss();
                action = "close";
                break;
        }
        // Every click is reported with its action label; an id outside the switch would report an
        // empty action.
        APPUtils.hitPointClick(this, getSf_msg_title(), "", action);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (expressType == 10) {
            cbNormal.setActivated(true);
        } else {
            cbFast.setActivated(true);
        }

        // Entries named "SF" in any case fill the fast price and all others fill the normal price.
        // If the list has several non-SF entries, the last one wins.
        for (ExpressEntity entity : expressList) {
            if ("SF".equalsIgnoreCase(entity.getPostName())) {
                setPriceText(entity, tvFast);
            } else {
                setPriceText(entity, tvNormal);
            }
        }
    }

    public int getExpressType(){
        return expressType;
    }

    @Override
    protected String getSf_msg_title() {
        return "选择快递";
    }

    public ExpressDialog setConfirmListener(View.OnClickListener confirmListener) {
        this.confirmListener = confirmListener;
        return this;
    }
}
