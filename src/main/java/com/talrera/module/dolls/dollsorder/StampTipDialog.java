/*
 * Shows a no-title dialog whose text is formatted from a coin value passed in through the fragment
 * arguments. newInstance stores that value under "coin", and onViewCreated reads it back, so the
 * dialog must be built through newInstance or getArguments() returns null. Views are bound with
 * ButterKnife in onCreateView and released in onDestroyView. Pressing the OK view calls the
 * optional OkListener, reports the click through APPUtils.hitPointClick and then dismisses the
 * dialog.
 */
package com.talrera.module.dolls.dollsorder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.ExposedDialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.talrera.module.app.App;
import com.talrera.util.APPUtils;
import com.talrera.wawaji.R;

public class StampTipDialog extends ExposedDialogFragment {
    /**
     * Optional callback set through setOkListener; when it is null, pressing OK only reports and
     * dismisses.
     */
    private OkListener okListener;
    @BindView(R.id.j_)
    ImageView close;
    @BindView(R.id.al3)
    TextView tvOk;
    @BindView(R.id.qt)
    View ivBg;
    @BindView(R.id.si)
    ImageView ivGold;

    @BindView(R.id.aoi)
    TextView tvTitle;
    /**
     * Holds the "coin" argument after onViewCreated has read it.
     */
    private String mCoinView;

    /**
     * The only shown path that sets the arguments onViewCreated depends on; val is stored under
     * the key "coin".
     */
    public static StampTipDialog newInstance(String val) {
        Bundle args = new Bundle();
        args.putString("coin", val);

        StampTipDialog fragment = new StampTipDialog();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is created, which is why it is called in onCreate;
        // STYLE_NO_TITLE drops the dialog's title bar.
        setStyle(STYLE_NO_TITLE, R.style.h7);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ga, container, false);
        // The Unbinder is kept so onDestroyView can clear the bound view fields once the view
        // hierarchy is torn down.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    private Unbinder unbinder;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * The steps run in this order: listener, then click report, then dismissal;
     * dismissAllowingStateLoss still dismisses after the host has saved its state.
     */
    @OnClick(R.id.al3)
    public void onViewClicked() {
        if (okListener != null) {
            okListener.pressOk();
        }
        APPUtils.hitPointClick(this, getSf_msg_title(),"","close");
        dismissAllowingStateLoss();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mCoinView = getArguments().getString("coin");
        // mCoinView is the format argument of R.string.ci, so "10" from newInstance("10") is
        // inserted into that string.
        tvTitle.setText(App.mContext.getString(R.string.ci,mCoinView));
    }

    @Override
    protected String getSf_msg_title() {
        return "邮费通知";
    }

    public void setOkListener(OkListener okListener) {
        this.okListener = okListener;
    }

    public interface OkListener {
        void pressOk();
    }
}
