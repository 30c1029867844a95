package com.talrera;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.talrera.module.main.HomeActivity;
import com.talrera.module.main.LoginActivity;
import com.talrera.module.main.PhoneLoginActivity;
import com.talrera.module.main.WelcomeActivity;
import com.talrera.wawaji.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The program's start (README): the stand-in server, then the app as Android starts it (the
 * manifest's Application, then the launcher activity), through phone login to the home screen.
 * Prints what each screen shows and saves a PNG of each under target/screens/.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {
    private int screensShown;

    @Test
    public void start() throws Exception {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        FragmentActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Dialog consent = dialog(welcome);
        show("consent", consent.getWindow().getDecorView());
        click(consent.getWindow().getDecorView(), "同意");
        TextView jump = welcome.findViewById(R.id.ajc);
        ImageView cover = welcome.findViewById(R.id.as2);
        waitFor(() -> jump.getVisibility() == View.VISIBLE && cover.getDrawable() instanceof BitmapDrawable);
        show("splash", welcome);
        click(welcome.findViewById(R.id.aqz));

        Activity login = next(welcome);
        show("login", login);
        click(login.findViewById(R.id.iv_check));
        click(login.findViewById(R.id.cl_wx_login));
        next(login);
        System.out.println("  (微信登录: " + ShadowToast.getTextOfLatestToast() + ")");
        click(login.findViewById(R.id.tv_help));

        Activity phone = next(login);
        ((EditText) phone.findViewById(R.id.mu)).setText("13800000001");
        click(phone.findViewById(R.id.ag1));
        waitFor(() -> server.smsCode("13800000001") != null);
        ((EditText) phone.findViewById(R.id.ml)).setText(server.smsCode("13800000001"));
        click(phone.findViewById(R.id.r_));
        show("phone-login", phone);
        click(phone.findViewById(R.id.ak2));

        show("home", next(phone));
    }

    /** The activity the screen started, opened as Android would open it. */
    static Activity next(Activity from) {
        Intent[] intent = new Intent[1];
        waitFor(() -> (intent[0] = shadowOf(from).getNextStartedActivity()) != null);
        try {
            return Robolectric.buildActivity(Class.forName(intent[0].getComponent().getClassName()).asSubclass(Activity.class), intent[0]).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The dialog the screen shows (a dialog fragment's window is a root of its own). */
    static Dialog dialog(FragmentActivity a) {
        DialogFragment[] d = new DialogFragment[1];
        waitFor(() -> {
            a.getSupportFragmentManager().getFragments().forEach(f -> { if (f instanceof DialogFragment) d[0] = (DialogFragment) f; });
            return d[0] != null && d[0].getDialog() != null;
        });
        return d[0].getDialog();
    }

    static void click(View v) {
        v.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static void click(View root, String text) {
        click(find(root, text));
    }

    static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    void show(String name, Activity a) throws Exception {
        show(name, a.getWindow().getDecorView());
    }

    void show(String name, View root) throws Exception {
        System.out.println("== " + ++screensShown + " " + name);
        print(root, "  ");
        Bitmap bmp = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, screensShown + "-" + name + ".png"))) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    static void print(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println(indent + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i), indent);
        }
    }
}
