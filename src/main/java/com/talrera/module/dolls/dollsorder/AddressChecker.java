/*
 * Decides whether a saved address can be used without a street level and reports the answer as an
 * AddressValidate event on the EventBus, not as a return value. run() asks AddressContext to
 * prepare the region tree and observes it with the activity as lifecycle owner. When a non-empty
 * province list arrives, it walks province, then city, then county by exact name to find the
 * county id. If no county id is found, it posts invalid. Otherwise it requests the town list for
 * that county and posts valid when the county has no towns or the request fails. The result
 * reaches only subscribers that are registered when the event is posted.
 */
package com.talrera.module.dolls.dollsorder;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.talrera.bean.address.Address;
import com.talrera.bean.address.City;
import com.talrera.bean.address.County;
import com.talrera.bean.address.Province;
import com.talrera.bean.address.TownEntity;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.net.Tcallback;
import com.talrera.module.address.AddressContext;
import com.talrera.module.base.BaseActivity;
import com.talrera.util.APPUtils;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * Instances are run directly through run(); implementing Runnable lets them be handed to anything
 * that accepts one.
 */
public class AddressChecker implements Runnable {

    private final Address address;
    private BaseActivity activity;

    public AddressChecker(BaseActivity activity, Address address) {
        this.activity = activity;
        this.address = address;
    }

    @Override
    public void run() {
        AddressContext.prepareAddress();
        // Each non-empty province list this observer receives repeats the whole check and posts
        // another event.
        AddressContext.observeAddress(activity, new Observer<List<Province>>() {
            @Override
            public void onChanged(List<Province> provinces) {
                if (APPUtils.isListEmpty(provinces)) return;

                // All three names are compared with String.equals, so matching is exact and
                // case-sensitive, and a null name in the address never matches.
                String provinceName = address.getProvince();
                String cityName = address.getCity();
                String areaName = address.getArea();
                address.getTown();

                // Stays null unless province, city and county all match.
                String areaId = null;

                /******我的地址中不包含街道信息时，检查是否需要街道***********/
                //地址正确性检查
                loopProvince:
                for (Province p : provinces) {
                    // Only the first province whose name matches is examined. The labelled breaks
                    // end the whole search as soon as that province has been checked, whether or
                    // not a county was found.
                    if (p.getRegionName().equals(provinceName)) {
                        List<City> cities = p.getCityList();
                        for (City city : cities) {
                            if (city.getRegionName().equals(cityName)) {
                                List<County> areaDtoList = city.getAreaDtoList();
                                for (County county : areaDtoList) {
                                    if (county.getRegionName().equals(areaName)) {
                                        areaId = county.getId();
                                        break loopProvince;
                                    }
                                }
                                // The city matched but none of its counties did, so the search
                                // stops with areaId still null.
                                break loopProvince;
                            }
                        }
                        // The province matched but none of its cities did, so the search stops
                        // here.
                        break loopProvince;
                    }
                }

                // TextUtils.isEmpty treats both a null id and an empty id as not found.
                if (TextUtils.isEmpty(areaId)) {
                    EventBus.getDefault().post(new AddressValidate(false));
                    return;
                }

                // The town request runs asynchronously, so the event is posted later from the
                // callback.
                activity.getApi().reqTownList(areaId)
                        .enqueue(new Tcallback<BaseEntity<TownEntity>>() {
                            @Override
                            public void onCallback(BaseEntity<TownEntity> data, int state) {
                                // A positive state is taken as success. In that case the county's
                                // town list decides validity: for example, an empty list gives
                                // true, and three towns give false.
                                if (state > 0) {
                                    TownEntity downDto = data.data;
                                    // 区县下没有街道时地址有效
                                    boolean validate = downDto.getList().isEmpty();
                                    EventBus.getDefault().post(new AddressValidate(validate));
                                } else {
                                    //失败时默认地址有效
                                    EventBus.getDefault().post(new AddressValidate(true));
                                }
                            }
                        });
            }
        });

    }

    /**
     * Event payload: true means the address can be used as it is, false means it must be corrected
     * or completed.
     */
    public static class AddressValidate {
        private final boolean validate;

        public AddressValidate(boolean validate) {
            this.validate = validate;
        }

        public boolean isValidate() {
            return validate;
        }
    }
}
