/*
 * Shows a short guide dialog that sets a drawable as the background of one view and closes itself
 * after 2000 ms. onDestroyView clears the background and the view reference before the base
 * teardown.
 */
package com.talrera.module.ranklist;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.talrera.module.base.CompatDialog;
import com.talrera.wawaji.R;

public class RankGuideFragment extends CompatDialog {
    @BindView(R.id.rw)
    View ivDoll;

    public static RankGuideFragment newInstance() {

        Bundle args = new Bundle();
        RankGuideFragment fragment = new RankGuideFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.gs);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.il;
    }

    @Override
    public void onDestroyView() {
        // Drops the drawable and the view reference so the finished dialog stops holding them.
        ivDoll.setBackgroundResource(0);
        ivDoll = null;
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ivDoll.setBackgroundResource(R.drawable.n_);
        // dismissAllowingStateLoss lets the delayed close run even after the host has saved its
        // state.
        ivDoll.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissAllowingStateLoss();
            }
        }, 2000);
    }
}
