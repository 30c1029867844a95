// Plain stand-in for Huawei Mobile Services (sign-in, in-app purchase, app update; not rebuilt):
// HMS is never available here, so sign-in answers "not signed in" and nothing is ever paid.
package com.huawei.hms.api;

public class ConnectionResult {
    public static final int SUCCESS = 0;
    public static final int SERVICE_MISSING = 1;
}
