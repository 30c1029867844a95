/*
 * Receives the final result of one payment from a PayChannel.
 */
package com.talrera.pay;

import com.talrera.bean.pay.QueryOrderInfo;

public interface PayCallback {
    void onPayDone(boolean success, String orderId, QueryOrderInfo info);
}
