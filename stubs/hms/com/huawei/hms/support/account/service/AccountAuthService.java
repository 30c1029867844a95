// Plain stand-in for Huawei Mobile Services (sign-in, in-app purchase, app update; not rebuilt):
// HMS is never available here, so sign-in answers "not signed in" and nothing is ever paid.
package com.huawei.hms.support.account.service;

import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.api.ConnectionResult;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.account.result.AuthAccount;
import com.huawei.hms.support.api.client.Status;

public class AccountAuthService {
    /** Never signed in. */
    public Task<AuthAccount> silentSignIn() {
        return Task.failed(new ApiException(new Status(ConnectionResult.SERVICE_MISSING)));
    }

    /** The HMS sign-in screen, which no app here answers. */
    public Intent getSignInIntent() {
        return new Intent("com.huawei.hms.account.signIn");
    }
}
