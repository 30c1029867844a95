package com.talrera.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.talrera.AppTest;
import com.talrera.chandaobug.databinding.ActAlertBinding;
import com.talrera.chandaobug.dialog.AlertActivity;
import com.talrera.chandaobug.dialog.MessageEvent;
import com.talrera.chandaobug.floats.EditBitmapActivity;
import com.talrera.chandaobug.screenshot.MyConst;

import de.greenrobot.event.EventBus;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The tester's bug form opens on a screenshot; filing needs a sign-in to the tracker (its stand-in) first. */
public class BugReportTest extends AppTest {

    /** The text of the last toast (the tester tools' toasts have their own view). */
    private static String toast() {
        android.widget.Toast t = ShadowToast.getLatestToast();
        return t == null ? "" : String.valueOf(((android.widget.TextView) t.getView().findViewById(android.R.id.message)).getText());
    }

    @Test
    public void formShowsAndFilingIsRefused() {
        AlertActivity a = Robolectric.buildActivity(AlertActivity.class,
                new Intent().putExtra("filePath", "/sdcard/shot.png")).setup().get();
        ActAlertBinding form = a.viewBinding;
        assertEquals(View.VISIBLE, form.consRoot.getVisibility());
        assertEquals(View.GONE, form.consLogin.getVisibility());
        form.editBugTitle.setText("娃娃机画面卡住");
        form.tvReply.performClick();
        waitFor(() -> toast().equals("请点击登录，完成登录后才能上报"));
        assertTrue(form.tvReply.isEnabled());                  // nothing was sent
    }

    @Test
    public void bugFiledFromTheEditorWithItsPicture() {
        MyConst.srcBitmap = android.graphics.Bitmap.createBitmap(720, 1280, android.graphics.Bitmap.Config.ARGB_8888);
        EditBitmapActivity editor = open(EditBitmapActivity.class, new Intent());
        EventBus.getDefault().post(new MessageEvent(MyConst.REQUEST_SAVE_IMAGE, "", ""));   // the tool's float: 保存
        AlertActivity alert = (AlertActivity) opened(editor);
        ActAlertBinding form = alert.viewBinding;
        tap(form.loginStatus);
        form.editUser.setText("tester");
        form.editPwd.setText("wrong");
        tap(form.chandaoLgoin);
        waitFor(() -> toast().equals("登录失败，请检查您的用户名或密码是否填写正确。"));
        form.editPwd.setText("test1234");
        tap(form.chandaoLgoin);
        waitFor(() -> form.loginStatus.getText().toString().equals("tester") && form.spinner.getCount() == server.tracker.users.size());
        assertFalse(alert.isFinishing());                       // the form stays, with the tracker's assignees
        form.editBugTitle.setText("娃娃机画面卡住");
        tap(form.tvReply);
        waitFor(editor::isFinishing);                           // filed: the editor closes
        tracker.BugTracker.Bug bug = server.tracker.bugs.get(server.tracker.bugs.size() - 1);
        assertEquals("娃娃机画面卡住", bug.title);
        assertEquals("tester", bug.openedBy);
        assertEquals(1, bug.pictures.size());
        assertEquals(0x89, bug.pictures.get(0)[0] & 0xFF);       // the saved PNG
    }

    /** The tracker refuses the bug (a title of spaces): the form says why and stays; corrected, the bug is
     *  filed with its picture. */
    @Test
    public void refusedBugIsToldAndFiledAgain() {
        MyConst.srcBitmap = android.graphics.Bitmap.createBitmap(720, 1280, android.graphics.Bitmap.Config.ARGB_8888);
        EditBitmapActivity editor = open(EditBitmapActivity.class, new Intent());
        EventBus.getDefault().post(new MessageEvent(MyConst.REQUEST_SAVE_IMAGE, "", ""));
        ActAlertBinding form = ((AlertActivity) opened(editor)).viewBinding;
        tap(form.loginStatus);
        form.editUser.setText("tester");
        form.editPwd.setText("test1234");
        tap(form.chandaoLgoin);
        waitFor(() -> form.loginStatus.getText().toString().equals("tester") && form.spinner.getCount() > 0);
        int filed = server.tracker.bugs.size();
        form.editBugTitle.setText("  ");
        tap(form.tvReply);
        waitFor(() -> toast().equals("『Bug标题』不能为空。") && form.tvReply.isEnabled());
        assertEquals(filed, server.tracker.bugs.size());
        form.editBugTitle.setText("娃娃机画面卡住");
        tap(form.tvReply);
        waitFor(editor::isFinishing);
        assertEquals(1, server.tracker.bugs.get(filed).pictures.size());
    }
}
