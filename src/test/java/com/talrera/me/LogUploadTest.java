package com.talrera.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.talrera.AppTest;
import com.talrera.bean.other.Data;
import com.talrera.compose.main.ComposeManager;
import com.talrera.constant.MyConstants;
import com.talrera.module.app.App;
import com.talrera.service.LogService;
import com.talrera.service.UploadService;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.nio.file.Files;
import java.nio.charset.StandardCharsets;

/** Log lines written to the user's log file and uploaded; a crash kept and sent at the next start. */
public class LogUploadTest extends AppTest {

    /** Runs the services the app started of this class, as Android would. */
    private static void runStarted(Class<? extends android.app.Service> cls) {
        for (Intent i; (i = shadowOf(App.mContext).getNextStartedService()) != null; )
            if (i.getComponent().getClassName().equals(cls.getName()))
                Robolectric.buildService(cls, i).create().startCommand(0, 1);
    }

    @Test
    public void logIsWrittenThenUploaded() throws Exception {
        Data me = signIn("13800003101").data;
        LogService.writeLogx("抓中一个娃娃");
        runStarted(LogService.class);
        String name = me.nowTime + "_" + me.userId + ".txt";
        File log = new File(new File(App.mContext.getDir("l_o_g", Context.MODE_PRIVATE), "log_" + me.userId), name);
        waitFor(() -> {      // the line is written by the log service's thread, after any lines before it
            try { return log.exists() && new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8).contains(" 抓中一个娃娃\n"); }
            catch (java.io.IOException e) { throw new AssertionError(e); }
        });
        long size = log.length();

        App.mContext.onAfterHandler();                          // the start: the dispatcher names the upload host
        waitFor(() -> !App.qiNiuUploadUrl.isEmpty());
        LogService.uploadLog(App.mContext);
        runStarted(UploadService.class);
        waitFor(() -> server.store.uploads.containsKey("log/" + name + "_0"));
        assertEquals(size, (long) server.store.uploads.get("log/" + name + "_0"));
        waitFor(() -> server.store.logs.contains(me.userId + ": log/" + name + "_0"));   // reported once up
        waitFor(() -> !log.exists());                       // removed once up
    }

    @Test
    public void crashIsSentAtNextStart() throws Exception {
        String userId = signIn("13800003102").data.userId;     // the start registers the crash reporter
        ComposeManager.injectBuglyInfo(MyConstants.IMEI, userId);   // the home page's session set-up
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(new Thread("game"), new IllegalStateException("claw stuck"));
        File kept = new File(App.mContext.getFilesDir(), "crash_logs/" + userId).listFiles()[0];
        assertTrue(new String(Files.readAllBytes(kept.toPath()), StandardCharsets.UTF_8).contains("claw stuck"));
        assertFalse(server.store.crashes.stream().anyMatch(c -> c.startsWith(userId + ": java.lang.IllegalStateException: claw stuck")));

        App.mContext.delayRun();                                // the next start
        ComposeManager.injectBuglyInfo(MyConstants.IMEI, userId);
        waitFor(() -> server.store.crashes.stream().anyMatch(c -> c.startsWith(userId + ": java.lang.IllegalStateException: claw stuck")));
        waitFor(() -> server.store.uploads.containsKey(kept.getName()));
        waitFor(() -> !kept.exists());                       // removed once up and reported
    }
}
