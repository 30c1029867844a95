package com.talrera.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;

import com.talrera.module.app.App;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/** Files: saving a picture to the pictures folder and unpacking downloaded theme archives. */
public class FileUtil {

    /** The app's folder for a kind of file (for example Environment.DIRECTORY_PICTURES). */
    public static File getOutputPath(String type) {
        File dir = App.mContext.getExternalFilesDir(type);
        return dir != null ? dir : new File(App.mContext.getFilesDir(), type);
    }

    /**
     * Saves the bitmap into the pictures folder (named by the time) and tells the gallery; the
     * listener, if any, gets the file's path, or null when saving failed.
     */
    public static void saveBitmap(Activity activity, Bitmap bitmap, Bitmap.CompressFormat format, FilePathListener listener) {
        String path = null;
        File dir = getOutputPath(android.os.Environment.DIRECTORY_PICTURES);
        if (dir.exists() || dir.mkdirs()) {
            String ext = format == Bitmap.CompressFormat.PNG ? ".png" : ".jpg";
            File file = new File(dir, "IMG_" + System.currentTimeMillis() + ext);
            try (OutputStream out = new FileOutputStream(file)) {
                if (bitmap.compress(format, 100, out)) {
                    path = file.getAbsolutePath();
                    MediaScannerConnection.scanFile(activity, new String[]{path}, null, null);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (listener != null) {
            listener.getPath(path);
        }
    }

    /**
     * Unpacks a zip archive into the folder of that name beside it.
     *
     * @param deleteZip whether the archive is deleted once unpacked
     */
    public static boolean unZip(File zip, String folderName, boolean deleteZip) {
        if (zip == null || !zip.exists()) {
            return false;
        }
        File target = new File(zip.getParentFile(), folderName);
        if (!target.exists() && !target.mkdirs()) {
            return false;
        }
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip))) {
            String root = target.getCanonicalPath() + File.separator;
            ZipEntry entry;
            byte[] buffer = new byte[8192];
            while ((entry = in.getNextEntry()) != null) {
                File out = new File(target, entry.getName());
                // Entries that would land outside the target folder are skipped.
                if (!out.getCanonicalPath().startsWith(root)) {
                    continue;
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                out.getParentFile().mkdirs();
                try (OutputStream os = new FileOutputStream(out)) {
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        os.write(buffer, 0, n);
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        if (deleteZip) {
            zip.delete();
        }
        return true;
    }

    public interface FilePathListener {
        void getPath(String path);
    }
}
