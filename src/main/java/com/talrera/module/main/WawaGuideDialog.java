/*
 * Guide dialog with a single click target. Tapping it stores false under the current user's tips
 * key in the default MMKV store and closes the dialog. The view binding is kept from onCreateView
 * and released in onDestroyView.
 */
package com.talrera.module.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.ExposedDialogFragment;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.talrera.constant.MyConstants;
import com.talrera.module.app.App;
import com.talrera.wawaji.R;
import com.tencent.mmkv.MMKV;

public class WawaGuideDialog extends ExposedDialogFragment {

    public static WawaGuideDialog newInstance() {

        Bundle args = new Bundle();

        WawaGuideDialog fragment = new WawaGuideDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setStyle(STYLE_NO_TITLE, R.style.h8);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.go, container, false);
        // The Unbinder is kept so onDestroyView can drop the click listener.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    private Unbinder unbinder;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind can be called only once per binding; a second call throws.
        unbinder.unbind();
    }

    @OnClick(R.id.vx)
    public void onViewClicked() {
        // The key joins the user ID and WAWA_TIPS, so the flag is stored per account.
        // App.myAccount.data must be non-null here.
        MMKV.defaultMMKV().encode(App.myAccount.data.userId + MyConstants.WAWA_TIPS, false);
        dismissAllowingStateLoss();
    }
}
