package com.talrera.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talrera.compose.bean.ShareParams;
import com.talrera.compose.share.WxShareActivity;
import com.talrera.module.coin.buycoin.PayAgentActivity;
import com.talrera.wawaji.R;

import org.junit.Test;
import org.robolectric.Robolectric;

/** J12: pay for me lists the coin products and shares a WeChat link for the one chosen, for a friend to pay. */
public class PayAgentTest extends ShopTest {

    @Test
    public void sharesALinkForTheChosenProduct() throws Exception {
        signIn("13800001201");
        PayAgentActivity agent = Robolectric.buildActivity(PayAgentActivity.class).setup().get();
        RecyclerView list = agent.findViewById(R.id.a3c);
        waitFor(() -> texts(list).contains("￥98"));
        assertEquals("50", ((TextView) agent.findViewById(R.id.a_4)).getText().toString());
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
}
