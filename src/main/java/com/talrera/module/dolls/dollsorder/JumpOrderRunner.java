/*
 * Looks up one order by its id and opens the screen that matches the state of the order's first
 * doll. Calling run only enqueues the network request; the screen is opened later, in the
 * callback. No submitId and status 0 opens the commit-order screen. No submitId and any other
 * status opens the doll details screen. A non-empty submitId opens the order detail screen.
 */
package com.talrera.module.dolls.dollsorder;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.talrera.bean.dolls.DollOrderInfoEntity;
import com.talrera.bean.other.UserDollsEntity;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.net.Tcallback;
import com.talrera.module.app.App;
import com.talrera.module.myinfo.userdolls.WawaDetailsActivity;
import com.talrera.util.APPUtils;

public class JumpOrderRunner implements Runnable {

    private final Context context;
    private final String orderId;

    public JumpOrderRunner(Context context, String orderId) {
        this.context = context;
        this.orderId = orderId;
    }

    @Override
    public void run() {
        App.mContext.retrofit.create(IDollsOrderMVP.Model.class)
                .queryOrderInfo(orderId)
                .enqueue(new Tcallback<BaseEntity<DollOrderInfoEntity>>() {
                    @Override
                    public void onCallback(BaseEntity<DollOrderInfoEntity> myinfoEntityBaseEntity, int code) {
                        // A non-positive code or an empty doll list ends the callback silently, so
                        // the user stays on the current screen. Later dolls in the list are never
                        // looked at.
                        if (code > 0 && !APPUtils.isListEmpty(myinfoEntityBaseEntity.data.dollList)) {
                            UserDollsEntity.Dolls doll = myinfoEntityBaseEntity.data.dollList.get(0);
                            if (TextUtils.isEmpty(doll.submitId)) {
                                if (doll.status == 0) {
                                    CommitOrderActivity.launch(context, orderId, 1);
                                } else {
                                    context.startActivity(new Intent(context, WawaDetailsActivity.class).putExtra("doll", doll));
                                }
                            } else {
                                // goods_type is turned into a String by adding an empty string, so
                                // a value of 2 is sent as "2" under the "goods_type" key.
                                context.startActivity(new Intent(context, OrderDetailActivity.class)
                                        .putExtra("goods_type", doll.goods_type + "")
                                        .putExtra("submitId", doll.submitId)
                                );
                            }
                        }
                    }
                })
        ;

    }
}
