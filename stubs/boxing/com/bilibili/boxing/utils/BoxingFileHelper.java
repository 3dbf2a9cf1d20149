/*
 * Stand-in for Boxing (com.bilibili.boxing), which no registry serves: the picker's cache folder
 * (the app's external cache, else its cache), or null when there is none.
 */
package com.bilibili.boxing.utils;

import android.content.Context;

import java.io.File;

public class BoxingFileHelper {

    public static String getCacheDir(Context context) {
        if (context == null) {
            return null;
        }
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        if (dir == null) {
            return null;
        }
        File boxing = new File(dir, "boxing");
        if (!boxing.exists() && !boxing.mkdirs()) {
            return null;
        }
        return boxing.getAbsolutePath();
    }
}
