package com.talrera.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.talrera.bean.account.Account;
import com.talrera.constant.MyConstants;
import com.talrera.module.app.App;
import com.talrera.module.common.CouponDialog;
import com.talrera.module.coupon.CouponActivity;
import com.talrera.module.main.HomeActivity;
import com.talrera.module.main.MainFragment;
import com.talrera.module.main.UserCouponDialog;
import com.talrera.wawaji.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import standin.Store;

/** The player's coupons by state: usable, used, expired, with the count of each on its tab;
 *  the home page tells of a coupon about to end and of one the server gives. */
public class CouponsTest extends ShopTest {

    @Test
    public void listsCouponsByState() throws Exception {
        Account me = signIn("13800001401");
        Store.User u = server.store.users.get(me.data.userId);
        u.coupons.get(1).used = true; // the free-postage coupon, spent
        server.store.giveCoupon(u, "限时加赠", "charge", 30, 50, 7).end = System.currentTimeMillis() / 1000 - 60; // run out

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent().putExtra("pos", 4)).setup().get();
        TextView count = home.findViewById(R.id.afh);
        waitFor(() -> count != null && "1".contentEquals(count.getText()));
        tap(home.findViewById(R.id.a5t));
        CouponActivity coupons = (CouponActivity) opened(home);
        ViewPager pages = coupons.findViewById(R.id.asl);
        waitFor(() -> pages.getAdapter() != null && pages.getChildCount() == 3);
        RecyclerView usable = pages.getChildAt(0).findViewById(R.id.a7a);
        waitFor(() -> usable.getChildCount() > 0 && usable.getChildAt(0).findViewById(R.id.aos) != null);
        assertEquals(1, usable.getAdapter().getItemCount());
        assertEquals("首充加赠", ((TextView) usable.getChildAt(0).findViewById(R.id.aos)).getText().toString());
        assertEquals("单次充值满6元加送20乐币", ((TextView) usable.getChildAt(0).findViewById(R.id.ahq)).getText().toString());
        waitFor(() -> texts(coupons.findViewById(R.id.a8r)).contains("已使用 1"));
        assertEquals("可使用 1|已使用 1|已失效 1|", texts(coupons.findViewById(R.id.a8r)));

        RecyclerView used = pages.getChildAt(1).findViewById(R.id.a7a);
        waitFor(() -> used.getChildCount() > 0 && used.getChildAt(0).findViewById(R.id.aos) != null);
        assertEquals("包邮券", ((TextView) used.getChildAt(0).findViewById(R.id.aos)).getText().toString());
    }

    /** Pulled down while the network is gone: the spinner stops and the list offers a retry. */
    @Test
    public void failedRefreshStopsTheSpinner() throws Exception {
        signIn("13800001403");
        CouponActivity coupons = open(CouponActivity.class, new Intent());
        ViewPager pages = coupons.findViewById(R.id.asl);
        waitFor(() -> pages.getAdapter() != null && pages.getChildCount() == 3);
        RecyclerView usable = pages.getChildAt(0).findViewById(R.id.a7a);
        waitFor(() -> usable.getChildCount() > 0 && usable.getChildAt(0).findViewById(R.id.aos) != null);
        SwipeRefreshLayout swipe = pages.getChildAt(0).findViewById(R.id.abi);
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        int port = server.httpPort();
        server.stop();
        try {
            ShadowToast.reset();
            swipe.setRefreshing(true);                                    // the pull
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
            waitFor(() -> "网络不给力".equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(swipe.isRefreshing());
        } finally {
            server.start(port);
        }
    }

    @Test
    public void homeTellsOfAnEndingCouponAndOfOneGiven() throws Exception {
        Account me = signIn("13800001402");
        Store.User u = server.store.users.get(me.data.userId);
        u.signDays.add(LocalDate.now().toEpochDay()); // signed in today: no sign-in pop-up first
        u.coupons.get(0).end = System.currentTimeMillis() / 1000 + 24 * 3600; // ends tomorrow
        App.mContext.onAfterHandler();
        waitFor(() -> MyConstants.IM_PORT == server.imPort());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View ending = dialog(home, CouponDialog.class);
        assertEquals("首充加赠即将到期|20乐币|充值满6.00元使用|", texts(ending).substring(0, texts(ending).indexOf("使用期限")));
        tap(ending.findViewById(R.id.a31));
        waitFor(() -> server.imOnline(me.data.userId) && MainFragment.mDialogManager.isEmpty());

        server.store.giveCoupon(u, "签到奖励", "charge", 10, 5, 7);
        View given = dialog(home, UserCouponDialog.class);
        assertEquals("获得一张充值券", ((TextView) given.findViewById(R.id.ako)).getText().toString());
        assertEquals("单次充值满10元", ((TextView) given.findViewById(R.id.ak6)).getText().toString());
    }

    /** The view of the home page's pop-up of the type, once it shows. */
    private static View dialog(HomeActivity home, Class<? extends Fragment> type) {
        View[] view = new View[1];
        waitFor(() -> {
            for (Fragment f : home.getSupportFragmentManager().getFragments())
                if (f instanceof MainFragment && f.isAdded())
                    for (Fragment d : f.getChildFragmentManager().getFragments())
                        if (type.isInstance(d) && d.getView() != null) view[0] = d.getView();
            return view[0] != null;
        });
        return view[0];
    }
}
