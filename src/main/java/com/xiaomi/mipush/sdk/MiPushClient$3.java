/*
 * Builds a ClientInfoUpdate packet for the configured app id and sends it through PushSender as a
 * Notification, unless m.d() is true or neither j.f nor bb's check passes. The packet's extras are
 * filled in order: imei_md5, then whatever bb adds, then space_id.
 */
package com.xiaomi.mipush.sdk;

import android.text.TextUtils;

import com.xiaomi.push.bb;
import com.xiaomi.push.bq;
import com.xiaomi.push.hq;
import com.xiaomi.push.ia;
import com.xiaomi.push.ip;

import java.util.HashMap;

final class MiPushClient$3 implements Runnable {
    MiPushClient$3() {
    }

    @Override // java.lang.Runnable
    public void run() {
        if (com.xiaomi.push.m.d()) {
            return;
        }
        if (com.xiaomi.push.j.f(MiPushClient.sContext) != null || bb.a(MiPushClient.sContext).a()) {
            ip packet = new ip();
            packet.b(ConfigManager.getInstance(MiPushClient.sContext).getAppId());
            packet.c(ia.ClientInfoUpdate.value);
            packet.a(com.xiaomi.push.service.aw.a());
            // The extras map must exist before the puts below and before bb receives it.
            packet.a(new HashMap());
            String imeiMd5 = "";
            String deviceId = com.xiaomi.push.j.f(MiPushClient.sContext);
            if (!TextUtils.isEmpty(deviceId)) {
                imeiMd5 = "" + bq.a(deviceId);
            }
            String additionalId = com.xiaomi.push.j.h(MiPushClient.sContext);
            // The additional id is appended only after a hashed value, so hash "h" and id "x" give
            // "h,x", while an empty deviceId omits imei_md5 even when additionalId is set.
            if (!TextUtils.isEmpty(imeiMd5) && !TextUtils.isEmpty(additionalId)) {
                imeiMd5 = imeiMd5 + "," + additionalId;
            }
            if (!TextUtils.isEmpty(imeiMd5)) {
                packet.getExtra().put("imei_md5", imeiMd5);
            }
            bb.a(MiPushClient.sContext).a(packet.getExtra());
            com.xiaomi.push.j.a(MiPushClient.sContext, packet.packetId);
            int spaceId = com.xiaomi.push.j.a();
            // A negative spaceId leaves space_id out, so zero is still sent.
            if (spaceId >= 0) {
                packet.getExtra().put("space_id", Integer.toString(spaceId));
            }
            PushSender.getInstance(MiPushClient.sContext).send(packet, hq.Notification, false, null);
        }
    }
}
