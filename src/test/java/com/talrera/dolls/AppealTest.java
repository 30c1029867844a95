package com.talrera.dolls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.talrera.AppTest;
import com.talrera.bean.account.Account;
import com.talrera.module.app.App;
import com.talrera.module.appeal.AppealActivity;
import com.talrera.module.customerService.DollsRecordActivity;
import com.talrera.module.dolls.dollsappeal.DollsAppealDetailActivity;
import com.talrera.module.dolls.dollsappeal.DollsAppealRecordActivity;
import com.talrera.module.main.ShareTipsDialog;
import com.talrera.wawaji.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import standin.Store;

/** The game records list a missed game; the player appeals it with a reason and a picture, which
 *  the appeal shows when it is opened again; the appeal records show when it was filed. */
public class AppealTest extends AppTest {

    @Test
    public void missedGameIsAppealed() throws Exception {
        Account me = signIn("13800001901");
        App.mContext.getDispatchAddress(); // as at the start: the upload host
        waitFor(() -> !App.qiNiuUploadUrl.isEmpty());
        Store.Game game = new Store.Game();
        game.flow = server.store.newFlow();
        game.userId = me.data.userId;
        game.roomId = "101";
        game.dollId = 1;
        game.start = System.currentTimeMillis() - 60_000;
        game.end = game.start + 30_000;
        game.result = 0;
        synchronized (server.store) { server.store.games.put(game.flow, game); }

        Activity records = Robolectric.buildActivity(DollsRecordActivity.class, new Intent(App.mContext, DollsRecordActivity.class)
                .putExtra(DollsRecordActivity.USER_ID, me.data.userId).putExtra(DollsRecordActivity.FROM, 1)).setup().get();
        waitFor(() -> shown(records.getWindow().getDecorView(), "小熊公仔") != null);
        RecyclerView rows = records.findViewById(R.id.a7a);
        rows.getChildAt(0).performClick();
        Activity appeal = opened(records);
        assertEquals(AppealActivity.class, appeal.getClass());
        waitFor(() -> shown(appeal.getWindow().getDecorView(), "爪子无力") != null);
        ((View) shown(appeal.getWindow().getDecorView(), "爪子无力").getParent()).performClick();
        pickPicture(appeal);
        tap(appeal.findViewById(R.id.anx));
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("申诉已提交，请等待审核", ShadowToast.getTextOfLatestToast());
        assertEquals(1, game.appeal);
        assertEquals("2", game.appealReasonId);
        assertEquals(4, (int) server.store.uploads.get(game.appealFiles));

        // The room's appeal entry opens the last game's appeal, now with its picture.
        Activity again = open(AppealActivity.class, new Intent(App.mContext, AppealActivity.class)
                .putExtra("roomId", "101").putExtra("machineId", "m101"));
        waitFor(() -> shown(again.getWindow().getDecorView(), "申诉状态：待处理") != null && again.findViewById(R.id.h4).isEnabled());
        tap(again.findViewById(R.id.h4));
        assertEquals(App.LOADIMAGE_URL + game.appealFiles, shadowOf(again).getNextStartedActivity().getStringExtra("data"));

        tap(records.findViewById(R.id.aeu));
        Activity appeals = open(DollsAppealRecordActivity.class, shadowOf(records).getNextStartedActivity());
        waitFor(() -> shown(appeals.getWindow().getDecorView(), "小熊公仔") != null);
        tap((View) shown(appeals.getWindow().getDecorView(), "小熊公仔").getParent());
        Activity detail = open(DollsAppealDetailActivity.class, shadowOf(appeals).getNextStartedActivity());
        waitFor(() -> shown(detail.getWindow().getDecorView(), new SimpleDateFormat("yyyy.MM.dd").format(new Date())) != null);
    }

    /** The player picks a picture for the appeal in the picture selector, after the upload tip shown
     *  the first time (storage may be read). */
    private static void pickPicture(Activity appeal) throws Exception {
        shadowOf(appeal.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        tap(appeal.findViewById(R.id.h4));
        FragmentManager fm = ((FragmentActivity) appeal).getSupportFragmentManager();
        waitFor(() -> fm.getFragments().stream().anyMatch(f -> f instanceof ShareTipsDialog && f.getView() != null));
        View tip = fm.getFragments().stream().filter(f -> f instanceof ShareTipsDialog).findFirst().get().getView();
        assertTrue(tip.findViewById(R.id.apl).getGlobalVisibleRect(new Rect()) && tip.findViewById(R.id.fj).getGlobalVisibleRect(new Rect()));
        tap(tip.findViewById(R.id.fj));
        waitFor(() -> fm.getFragments().stream().noneMatch(f -> f instanceof ShareTipsDialog));
        ShadowActivity.IntentForResult picker = shadowOf(appeal).getNextStartedActivityForResult();
        File photo = File.createTempFile("claw", ".png");
        photo.deleteOnExit();
        Files.write(photo.toPath(), new byte[]{1, 2, 3, 4});
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        media.setSandboxPath(photo.getPath());
        media.setMimeType("image/png");
        shadowOf(appeal).receiveResult(picker.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(List.of(media))));
    }
}
