package com.talrera.net;

import com.talrera.module.app.App;
import com.talrera.module.base.BaseCallBack;
import com.talrera.util.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Adapts a Retrofit callback to BaseCallBack; onResult always receives the HTTP code or -1.
 */
@Deprecated
public class NetCallback<T> implements Callback<T> {

    private BaseCallBack<T> baseCallback;

    public NetCallback(BaseCallBack<T> baseCallback) {
        this.baseCallback = baseCallback;
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        // -1 marks a transport failure, since real HTTP codes are never negative.
        baseCallback.onResult(null, -1);
        ToastUtil.showToast(App.mContext, "网络不给力");
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // For non-2xx replies Retrofit leaves body() null, so callers must check the code too.
        baseCallback.onResult(response.body(), response.code());
    }

}
