package com.talrera.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.talrera.AppTest;
import com.talrera.module.card.CollectCardActivity;
import com.talrera.module.coin.buycoin.BuyCoinNewActivity;
import com.talrera.module.customerService.DollsRecordActivity;
import com.talrera.module.dolls.dollsorder.CommitOrderActivity;
import com.talrera.module.dolls.dollsorder.OrderDetailActivity;
import com.talrera.module.main.HomeActivity;
import com.talrera.module.main.WebViewActivity;
import com.talrera.module.order.OrderActivity;
import com.talrera.module.wawaList.WaWaListActivity;
import com.talrera.module.wawajiLive.WaWaLiveRoomActivity;
import com.talrera.util.APPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The app:// links the program follows (home items, banners, notices, pages) open their screens. */
public class RouterTest extends AppTest {

    @Test
    public void linksOpenTheirScreens() throws Exception {
        signIn("13800000901");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Object[][] routes = {
                {"app://listOrRoom&dollId=1", WaWaListActivity.class, "doll", "1"},
                {"app://listOrRoom?dollId=2", WaWaListActivity.class, "doll", "2"},
                {"app://dollRoomPage?dollId=4", WaWaListActivity.class, "doll", "4"},
                {"app://newPay", BuyCoinNewActivity.class, null, null},
                {"app://myWallet", BuyCoinNewActivity.class, null, null},
                {"app://submitOrderPage", CommitOrderActivity.class, null, null},
                {"app://orderInfoPage?orderid=12", OrderDetailActivity.class, "order_id", "12"},
                {"app://orderInfoPage", OrderActivity.class, null, null},
                {"app://gameRecordList", DollsRecordActivity.class, null, null},
                {"app://jump_dollpage", HomeActivity.class, null, null},
                {"https://h5.example/view?name=x", WebViewActivity.class, "url", "https://h5.example/view?name=x"},
        };
        for (Object[] r : routes) {
            APPUtils.jumpUrl(home, (String) r[0]);
            Intent next = shadowOf(home).getNextStartedActivity();
            assertNotNull((String) r[0], next);
            assertEquals((String) r[0], ((Class<?>) r[1]).getName(), next.getComponent().getClassName());
            if (r[2] != null) assertEquals((String) r[0], r[3], next.getStringExtra((String) r[2]));
        }

        // These two fetch from the server before opening; a user's next tap comes after the
        // screens' double-tap guard (1 s).
        for (String url : new String[]{"app://cardPage", "app://jumpRoom?roomId=201&dollId=2"}) {
            Thread.sleep(1000);
            APPUtils.jumpUrl(home, url);
            Intent[] next = new Intent[1];
            waitFor(() -> (next[0] = shadowOf(home).getNextStartedActivity()) != null);
            assertEquals(url.contains("card") ? CollectCardActivity.class.getName() : WaWaLiveRoomActivity.class.getName(),
                    next[0].getComponent().getClassName());
        }
    }
}
