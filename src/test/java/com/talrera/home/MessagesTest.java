package com.talrera.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.talrera.AppTest;
import com.talrera.bean.account.Account;
import com.talrera.bean.im.UserEventAward;
import com.talrera.compose.im.IMClient;
import com.talrera.constant.MyConstants;
import com.talrera.module.app.App;
import com.talrera.module.common.MessageDialog;
import com.talrera.module.dolls.dollsorder.OrderDetailActivity;
import com.talrera.module.main.HomeActivity;
import com.talrera.module.main.UserEventAwardDialog;
import com.talrera.module.notice.InformActivity;
import com.talrera.module.notice.MsgCenterActivity;
import com.talrera.module.notice.NoticeActivtiy;
import com.talrera.module.wawaList.WaWaListActivity;
import com.talrera.repository.AppDatabase;
import com.talrera.wawaji.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** A system message from the server lights the home dot, counts in the message centre and opens its link. */
public class MessagesTest extends AppTest {

    @Test
    public void noticeArrivesAndOpensItsLink() throws Exception {
        Account me = signIn("13800002401");
        App.mContext.onAfterHandler();
        waitFor(() -> MyConstants.IM_PORT == server.imPort());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitFor(() -> IMClient.getIns().isIMConnected());
        View dot = home.findViewById(R.id.ahj);
        assertEquals(View.INVISIBLE, dot.getVisibility());

        assertEquals(true, server.sendNotice(me.data.userId, "notification", "发货通知", "你的小熊公仔已发货", "app://orderInfoPage?orderid=77"));
        waitFor(() -> dot.getVisibility() == View.VISIBLE);
        home.findViewById(R.id.ya).performClick();
        Activity centre = opened(home);
        assertEquals(MsgCenterActivity.class, centre.getClass());
        View root = centre.getWindow().getDecorView();
        waitFor(() -> shown(root, "发货通知") != null);
        RecyclerView rows = centre.findViewById(R.id.a7x);
        assertEquals("1", ((TextView) rows.getChildAt(0).findViewById(R.id.aqr)).getText().toString());

        BrowseTest.tapRow(shown(root, "通知消息"));
        Activity inform = opened(centre);
        assertEquals(InformActivity.class, inform.getClass());
        waitFor(() -> AppDatabase.getInstance(App.mContext).unreadDao().get(me.data.userId, "notification").getUnread() == 0);
        View list = inform.findViewById(R.id.a4o);
        waitFor(() -> shown(list, "你的小熊公仔已发货") != null);
        BrowseTest.tapRow(shown(list, "发货通知"));
        Intent order = shadowOf(inform).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("77", order.getStringExtra("order_id"));

        NoticeActivtiy notices = Robolectric.buildActivity(NoticeActivtiy.class).setup().get();
        waitFor(() -> shown(notices.getWindow().getDecorView(), "发货通知") != null);
    }

    @Test
    public void noticeSwitchPromptShowsOnceWhileNotificationsAreOff() throws Exception {
        signIn("13800002402");
        shadowOf(App.mContext.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        MsgCenterActivity first = Robolectric.buildActivity(MsgCenterActivity.class).setup().get();
        waitFor(() -> first.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof MessageDialog));
        MsgCenterActivity again = Robolectric.buildActivity(MsgCenterActivity.class).setup().get();
        waitFor(() -> true);
        assertEquals(false, again.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof MessageDialog));
    }

    /** An event award's dialog that the system recreates, on a screen that keeps its dialogs, still opens the award's link. */
    @Test
    public void eventAwardOpensItsLinkAfterARecreation() throws Exception {
        signIn("13800002403");
        UserEventAward.UserAward award = new UserEventAward.UserAward();
        award.url = "app://listOrRoom&dollId=2";
        ActivityController<AppCompatActivity> screen = Robolectric.buildActivity(AppCompatActivity.class).setup();
        UserEventAwardDialog.newInstance(award).showAllowingLoss(screen.get().getSupportFragmentManager(), "award");
        waitFor(() -> true);
        screen.recreate();
        Fragment again = screen.get().getSupportFragmentManager().findFragmentByTag("award");
        waitFor(() -> again.getView() != null);
        tap(again.getView().findViewById(R.id.ex));
        Intent rooms = shadowOf(screen.get()).getNextStartedActivity();
        assertEquals(WaWaListActivity.class.getName(), rooms.getComponent().getClassName());
        assertEquals("2", rooms.getStringExtra("doll"));
    }
}
