// Plain stand-in for the Meizu push SDK (a push service, not rebuilt): the base receiver and message
// types the app's receiver uses. No push service runs, so nothing is ever delivered.
package com.meizu.cloud.pushsdk.platform.message;

public class UnRegisterStatus {
}
