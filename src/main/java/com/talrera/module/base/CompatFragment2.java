/*
 * Fragment base that inflates the subclass layout with ButterKnife binding and offers visibility
 * helpers and a DollService. The service comes from a BaseActivity host during onCreate, or is
 * built once from the application's Retrofit on the first getApi call. onEventMainThread is an
 * empty event hook.
 */
package com.talrera.module.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talrera.module.app.App;
import com.talrera.module.app.MsgEvent;
import com.talrera.net.DollService;

public abstract class CompatFragment2 extends Fragment {

    private DollService api;
    private Unbinder unbinder;

    protected abstract int getLayoutId();

    private boolean unbindOnDestroy;

    protected void hideViews(View... views) {
        for (View v : views) {
            v.setVisibility(View.GONE);
        }
    }

    /**
     * Shows every view when visible is true and sets every view to GONE otherwise; a null element
     * throws.
     */
    protected void setViewsVisible(boolean visible, View... views) {
        if (visible) showViews(views);
        else hideViews(views);
    }

    protected void showViews(View... views) {
        for (View v : views) {
            v.setVisibility(View.VISIBLE);
        }
    }

    protected DollService getApi() {
        // Reached only when onCreate found no BaseActivity host or has not run yet; the created
        // service is cached for later calls.
        if (api == null) {
            api = App.mContext.retrofit.create(DollService.class);
        }
        return api;
    }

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
        // outlives the destroyed view.
        if (unbindOnDestroy) {
            if (unbinder != null) unbinder.unbind();
        }

    }

    /**
     * eventbus接收 消息事件
     *
     * @param event data
     */
    public void onEventMainThread(MsgEvent event) {

    }

}
