/*
 * Supplies "0" for reqWechatConfigV2's value when bit 1 of mask is set, then returns the service's
 * Call. With a non-null handler it passes a message to c0_2.a and returns null.
 */
package pay;

import com.talrera.compose.pay.PayService;
import com.xiaomi.push.c0_2;

import retrofit2.Call;

// Bridge for calls to PayService.reqWechatConfigV2 that rely on its Kotlin default argument.
public final class PayServiceDefaults {
    public static Call reqWechatConfigV2Defaults(PayService payService, String value, int mask, Object handler) {
        if (handler == null) {
            if ((mask & 1) != 0) {
                value = "0";
            }
            return payService.reqWechatConfigV2(value);
        }
        c0_2.a("Super calls with default arguments not supported in this target, function: reqWechatConfigV2");
        return null;
    }
}
