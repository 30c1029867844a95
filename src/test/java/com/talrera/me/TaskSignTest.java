package com.talrera.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.talrera.AppTest;
import com.talrera.module.card.CollectCardActivity;
import com.talrera.module.coin.buycoin.PayCoinNewDialog;
import com.talrera.module.main.HomeActivity;
import com.talrera.module.main.MainFragment;
import com.talrera.module.main.WebViewActivity;
import com.talrera.module.task.TaskActivity;
import com.talrera.module.wawaList.WaWaListActivity;
import com.talrera.util.NoFastClickUtils;
import com.talrera.view.dialog.LoginSignDialog;
import com.talrera.view.dialog.SignChargeDialog;
import com.talrera.wawaji.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import standin.Store;

/** The home page's sign-in dialog signs today (and shows the sign-in offer when the server has one),
 *  then the task screen pays the daily sign task, and a task to do opens its place. */
public class TaskSignTest extends AppTest {

    @Test
    public void signInThenClaimTheSignTask() throws Exception {
        String userId = signIn("13800002001").data.userId;
        Store.User user = server.store.users.get(userId);
        Fragment dialog = signDialog();
        long coins = user.coins;
        signToday(dialog);
        TextView reward = dialog.getView().findViewById(R.id.ah2);
        waitFor(() -> reward.getText().length() > 0);
        assertEquals("金币x10", reward.getText().toString());
        assertEquals(coins + 10, user.coins);

        TextView signTask = taskButton(open(TaskActivity.class, null), 0, 0);
        assertEquals("领取", signTask.getText().toString());
        tap(signTask);
        waitFor(() -> "已领取".equals(signTask.getText().toString()));
        assertEquals(coins + 20, user.coins);
        assertTrue(user.bills.get(0).title.contains("每日签到"));
    }

    /** A second tap on today's card before the reply signs nothing more: no second request, refused by the server. */
    @Test
    public void aSecondTapBeforeTheReplySignsOnce() throws Exception {
        signIn("13800002006");
        Fragment dialog = signDialog();
        signToday(dialog);
        ((RecyclerView) dialog.getView().findViewById(R.id.a86)).findViewHolderForAdapterPosition(0).itemView.performClick();
        TextView reward = dialog.getView().findViewById(R.id.ah2);
        waitFor(() -> reward.getText().length() > 0);
        long end = System.currentTimeMillis() + 1000;   // time for a second reply, were there one
        waitFor(() -> System.currentTimeMillis() > end);
        assertFalse(ShadowToast.showedToast("今天已经签到过了"));
    }

    /** With a sign-in offer on the server (a product of its own), signing opens the offer; paying for it
     *  leaves an unpaid order of the offer. */
    @Test
    public void signingShowsTheSignInOffer() throws Exception {
        server.store.signOffer = new Store.Product("31", 30, 300, 50);
        server.store.signCoin = 20;
        try {
            String userId = signIn("13800002003").data.userId;
            Fragment dialog = signDialog();
            signToday(dialog);
            Fragment[] offer = new Fragment[1];
            waitFor(() -> (offer[0] = dialog.getChildFragmentManager().getFragments().stream()
                    .filter(d -> d instanceof SignChargeDialog && d.getView() != null).findFirst().orElse(null)) != null);
            assertEquals("充值30元膨胀", ((TextView) offer[0].getView().findViewById(R.id.alc)).getText().toString());
            tap(offer[0].getView().findViewById(R.id.alc));
            Fragment[] pay = new Fragment[1];
            waitFor(() -> (pay[0] = dialog.getActivity().getSupportFragmentManager().getFragments().stream()
                    .filter(d -> d instanceof PayCoinNewDialog && d.getView() != null).findFirst().orElse(null)) != null);
            tap(pay[0].getView().findViewById(R.id.ao2));
            waitFor(() -> server.store.payOrders.values().stream().anyMatch(o -> o.userId.equals(userId)));
            Store.PayOrder order = server.store.payOrders.values().stream().filter(o -> o.userId.equals(userId)).findFirst().get();
            assertEquals("31 30 false", order.productId + " " + order.rmb + " " + order.paid);
        } finally {
            server.store.signOffer = null;
            server.store.signCoin = 0;
        }
    }

    /** "去完成" opens the place the task's link names (the share task: a doll's rooms; the invite task: the invite page). */
    @Test
    public void goDoATaskOpensItsPlace() throws Exception {
        signIn("13800002004");
        TaskActivity tasks = open(TaskActivity.class, null);
        TextView shareTask = taskButton(tasks, 0, 1);
        assertEquals("去完成", shareTask.getText().toString());
        tap(shareTask);
        assertEquals(WaWaListActivity.class, opened(tasks).getClass());

        TextView inviteTask = taskButton(tasks, 2, 1);
        assertEquals("去完成", inviteTask.getText().toString());
        NoFastClickUtils.lastNoDelayClickTime = 0;
        tap(inviteTask);
        Intent page = shadowOf(tasks).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("url"), page.getStringExtra("url").endsWith("/view?name=invite_friends.html#/invite"));
    }

    /** A task whose link is the card screen opens it: the task's tap is checked once, not again. */
    @Test
    public void cardTaskOpensTheCardScreen() throws Exception {
        signIn("13800002005");
        String link = server.store.taskLinks.put("daily_share", "app://cardCollect");
        try {
            TaskActivity tasks = open(TaskActivity.class, null);
            tap(taskButton(tasks, 0, 1));
            assertEquals(CollectCardActivity.class, opened(tasks).getClass());
        } finally {
            server.store.taskLinks.put("daily_share", link);
        }
    }

    private static Fragment signDialog() {
        HomeActivity home = open(HomeActivity.class, null);
        Fragment[] dialog = new Fragment[1];
        waitFor(() -> {
            for (Fragment f : home.getSupportFragmentManager().getFragments())
                if (f instanceof MainFragment && f.isAdded())
                    dialog[0] = f.getChildFragmentManager().getFragments().stream()
                            .filter(d -> d instanceof LoginSignDialog).findFirst().orElse(null);
            return dialog[0] != null && dialog[0].getView() != null;
        });
        return dialog[0];
    }

    private static void signToday(Fragment dialog) {
        RecyclerView cards = dialog.getView().findViewById(R.id.a86);
        cards.measure(0, 0);
        cards.layout(0, 0, 1000, 1000);
        tap(cards.findViewHolderForAdapterPosition(0).itemView);   // day one: today
    }

    /** The button of a row of a tab of the task screen (0 daily, 1 weekly, 2 growth), the tab chosen. */
    private static TextView taskButton(TaskActivity tasks, int tab, int row) {
        ViewPager pages = tasks.findViewById(R.id.ask);
        waitFor(() -> pages.getAdapter() != null);
        pages.setCurrentItem(tab);
        Fragment page = ((FragmentPagerAdapter) pages.getAdapter()).getItem(tab);
        RecyclerView[] list = new RecyclerView[1];
        waitFor(() -> page.getView() != null && (list[0] = page.getView().findViewById(R.id.a7w)).getAdapter().getItemCount() > row);
        list[0].measure(0, 0);
        list[0].layout(0, 0, 1000, 2000);
        return list[0].findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.afb);
    }
}
