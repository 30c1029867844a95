package com.talrera.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talrera.bean.account.Account;
import com.talrera.compose.bean.ShareParams;
import com.talrera.compose.share.WxShareActivity;
import com.talrera.module.coin.buycoin.PayAgentActivity;
import com.talrera.wawaji.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.text.SimpleDateFormat;
import java.util.Date;

import standin.Store;

/** Pay for me lists the coin products and shares a WeChat link for the one chosen, for a friend to pay. */
public class PayAgentTest extends ShopTest {

    @Test
    public void sharesALinkForTheChosenProduct() throws Exception {
        signIn("13800001201");
        PayAgentActivity agent = Robolectric.buildActivity(PayAgentActivity.class).setup().get();
        RecyclerView list = agent.findViewById(R.id.a3c);
        waitFor(() -> texts(list).contains("￥98"));
        assertEquals("50", ((TextView) agent.findViewById(R.id.a_4)).getText().toString());
        assertTrue(agent.findViewById(R.id.a_4).isShown() && !agent.findViewById(R.id.vj).isShown()); // c4's show views stay gone
        assertEquals("￥30", ((TextView) list.getChildAt(1).findViewById(R.id.aey)).getText().toString());
        assertTrue(list.getChildAt(0).findViewById(R.id.dy).isActivated());

        list.getChildAt(1).findViewById(R.id.dy).performClick();
        waitFor(() -> list.getChildAt(1).findViewById(R.id.dy).isActivated());
        agent.findViewById(R.id.eq).performClick();

        Intent share = shadowOf(agent).getNextStartedActivity();
        assertEquals(WxShareActivity.class.getName(), share.getComponent().getClassName());
        ShareParams params = (ShareParams) share.getSerializableExtra("params");
        assertTrue(params.getSiteUrl(), params.getSiteUrl().endsWith("&id=2"));
    }

    /** The records screen lists what friends paid, as the server keeps it (it opens on its loading row). */
    @Test
    public void listsWhatFriendsPaid() throws Exception {
        Account me = signIn("13800001202");
        server.store.users.get(me.data.userId).paidForMe.add(new Store.PaidForMe("好友甲", "", 1700000000L, 300));
        PayAgentActivity agent = Robolectric.buildActivity(PayAgentActivity.class).setup().get();
        agent.findViewById(R.id.d8).performClick();
        Activity records = opened(agent);
        waitFor(() -> shown(records.getWindow().getDecorView(), "好友甲") != null);
        assertEquals("代付记录", ((TextView) records.findViewById(R.id.adm)).getText().toString());
        assertTrue(texts(records.getWindow().getDecorView()).contains("好友甲|" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                .format(new Date(1700000000000L)) + "|+300乐币|"));
    }
}
