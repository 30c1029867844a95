package com.talrera.wawaji;

import android.content.Context;
import android.content.SharedPreferences;

import com.talrera.module.app.App;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * 获取渠道号
 *
 * Reads the channel from the name of a "channel_" entry under META-INF in the installed APK.
 */

public class MutiChannelConfig {
    public static final String DEFAULT_CHANNEL = "apk.360.cn";
    public static final String Channel_File = "channel";
    public static final String Channel = "channel";
    public static final String Version = "version";

    /**
     * 获得渠道号
     *
     * @param context Never be null
     * @return Channel. If failed return "apk.360.cn".
     */
    public static String getChannel(Context context) {
        return getChannelFromMeta(context);
    }

    /**
     * Get channel from a META-INF entry of the APK.
     *
     * @param context Never be null
     * @return If success, the part of the entry name after its first underscore.
     * If failed, will return default "apk.360.cn".
     */
    public static String getChannelFromMeta(Context context) {
        // Stays empty when the APK cannot be read or has no matching entry, which leads to the
        // default.
        String umengChannel = "";
        ZipFile zf = null;
        try {
            String sourceDir = context.getApplicationInfo().sourceDir;
            zf = new ZipFile(sourceDir);
            Enumeration entries = zf.entries();
            while (entries.hasMoreElements()) {
                String name = ((ZipEntry) entries.nextElement()).getName();
                // Only the first matching entry counts.
                if (name.startsWith("META-INF") && name.contains("channel_")) {
                    umengChannel = name;
                    break;
                }
            }

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closed in finally so the APK file is released even after a read error.
            if (zf != null) {
                try {
                    zf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // An empty name, or "META-INF/channel_" with nothing after the underscore, splits into one
        // part and returns the default.
        String[] split = umengChannel.split("_");
        if (split == null || split.length < 2) {
            return DEFAULT_CHANNEL;
        }
        // Uses substring, not split[1], so later underscores stay: "META-INF/channel_a_b" gives
        // "a_b".
        return umengChannel.substring(split[0].length() + 1);

    }

    public static void saveChannel(Context context, String channel) {
        SharedPreferences sp = context.getSharedPreferences(Channel_File, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(Version, App.curVersion);
        editor.putString(Channel, channel);
        // commit() writes synchronously; App.curVersion is stored with the channel.
        editor.commit();
    }

}
