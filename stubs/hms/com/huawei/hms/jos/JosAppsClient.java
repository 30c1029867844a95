// Plain stand-in for Huawei Mobile Services (sign-in, in-app purchase, app update; not rebuilt):
// HMS is never available here, so sign-in answers "not signed in" and nothing is ever paid.
package com.huawei.hms.jos;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.api.ConnectionResult;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.api.client.Status;

public class JosAppsClient {
    /** Fails: HMS Core is not available. */
    public Task<Void> init(AppParams params) {
        return Task.failed(new ApiException(new Status(ConnectionResult.SERVICE_MISSING)));
    }
}
