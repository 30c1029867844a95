package com.talrera.shop;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.talrera.bean.account.Account;
import com.talrera.module.coupon.CouponActivity;
import com.talrera.wawaji.R;

import org.junit.Test;
import org.robolectric.Robolectric;

/** J14: the player's coupons by state: usable, used, expired, with the count of each on its tab. */
public class CouponsTest extends ShopTest {

    @Test
    public void listsCouponsByState() throws Exception {
        Account me = signIn("13800001401");
        server.store.users.get(me.data.userId).coupons.get(1).used = true; // the free-postage coupon, spent

        CouponActivity coupons = Robolectric.buildActivity(CouponActivity.class).setup().get();
        ViewPager pages = coupons.findViewById(R.id.asl);
        waitFor(() -> pages.getAdapter() != null && pages.getChildCount() == 3);
        RecyclerView usable = pages.getChildAt(0).findViewById(R.id.a7a);
        waitFor(() -> usable.getChildCount() > 0 && usable.getChildAt(0).findViewById(R.id.aos) != null);
        assertEquals(1, usable.getAdapter().getItemCount());
        assertEquals("首充加赠", ((TextView) usable.getChildAt(0).findViewById(R.id.aos)).getText().toString());
        assertEquals("单次充值满6元加送20乐币", ((TextView) usable.getChildAt(0).findViewById(R.id.ahq)).getText().toString());
        waitFor(() -> texts(coupons.findViewById(R.id.a8r)).contains("已使用 1"));
        assertEquals("可使用 1|已使用 1|已失效 0|", texts(coupons.findViewById(R.id.a8r)));

        RecyclerView used = pages.getChildAt(1).findViewById(R.id.a7a);
        waitFor(() -> used.getChildCount() > 0 && used.getChildAt(0).findViewById(R.id.aos) != null);
        assertEquals("包邮券", ((TextView) used.getChildAt(0).findViewById(R.id.aos)).getText().toString());
    }
}
