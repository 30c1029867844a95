// Plain stand-in for Huawei Mobile Services (sign-in, in-app purchase, app update; not rebuilt):
// HMS is never available here, so sign-in answers "not signed in" and nothing is ever paid.
package com.huawei.hms.support.account.request;

public class AccountAuthParamsHelper {
    private boolean idToken;

    public AccountAuthParamsHelper() {
    }

    public AccountAuthParamsHelper(AccountAuthParams params) {
        this.idToken = params.idToken;
    }

    public AccountAuthParamsHelper setIdToken() {
        idToken = true;
        return this;
    }

    public AccountAuthParams createParams() {
        return new AccountAuthParams(idToken);
    }
}
