/*
 * Shows a dialog about a purchase bonus: a title, an image, a description and a numbered list of
 * names, all read from the PurchaseEntity handed to newInstance. The entity is kept in a field,
 * and the views are filled in onViewCreated after onCreateView has bound them. Tapping the bottom
 * text calls the optional OnKnowClickListener, records a click event under the dialog's title, and
 * dismisses the dialog.
 */
package com.talrera.module.coin.buycoin;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.ExposedDialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrera.bean.coin.PurchaseEntity;
import com.talrera.util.APPUtils;
import com.talrera.util.image.ImageUtil;
import com.talrera.wawaji.R;

import java.util.List;

public class GiveDollTipDialog extends ExposedDialogFragment {

    @BindView(R.id.aoi)
    TextView tvTitle;

    @BindView(R.id.j_)
    ImageView close;

    @BindView(R.id.rw)
    ImageView ivDoll;

    @BindView(R.id.ag8)
    TextView tvContent;

    @BindView(R.id.ahd)
    TextView tvDollList;

    @BindView(R.id.a8p)
    ScrollView scrollView;

    @BindView(R.id.amh)
    TextView tvRecharge;

    @BindView(R.id.hg)
    ConstraintLayout clBg;

    private PurchaseEntity purchaseEntity;

    private OnKnowClickListener onKnowClickListener;

    public static GiveDollTipDialog newInstance(PurchaseEntity purchaseEntity) {
        Bundle bundle = new Bundle();
        GiveDollTipDialog fragment = new GiveDollTipDialog();
        // The bundle stays empty. The entity is set on the instance directly, and onViewCreated
        // returns early whenever it is null.
        fragment.setArguments(bundle);
        fragment.purchaseEntity = purchaseEntity;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.h8);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.ew, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @OnClick(R.id.amh)
    public void onViewClicked() {
        if (this.onKnowClickListener != null) {
            onKnowClickListener.onClick();
        }
        // The listener runs before the click is logged and the dialog closes.
        // dismissAllowingStateLoss lets the dialog close even after its state has been saved.
        APPUtils.hitPointClick(this, getSf_msg_title(), "", "close");
        dismissAllowingStateLoss();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With no entity, the views keep whatever the layout defines.
        if (purchaseEntity == null) {
            return;
        }

        tvTitle.setText(purchaseEntity.popTitle);
        ImageUtil.loadImg(ivDoll, purchaseEntity.popImg);
        tvContent.setText(purchaseEntity.popDesc);
        List<String> dollList = purchaseEntity.dollList;
        // The list text is set only when there is at least one name.
        if (dollList != null && dollList.size() > 0) {
            String dollStr = "";
            for (int i = 0; i < purchaseEntity.dollList.size(); i++) {
                // Builds one line per name, numbered from 1. For names A and B the result is 1,
                // separator, A, newline, then 2, separator, B, newline, so the last line also ends
                // with a newline.
                dollStr = dollStr + (i + 1) + "\u3001" + purchaseEntity.dollList.get(i) + "\n";
            }
            tvDollList.setText(dollStr);
        }
    }

    @Override
    protected String getSf_msg_title() {
        return "畅玩礼包";
    }

    public interface OnKnowClickListener {
        void onClick();
    }

    /**
     * Returns this so the call can be chained after newInstance.
     */
    public GiveDollTipDialog setOnKownClickListener(OnKnowClickListener onKownClickListener) {
        this.onKnowClickListener = onKownClickListener;
        return this;
    }
}
