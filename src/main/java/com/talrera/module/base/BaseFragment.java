/*
 * Abstract fragment base that inflates a subclass layout and binds it with ButterKnife. For
 * fragments implementing ExpressView, it builds a Retrofit-backed model and a presenter before
 * initData runs. onAttach keeps the host activity, and onCreate runs the prepare hook and makes
 * sure a placeholder account exists. onViewCreated installs a toolbar found under R.id.adc as the
 * host's action bar. The visibility helpers skip null views.
 */
package com.talrera.module.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.talrera.module.app.App;
import com.talrera.util.InstanceUtil;
import com.talrera.wawaji.R;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class BaseFragment<M, P extends BasePresenter> extends Fragment {

    public BaseActivity mActivity;
    protected Activity activity;
    protected M model;
    protected P presenter;

    protected View getCachedView() {
        return null;
    }

    protected abstract int getLayoutId();

    protected abstract void initData();

    // Builds the model from the first generic type argument and attaches the presenter
    private void initPresenter() {
        // The direct subclass must declare concrete type arguments, otherwise getGenericSuperclass
        // returns a plain Class and the ParameterizedType cast throws ClassCastException. types[0]
        // must be an interface that Retrofit can turn into a service.
        if (this instanceof ExpressView) {
            Type type = getClass().getGenericSuperclass();
            Type[] types = ((ParameterizedType) type).getActualTypeArguments();
            model = (M) App.mContext.retrofit.create((Class) types[0]);
            presenter = InstanceUtil.getInstance(this, 1);
            // The presenter gets the host activity as its context and this fragment as its view.
            if (presenter != null) presenter.setMV(getActivity(), model, this);
        }
    }

    protected void prepare() {

    }

    protected void hideViews(View... views) {
        for (View v : views) {
            if (v != null) v.setVisibility(View.GONE);
        }
    }

    protected void invisibleViews(View... views) {
        for (View v : views) {
            if (v != null) v.setVisibility(View.INVISIBLE);
        }
    }

    protected void showViews(View... views) {
        for (View v : views) {
            if (v != null) v.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prepare();
        MyContext.init(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View fv;
        // getCachedView returns null here, so by default every call inflates and binds. A subclass
        // that returns a view skips both.
        if (getCachedView() == null) {
            fv = inflater.inflate(getLayoutId(), container, false);
            ButterKnife.bind(this, fv);
        } else fv = getCachedView();
        // Presenter setup comes before initData so that subclasses can already use model and
        // presenter inside it.
        initPresenter();
        initData();
        return fv;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Toolbar toolbar = view.findViewById(R.id.adc);
        if (toolbar != null) {
            // When the layout contains that toolbar, the host must be an AppCompatActivity or this
            // cast throws.
            AppCompatActivity appCompatActivity = (AppCompatActivity) getActivity();
            appCompatActivity.setSupportActionBar(toolbar);
            if (appCompatActivity.getSupportActionBar() != null) {
                appCompatActivity.getSupportActionBar().setDisplayShowTitleEnabled(false);
            }
        }
    }
}
