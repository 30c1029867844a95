package com.talrera.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.talrera.AppTest;
import com.talrera.chandaobug.databinding.ActAlertBinding;
import com.talrera.chandaobug.dialog.AlertActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** J32: the tester's bug form opens on a screenshot; filing needs a sign-in to the outside tracker first. */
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
}
