package com.talrera.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.talrera.AppTest;
import com.talrera.bean.other.InviteBean;
import com.talrera.home.WebPageTest;
import com.talrera.module.app.App;
import com.talrera.module.common.adapter.RecyclerAdapter;
import com.talrera.module.invitationcode.inputinvitationcode.InputInvitationCodeActivity;
import com.talrera.module.inviteqrcode.InviteQRCodeActivity;
import com.talrera.module.inviteqrcode.InvitedGuysActivity;
import com.talrera.module.main.HomeActivity;
import com.talrera.module.mentorship.ShareActivity;
import com.talrera.wawaji.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.time.LocalDate;
import java.time.Year;

import standin.Store;

/** Entering a friend's invite code (the friend's list then shows it); a share reported; the
 *  recruit page's QR code and its share. */
public class InviteTest extends AppTest {

    /** Me → 邀请好友 opens the invite page with the user's code; its right-top "填写邀请码" opens the
     *  code screen, where a friend's code entered, 邀请好友 opens the invite card, and that the invited friends. */
    @Test
    public void invitePageLeadsToTheInviteScreens() throws Exception {
        String friend = signIn("13800002206").data.userId;
        String me = signIn("13800002205").data.userId;
        HomeActivity home = open(HomeActivity.class, new Intent());
        home.setTab(HomeActivity.TAB_ME);
        waitFor(() -> home.findViewById(R.id.aj4) != null && home.findViewById(R.id.aj4).isShown());
        tap(home.findViewById(R.id.aj4));
        Activity web = opened(home);
        ShadowWebView page = WebPageTest.page(web);
        waitFor(() -> page.getLastLoadedUrl() != null);
        String html = WebPageTest.fetch(page);
        assertTrue(html, html.contains("我的邀请码：" + me) && html.contains("client.share("));
        WebPageTest.client(page).getSource(html);
        TextView right = web.findViewById(R.id.amq);
        waitFor(() -> "填写邀请码".contentEquals(right.getText()));
        tap(right);
        InputInvitationCodeActivity code = open(InputInvitationCodeActivity.class, shadowOf(web).getNextStartedActivity());
        waitFor(() -> code.findViewById(R.id.ag5).isShown());
        ((EditText) code.findViewById(R.id.mp)).setText(friend);         // a friend's code entered,
        tap(code.findViewById(R.id.ag5));
        waitFor(() -> code.findViewById(R.id.aj7).isShown());              // 邀请好友 is offered
        tap(code.findViewById(R.id.aj7));
        InviteQRCodeActivity card = open(InviteQRCodeActivity.class, shadowOf(code).getNextStartedActivity());
        waitFor(() -> { tap(card.findViewById(R.id.as6)); return shadowOf(card).peekNextStartedActivity() != null; });
        assertEquals(InvitedGuysActivity.class.getName(), shadowOf(card).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void enterAFriendsCode() throws Exception {
        String friend = signIn("13800002201").data.userId;
        String me = signIn("13800002202").data.userId;
        InputInvitationCodeActivity a = Robolectric.buildActivity(InputInvitationCodeActivity.class).setup().get();
        View form = a.findViewById(R.id.a63), done = a.findViewById(R.id.y6);
        waitFor(() -> form.getVisibility() == View.VISIBLE);
        ((EditText) a.findViewById(R.id.mp)).setText(me);                 // one's own code is refused
        a.findViewById(R.id.ag5).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(View.VISIBLE, form.getVisibility());
        ((EditText) a.findViewById(R.id.mp)).setText(friend);
        a.findViewById(R.id.ag5).performClick();
        waitFor(() -> done.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, form.getVisibility());
        assertEquals(friend, server.store.users.get(me).invitedBy);

        signIn("13800002201");                                          // the friend's list shows when
        InvitedGuysActivity guys = open(InvitedGuysActivity.class, null);
        RecyclerView list = guys.findViewById(R.id.a7a);
        TextView[] time = new TextView[1];
        waitFor(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 1000, 2000);
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
            return row != null && (time[0] = row.itemView.findViewById(R.id.time)) != null && time[0].length() > 0;
        });
        assertTrue(time[0].getText().toString(), time[0].getText().toString().startsWith(Year.now() + "-"));
    }

    /** More friends than a screenful: scrolled to the end, the list shows each of them once. */
    @Test
    public void everyInvitedFriendShowsOnce() throws Exception {
        String me = signIn("13800002207").data.userId;
        synchronized (server.store) {
            for (int i = 0; i < 25; i++) {
                Store.User friend = server.store.userByPhone("139000022" + (10 + i));
                friend.invitedBy = me;
                friend.inviteTime = System.currentTimeMillis();
            }
        }
        InvitedGuysActivity guys = open(InvitedGuysActivity.class, null);
        RecyclerView list = guys.findViewById(R.id.a7a);
        @SuppressWarnings("unchecked")
        RecyclerAdapter<InviteBean.InviteList> adapter = (RecyclerAdapter<InviteBean.InviteList>) list.getAdapter();
        waitFor(() -> adapter.getDataSize() > 0);
        long end = System.currentTimeMillis() + 2000;
        waitFor(5000, () -> {                                             // scrolled to the end
            list.measure(0, 0);
            list.layout(0, 0, 1000, 2000);
            list.scrollToPosition(adapter.getItemCount() - 1);
            return System.currentTimeMillis() > end;
        });
        assertEquals(25, adapter.getDataSize());
        assertEquals(25, adapter.getData().stream().map(InviteBean.InviteList::getNick).distinct().count());
    }

    /** A finished share (the share SDK's listener) is reported; the day's first gives coins. */
    @Test
    public void aShareIsReportedAndRewarded() throws Exception {
        Store.User user = server.store.users.get(signIn("13800002204").data.userId);
        long coins = user.coins;
        InviteQRCodeActivity a = open(InviteQRCodeActivity.class, null);
        a.onComplete("ok");
        waitFor(() -> String.valueOf(coins + server.store.shareCoins).equals(App.myAccount.data.amount));
        assertEquals(1, (int) user.shares.get(LocalDate.now().toEpochDay()));
    }

    @Test
    public void recruitQrCodeCarriesTheShareLink() throws Exception {
        String me = signIn("13800002203").data.userId;
        ShareActivity a = Robolectric.buildActivity(ShareActivity.class).setup().get();
        ImageView qr = a.findViewById(R.id.ul);
        waitFor(() -> qr.getDrawable() != null);
        Bitmap bmp = ((BitmapDrawable) qr.getDrawable()).getBitmap();
        int[] px = new int[bmp.getWidth() * bmp.getHeight()];
        bmp.getPixels(px, 0, bmp.getWidth(), 0, 0, bmp.getWidth(), bmp.getHeight());
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bmp.getWidth(), bmp.getHeight(), px)))).getText();
        assertTrue(text, text.endsWith("/recruit?teacher_id=" + me + "&app=master&from_type=Android"));
        a.findViewById(R.id.du).performClick();                          // share to WeChat: not available
        android.app.Activity wx = opened(a);
        assertTrue(wx.isFinishing());
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());      // WeChat not installed
    }
}
