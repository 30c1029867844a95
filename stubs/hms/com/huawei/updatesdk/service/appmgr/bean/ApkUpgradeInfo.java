// Plain stand-in for Huawei Mobile Services (sign-in, in-app purchase, app update; not rebuilt):
// HMS is never available here, so sign-in answers "not signed in" and nothing is ever paid.
package com.huawei.updatesdk.service.appmgr.bean;

import java.io.Serializable;

/** Details of an available update; none is ever found here. */
public class ApkUpgradeInfo implements Serializable {
}
