/*
 * Reports a Huawei account sign-in outcome: the account, or a status code.
 */
package com.talrera.compose.huawei;

import com.huawei.hms.support.account.result.AuthAccount;

public interface HmsAuthCallback {
    void onSuccess(AuthAccount account);
    void onFailure(int stateCode);
}
