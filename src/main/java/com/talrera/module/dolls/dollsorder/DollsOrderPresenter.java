/*
 * Presenter for the doll order screen, working between the inherited model and view.
 * queryOrderInfo asks the model for one order's details asynchronously. The view gets the doll
 * list only when the response code is 200, the data is present and the list is not empty. Any
 * other outcome leaves the view untouched.
 */
package com.talrera.module.dolls.dollsorder;

import com.talrera.bean.dolls.DollOrderInfoEntity;
import com.talrera.bean.other.UserDollsEntity;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.module.base.BaseCallBack;
import com.talrera.net.NetCallback;

import java.util.List;

public class DollsOrderPresenter extends IDollsOrderMVP.Presenter {

    @Override
    public void setCatchAddress(String userDollIds, String name, String phone, String province, String city, String areaName, String detail, String postcode, String email, String callingCode, String itemsIds, int item_type, int order_type) {

    }

    @Override
    public void queryOrderInfo(String orderId) {
        model.queryOrderInfo(orderId).enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<DollOrderInfoEntity>>() {
            @Override
            public void onResult(BaseEntity<DollOrderInfoEntity> bean, int code) {
                // Only 200 counts as success here. Any other code, even another 2xx code, produces
                // no view call.
                if (code == 200) {
                    DollOrderInfoEntity infoEntity = bean.data;
                    if (infoEntity != null) {
                        List<UserDollsEntity.Dolls> dolls = infoEntity.dollList;
                        // A null list and an empty list are treated the same, so showAddrInfo
                        // always receives at least one item.
                        if (dolls != null && dolls.size() > 0) {
                            DollsOrderPresenter.this.view.showAddrInfo(dolls);
                        }
                    }
                }
            }
        }));
    }
}
