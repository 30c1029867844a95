/*
 * Handles the IPv6 lookup reply for the phone login screen: it drops any queued message 500 on the
 * activity's handler, stores the reported address in App.ipv6 when the reply flags IPv6, then
 * activates the user either way.
 */
package com.talrera.module.main;

import com.talrera.bean.other.IPV6Info;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.net.Tcallback;
import com.talrera.module.app.App;
import com.talrera.util.APPUtils;
import com.talrera.util.LogUtil;

class Ipv6Callback extends Tcallback<BaseEntity<IPV6Info>> {

    PhoneLoginActivity activity;

    @Override
    public void onCallback(BaseEntity<IPV6Info> djResp, int hlCode) {
        activity.messageHandler.removeMessages(500);
        if (hlCode > 0 && djResp != null && djResp.data != null && djResp.data.ipv6) {
            App.ipv6 = djResp.data.ip;
            LogUtil.d("-ipv6----" + App.ipv6);
        }
        APPUtils.activateUser();
    }
}
