package com.talrera.adhelper.moudle;

import android.text.TextUtils;
import android.widget.Toast;

import com.talrera.adhelper.bean.BaseEntity;
import com.talrera.adhelper.listener.TalreraAdSdk;
import com.talrera.adhelper.utils.Logger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Status passed to onCallback: ERROR (-1) with a null value on network failure, a non-200 HTTP
 * code or a non-null body that is not a BaseEntity. Otherwise the HTTP code when data is present, 200 for
 * accepted null data, and -2 or lower for null data.
 */
public abstract class Tcallback<T> implements Callback<T> {
    private boolean toastEnabled = false;
    private Object extra;
    private boolean nullDataAccepted = false;

    public static final int ERROR = -1;
    public static final int DATA_ERROR = -2;

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        // The callback runs before the toast, which is built on TalreraAdSdk.mContext.
        onCallback(null, ERROR);
        Toast.makeText(TalreraAdSdk.mContext, "网络不给力", Toast.LENGTH_SHORT).show();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onResponse(Call<T> call, Response<T> response) {
        if (response.code() == 200) {
            if (response.body() != null && !(response.body() instanceof BaseEntity)) {
                onCallback(null, ERROR);
                Logger.d(getClass().getSimpleName() + "的泛型T须是BaseEntity");
                return;
            }

            BaseEntity loveeEntity = (BaseEntity) response.body();

            if (loveeEntity == null) {
                loveeEntity = new BaseEntity<>();
                loveeEntity.code = DATA_ERROR;
                loveeEntity.msg = "数据错误";
            } else {
                // Server messages are toasted only when showToast(true) was set, the server code
                // is not 200 and msg is non-empty.
                if (toastEnabled && loveeEntity.code != 200 && !TextUtils.isEmpty(loveeEntity.msg)) {
                    Toast.makeText(TalreraAdSdk.mContext, loveeEntity.msg, Toast.LENGTH_SHORT).show();
                }
            }
            if (loveeEntity.data == null) {
                if (nullDataAccepted && loveeEntity.code == 200) {
                    onCallback((T) loveeEntity, 200);
                } else {
                    // Keeps the status at or below DATA_ERROR so it never equals ERROR or a
                    // success code. Server code 500 gives -500; server code 0 or 1 gives -2.
                    onCallback((T) loveeEntity, Math.min(-Math.abs(loveeEntity.code), DATA_ERROR));
                }
            } else {
                onCallback((T) loveeEntity, Math.abs(response.code()));
            }
        } else {
            onCallback(null, ERROR);
            Toast.makeText(TalreraAdSdk.mContext, "请求失败", Toast.LENGTH_SHORT).show();
        }
    }

    public abstract void onCallback(T t, int status);

    /**
     * 设置错误提示开关
     *
     * @return 自身
     */
    public Tcallback<T> showToast(boolean enable) {
        toastEnabled = enable;
        return this;
    }

    public Tcallback<T> dissmissCoinTips(boolean ignore) {
        return this;
    }

    /**
     * 设置onResponse中data为null是否认定为数据错误
     *
     * @param accept true 当data为null时认为正确; false 当data为null时, 错误码设置为DATA_ERROR
     * @return 自身
     * @see Tcallback#DATA_ERROR
     */
    public Tcallback<T> acceptNullData(boolean accept) {
        nullDataAccepted = accept;
        return this;
    }

    /**
     * Carried unchanged for the caller; nothing here reads it.
     */
    public Tcallback<T> setExtra(Object obj) {
        extra = obj;
        return this;
    }

    public Object getExtra() {
        return extra;
    }
}
