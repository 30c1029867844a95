package com.talrera.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;


import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.talrera.AppTest;
import com.talrera.bean.account.Account;
import com.talrera.module.app.App;
import com.talrera.module.card.CardAlbumActivity;
import com.talrera.module.card.CardAlbumFragment;
import com.talrera.module.card.CollectCardActivity;
import com.talrera.module.card.CollectCardIdentifyDialog;
import com.talrera.module.card.CollectCardTaskDialog;
import com.talrera.module.main.HomeActivity;
import com.talrera.util.NoFastClickUtils;
import com.talrera.wawaji.R;
import com.robinhood.ticker.TickerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import standin.Store;

/** A caught doll is a chip of its card; the player unlocks the card and gets its reward. */
public class CollectCardTest extends AppTest {

    @Test
    public void unlocksTheCardOfACaughtDoll() throws Exception {
        Account account = signIn("13800002101");
        caught(account, 1);

        CollectCardActivity cards = openCards();
        waitFor(() -> shown(cards.getWindow().getDecorView(), "解锁啦！") != null);
        NoFastClickUtils.lastNoDelayClickTime = 0; // a tap a while after the one that opened the page
        ((View) shown(cards.getWindow().getDecorView(), "解锁啦！").getParent()).performClick();

        waitFor(() -> cards.getSupportFragmentManager().findFragmentByTag("card") != null);
        View card = cards.getSupportFragmentManager().findFragmentByTag("card").getView();
        TextView desc = card.findViewById(R.id.ah2);
        assertEquals("解锁：小熊公仔，奖励5乐币", desc.getText().toString());
        assertEquals(1, (int) server.store.users.get(account.data.userId).cardGrade.get(1));
        assertEquals(55, server.store.users.get(account.data.userId).coins);
        // The list's card flies, grown, to the centre of the window (its copy hides it meanwhile).
        View flying = card.findViewById(R.id.no);
        waitFor(() -> flying.getScaleX() > 1 && flying.getX() > 0);
        assertEquals(View.INVISIBLE, cards.findViewById(R.id.i0).getVisibility());

        // The album shows the unlocked card with its name.
        tap(cards.findViewById(R.id.r7));
        CardAlbumActivity album = (CardAlbumActivity) opened(cards);
        waitFor(() -> shown(album.getWindow().getDecorView(), "小熊公仔") != null);
        assertNull(shown(album.getWindow().getDecorView(), "？？？？"));
    }

    @Test
    public void takesTheDailyChipsAndIdentifiesThem() throws Exception {
        Account account = signIn("13800002102");
        caught(account, 1);
        Store.User u = server.store.users.get(account.data.userId);
        u.cardChips = 5;

        CollectCardActivity cards = openCards();
        waitFor(() -> cards.findViewById(R.id.ut).isShown()); // a day's chips wait to be taken
        tap(cards.findViewById(R.id.ra));
        waitFor(() -> dialog(cards, CollectCardTaskDialog.class) != null && shown(dialog(cards, CollectCardTaskDialog.class), "可领取") != null);
        tap(shown(dialog(cards, CollectCardTaskDialog.class), "可领取"));
        waitFor(() -> shown(dialog(cards, CollectCardTaskDialog.class), "已领取") != null);
        assertEquals(10, u.cardChips);
        ((DialogFragment) fragment(cards, CollectCardTaskDialog.class)).dismiss();

        // Ten chips become chips of the series' cards, first of the card that has the fewest (the
        // dialog reveals them halfway through an animation, which Robolectric doesn't play).
        tap(cards.findViewById(R.id.sz));
        waitFor(() -> dialog(cards, CollectCardIdentifyDialog.class) != null);
        View identify = dialog(cards, CollectCardIdentifyDialog.class);
        tap(identify.findViewById(R.id.aiz));
        waitFor(() -> u.cardChips == 0 && "0".equals(((TickerView) identify.findViewById(R.id.afx)).getText()));
        int[] got = server.store.dolls.stream().filter(d -> d.typeId.equals("1"))
                .mapToInt(d -> u.cardIdentified.getOrDefault(d.dollId, 0)).toArray();
        assertEquals(10, java.util.Arrays.stream(got).sum());                       // spread over the series' cards
        assertTrue(java.util.Arrays.stream(got).max().getAsInt() - java.util.Arrays.stream(got).min().getAsInt() <= 1);
    }

    @Test
    public void closesTheTaskListBeforeItArrives() throws Exception {
        caught(signIn("13800002103"), 1);
        CollectCardActivity cards = openCards();
        waitFor(() -> shown(cards.getWindow().getDecorView(), "解锁啦！") != null);
        synchronized (server.store) { // the stand-in answers only after the player has closed the list
            tap(cards.findViewById(R.id.ra));
            waitFor(() -> dialog(cards, CollectCardTaskDialog.class) != null);
            ((DialogFragment) fragment(cards, CollectCardTaskDialog.class)).dismiss();
            waitFor(() -> fragment(cards, CollectCardTaskDialog.class) == null);
        }
        answered();
        assertNull(fragment(cards, CollectCardTaskDialog.class));
    }

    @Test
    public void leavesTheAlbumBeforeItArrives() throws Exception {
        caught(signIn("13800002104"), 1);
        CollectCardActivity cards = openCards();
        waitFor(() -> shown(cards.getWindow().getDecorView(), "解锁啦！") != null);
        ActivityController<CardAlbumActivity> album;
        synchronized (server.store) { // the stand-in answers only after the player has left the album
            tap(cards.findViewById(R.id.r7));
            album = Robolectric.buildActivity(CardAlbumActivity.class, shadowOf(cards).getNextStartedActivity()).setup();
            waitFor(() -> album.get().getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof CardAlbumFragment && f.isResumed()));
            album.get().onBackPressed();
            album.pause().stop().destroy();
        }
        answered(); // back on the card page, which still shows
        assertTrue(shown(cards.getWindow().getDecorView(), "解锁啦！") != null);
    }

    /** Lets the replies the stand-in held back reach the app. */
    private static void answered() {
        waitFor(() -> App.mContext.okHttpClient.dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A doll the player caught today. */
    private static void caught(Account account, int dollId) {
        Store.Catch c = new Store.Catch();
        c.catchId = String.valueOf(server.store.newId());
        c.userId = account.data.userId;
        c.dollId = dollId;
        c.time = System.currentTimeMillis();
        synchronized (server.store) { server.store.catches.put(c.catchId, c); }
    }

    /** The card page, from the me tab. */
    private static CollectCardActivity openCards() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent().putExtra("pos", 4)).setup().get();
        waitFor(() -> home.findViewById(R.id.ag4) != null && home.findViewById(R.id.ag4).isShown());
        NoFastClickUtils.lastNoDelayClickTime = 0; // a fresh process's tap guard (it is static)
        tap(home.findViewById(R.id.ag4));
        return (CollectCardActivity) opened(home);
    }

    private static Fragment fragment(CollectCardActivity cards, Class<?> type) {
        for (Fragment f : cards.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return f;
        return null;
    }

    private static View dialog(CollectCardActivity cards, Class<?> type) {
        Fragment f = fragment(cards, type);
        return f == null || ((DialogFragment) f).getDialog() == null ? null : ((DialogFragment) f).getDialog().getWindow().getDecorView();
    }
}
