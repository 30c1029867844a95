package com.talrera.compose.net;

import android.app.Activity;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.util.ToastUtil;

import java.lang.ref.WeakReference;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Status passed to onCallback: ERROR (-1) with a null value on network failure, a non-200 HTTP
 * code or a body that is not a BaseEntity. Otherwise the HTTP code when data is present, 200 for
 * accepted null data (server code 200), and -2 or lower (minus the server code) for null data.
 * Server messages of failed replies are toasted unless showToast(false), an ignored code, or a
 * session code (302 quiet re-login, 303/304 kicked), which the app's OkHttp interceptor handles.
 * A callback made with a host (activity or fragment) is dropped once the host is gone.
 */
public abstract class Tcallback<T> implements Callback<T> {
    public static final int ERROR = -1;
    public static final int DATA_ERROR = -2;

    private WeakReference<Object> host;
    private boolean toastEnabled = true;
    private boolean nullDataAccepted = false;
    private List<Integer> ignoreCodes;
    private Object extra;

    public Tcallback() {
    }

    public Tcallback(Object host) {
        if (host != null) this.host = new WeakReference<>(host);
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        if (!isHostAlive()) return;
        onCallback(null, ERROR);
        ToastUtil.show("网络不给力");
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onResponse(Call<T> call, Response<T> response) {
        if (!isHostAlive()) return;
        if (response.code() != 200) {
            onCallback(null, ERROR);
            ToastUtil.show("请求失败");
            return;
        }
        T body = response.body();
        BaseEntity<?> entity = entityOf(body);
        if (entity == null) {
            onCallback(null, ERROR);
            return;
        }
        if (toastEnabled && entity.code != 200 && !TextUtils.isEmpty(entity.msg)
                && !isSessionCode(entity.code)
                && (ignoreCodes == null || !ignoreCodes.contains(entity.code))) {
            ToastUtil.show(entity.msg);
        }
        if (entity.data == null) {
            if (nullDataAccepted && entity.code == 200) {
                onCallback(body, 200);
            } else {
                // At or below DATA_ERROR, so it never equals ERROR or a success code.
                onCallback(body, Math.min(-Math.abs(entity.code), DATA_ERROR));
            }
        } else {
            onCallback(body, response.code());
        }
    }

    public abstract void onCallback(T t, int code);

    /**
     * The reply as a BaseEntity, or null when the body is none.
     */
    protected BaseEntity<?> entityOf(Object body) {
        return body instanceof BaseEntity ? (BaseEntity<?>) body : null;
    }

    private static boolean isSessionCode(int code) {
        return code == 302 || code == 303 || code == 304;
    }

    private boolean isHostAlive() {
        if (host == null) return true;
        Object h = host.get();
        if (h instanceof Fragment) {
            Activity activity = ((Fragment) h).getActivity();
            return activity != null && !activity.isFinishing();
        }
        if (h instanceof Activity) return !((Activity) h).isFinishing();
        return h != null;
    }

    /**
     * Toasts the server message of a failed reply (on by default).
     */
    public Tcallback<T> showToast(boolean enable) {
        toastEnabled = enable;
        return this;
    }

    /**
     * Toast switch of the SMS-code and order requests; same rule as showToast.
     */
    public Tcallback<T> showSMSToast(boolean enable) {
        return showToast(enable);
    }

    /**
     * Server codes whose message is not toasted; the caller handles them.
     */
    public Tcallback<T> setIgnoreCode(List<Integer> codes) {
        ignoreCodes = codes;
        return this;
    }

    /**
     * @param accept true: null data with server code 200 is a success (code 200)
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
