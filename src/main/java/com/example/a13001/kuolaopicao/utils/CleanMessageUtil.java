package com.example.a13001.kuolaopicao.utils;

import android.content.Context;

import java.io.File;

/**
 * Clears the app's caches (internal and external cache folders, which also hold the image cache).
 */
public class CleanMessageUtil {

    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static void deleteContents(File dir) {
        if (dir == null) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            deleteContents(child);
            child.delete();
        }
    }
}
