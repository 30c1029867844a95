/*
 * Fragment base with a view lookup, visibility helpers and toolbar setup on view creation. Its
 * DollService comes from a BaseActivity host or is built lazily from the application's Retrofit.
 * onEventMainThread is an empty event hook for subclasses to override.
 */
package com.talrera.module.base;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.talrera.module.app.App;
import com.talrera.module.app.MsgEvent;
import com.talrera.net.DollService;
import com.talrera.wawaji.R;

public class CompatFragment extends Fragment {
    private DollService api;

    protected <T extends View> T findView(int id) {
        // Returns null before the view exists or after it is destroyed. T is inferred by the
        // caller, so a wrong type fails with ClassCastException at the call site.
        if (getView() == null) return null;
        return getView().findViewById(id);
    }

    /**
     * Unlike BaseFragment's helpers, these do not skip nulls, so each view passed in must be
     * non-null.
     */
    protected void hideViews(View... views) {
        for (View v : views) {
            v.setVisibility(View.GONE);
        }
    }

    protected void invisibleViews(View... views) {
        for (View v : views) {
            v.setVisibility(View.INVISIBLE);
        }
    }

    protected void showViews(View... views) {
        for (View v : views) {
            v.setVisibility(View.VISIBLE);
        }
    }

    /** The theme's text colour on each of views. */
    protected void applyTextColor(int color, TextView[] views) {
        for (TextView v : views) {
            v.setTextColor(color);
        }
    }

    protected DollService getApi() {
        // Used when the host is not a BaseActivity or onCreate has not run yet; the service is
        // then created once and cached.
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

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Toolbar toolbar = view.findViewById(R.id.adc);
        if (toolbar != null) {
            // When the layout has an R.id.adc toolbar, the host must be an AppCompatActivity or
            // this cast throws.
            AppCompatActivity appCompatActivity = (AppCompatActivity) getActivity();
            appCompatActivity.setSupportActionBar(toolbar);
            if (appCompatActivity.getSupportActionBar() != null) {
                appCompatActivity.getSupportActionBar().setDisplayShowTitleEnabled(false);
            }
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
