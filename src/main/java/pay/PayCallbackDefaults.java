/*
 * Fills in Kotlin default values for the third argument of two PayCallback methods, then forwards
 * the call. A non-null handler skips the call and passes a message naming the method to c0_2.a
 * instead.
 */
package pay;

import androidx.fragment.app.FragmentActivity;

import com.talrera.compose.bean.PayReq;
import com.talrera.compose.pay.PayCallback;
import com.xiaomi.push.c0_2;

// Bridges for calls to PayCallback methods that rely on Kotlin default arguments.
public final class PayCallbackDefaults {
    public static void onCreateOrderDefaults(PayCallback payCallback, PayReq payReq, String text, boolean flag, int mask, Object handler) {
        if (handler == null) {
            // Bit value 4 of mask marks the flag as omitted: mask 4 forces true whatever flag was
            // passed, while mask 0 keeps the caller's flag.
            if ((mask & 4) != 0) {
                flag = true;
            }
            payCallback.onCreateOrder(payReq, text, flag);
            return;
        }
        c0_2.a("Super calls with default arguments not supported in this target, function: onCreateOrder");
    }

    public static void onPayH5Defaults(PayCallback payCallback, FragmentActivity fragmentActivity, String text, boolean flag, int mask, Object handler) {
        if (handler == null) {
            // Same bit, but here the default is false.
            if ((mask & 4) != 0) {
                flag = false;
            }
            payCallback.onPayH5(fragmentActivity, text, flag);
            return;
        }
        c0_2.a("Super calls with default arguments not supported in this target, function: onPayH5");
    }
}
