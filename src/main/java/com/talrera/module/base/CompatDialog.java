/*
 * Dialog fragment base that inflates the subclass layout, binds it with ButterKnife, and takes its
 * DollService from a BaseActivity host in onCreate. getApi returns null when the host is any other
 * activity, because no fallback is built here.
 */
package com.talrera.module.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.ExposedDialogFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talrera.net.DollService;

public abstract class CompatDialog extends ExposedDialogFragment {

    private DollService api;
    private Unbinder unbinder;

    protected abstract int getLayoutId();

    private boolean unbindOnDestroy;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyContext.init(getContext());
        if (getActivity() instanceof BaseActivity) {
            api = ((BaseActivity) getActivity()).getApi();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The ButterKnife binding is released only when unbindOnDestroy is true; otherwise it
        // stays with the dialog after its view is destroyed.
        if (unbindOnDestroy) {
            if (unbinder != null) unbinder.unbind();
        }

    }

    public DollService getApi() {
        return api;
    }
}
