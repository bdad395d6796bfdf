package com.example.a13001.kuolaopicao.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import java.io.File;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Request signing (md5 of the safety code plus the timestamp), the app's version code and the
 * video cache.
 */
public class Utils {
    /** Folder, in the app's cache, where played videos are kept. */
    private static final String VIDEO_CACHE_DIR = "video-cache";

    /** Lower-case hex md5 of the text's UTF-8 bytes. */
    public static String md5(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(String.valueOf(text).getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Current time in seconds since 1970, as text. */
    public static String getTimeStamp() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    /** The installed app's version code (0 if it can't be read). */
    public static int packageCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /** Deletes the cached videos. */
    public static void cleanVideoCacheDir(Context context) throws IOException {
        File[] roots = {context.getCacheDir(), context.getExternalCacheDir()};
        for (File root : roots) {
            if (root != null) {
                delete(new File(root, VIDEO_CACHE_DIR));
            }
        }
    }

    private static void delete(File file) throws IOException {
        if (!file.exists()) {
            return;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        if (!file.delete()) {
            throw new IOException("Can't delete " + file);
        }
    }
}
