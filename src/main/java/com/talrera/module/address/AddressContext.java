package com.talrera.module.address;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.talrera.bean.address.Province;
import com.talrera.bean.address.RegionWrap;
import com.talrera.module.app.App;
import com.talrera.net.DollService;
import com.tencent.mmkv.MMKV;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds the region tree (provinces, cities, counties, towns) that the address screens pick from.
 * MainFragment fills it from the server or from the cached "citys" JSON; the screens observe it.
 */
public class AddressContext {

    private static final MutableLiveData<List<Province>> provinces = new MutableLiveData<>();

    public static void setProvinces(List<Province> list) {
        provinces.postValue(list);
    }

    public static void observeAddress(LifecycleOwner owner, Observer<List<Province>> observer) {
        provinces.observe(owner, observer);
    }

    /**
     * Makes sure the tree is (being) loaded: the cached copy first, else the server's.
     */
    public static void prepareAddress() {
        List<Province> list = provinces.getValue();
        if (list != null && !list.isEmpty()) return;
        String cached = MMKV.defaultMMKV().decodeString("citys");
        if (!TextUtils.isEmpty(cached)) {
            try {
                RegionWrap wrap = new Gson().fromJson(cached, RegionWrap.class);
                if (wrap != null && wrap.data != null && wrap.data.address != null && !wrap.data.address.isEmpty()) {
                    setProvinces(wrap.data.address);
                    return;
                }
            } catch (Exception ignored) {
                // A broken cache is fetched again below.
            }
        }
        getDetaulAddress();
    }

    /**
     * Fetches the server's region tree whatever version is stored, and caches it.
     */
    public static void getDetaulAddress() {
        App.mContext.retrofit.create(DollService.class).region(App.myAccount.data.sessionId).enqueue(new Callback<RegionWrap>() {
            @Override
            public void onResponse(Call<RegionWrap> call, Response<RegionWrap> response) {
                RegionWrap wrap = response.body();
                if (wrap == null || wrap.data == null || wrap.data.address == null || wrap.data.address.isEmpty()) return;
                setProvinces(wrap.data.address);
                MMKV.defaultMMKV().encode("citys", new Gson().toJson(wrap));
            }

            @Override
            public void onFailure(Call<RegionWrap> call, Throwable t) {
            }
        });
    }
}
