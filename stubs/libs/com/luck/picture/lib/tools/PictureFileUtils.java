/*
 * Stand-in for PictureSelector 2.x (com.luck.picture.lib): its cache folder, where picked items are
 * copied and crops are written.
 */
package com.luck.picture.lib.tools;

import android.content.Context;

import java.io.File;

public class PictureFileUtils {

    /** The folder under the app's cache dir that holds the copies and crops. */
    public static final String CACHE_DIR = "picture_selector";

    /** Deletes the files of earlier picks and crops. */
    public static void deleteCacheDirFile(Context context) {
        File[] files = new File(context.getCacheDir(), CACHE_DIR).listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            file.delete();
        }
    }
}
