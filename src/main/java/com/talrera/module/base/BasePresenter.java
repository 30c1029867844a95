/*
 * Presenter base holding a model, a view, a context and the login token, all set by setMV. getBean
 * parses JSON into a given class with one lazily created Gson shared by every presenter.
 */
package com.talrera.module.base;

import android.content.Context;

import com.google.gson.Gson;
import com.talrera.bean.account.Account;
import com.talrera.bean.other.Data;
import com.talrera.module.app.App;

public abstract class BasePresenter<M, V> {
    protected M model;
    protected V view;
    protected Context context;
    protected String token;

    private static Gson gson;

    public <T> T getBean(String json, Class<T> clz) {
        if (gson == null) gson = new Gson();
        return gson.fromJson(json, clz);
    }


    public void setMV(Context context, M model, V view) {
        this.context = context;
        this.model = model;
        this.view = view;
        Account myAccount = App.myAccount;
        // The token is copied once. It stays null without account data and does not follow later
        // account changes until setMV runs again.
        if (myAccount != null && myAccount.data != null) token = myAccount.data.token;
    }

    public V getmView() {
        return view;
    }

    public void setmView(V mView) {
        this.view = mView;
    }
}
