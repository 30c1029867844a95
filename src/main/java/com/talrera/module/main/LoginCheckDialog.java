/*
 * A title-less notice dialog built from dialog_login_check. LoginActivity shows it when a login or
 * phone-login tap comes without the agreement checkbox ticked. Its confirm button only dismisses
 * it, with no other effect on the login flow.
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

import com.talrera.wawaji.R;

public class LoginCheckDialog extends ExposedDialogFragment {

    public static LoginCheckDialog newInstance() {
        
        Bundle args = new Bundle();
        
        LoginCheckDialog fragment = new LoginCheckDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.DialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_login_check, container, false);
        // Binding must come after inflation, because ButterKnife looks up btn_confirm in the
        // inflated view to attach the @OnClick handler.
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.btn_confirm)
    public void onViewClicked() {
        dismissAllowingStateLoss();
    }
}
