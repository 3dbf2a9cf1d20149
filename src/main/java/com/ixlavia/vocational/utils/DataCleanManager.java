/*
 * Measures and empties the app's cache folders. getTotalCacheSize adds getFolderSize of the
 * internal cache and, when external storage is mounted, of the external cache, then getFormatSize
 * turns the byte count into text. clearAllCache runs deleteDir over the same two folders, taking
 * the application context from Utils.getApp().
 */
package com.ixlavia.vocational.utils;

import android.content.Context;
import android.os.Environment;

import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.math.BigDecimal;

/**
 * The app's cache on the settings screen: getTotalCacheSize() adds up the internal and external
 * cache folders and formats the total; clearAllCache() empties both.
 */
public class DataCleanManager {

    public static String getTotalCacheSize(Context context) {
        long cacheSize = getFolderSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            cacheSize += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(cacheSize);
    }

    public static void clearAllCache() {
        Context context = Utils.getApp();
        deleteDir(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    /**
     * Deletes what the folder holds; the folder itself stays.
     */
    private static void deleteDir(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        // listFiles gives null for a folder it cannot read, and nothing is deleted then.
        if (children == null) {
            return;
        }
        for (File child : children) {
            // A subfolder is emptied first, because File.delete removes a directory only when it
            // is empty.
            if (child.isDirectory()) {
                deleteDir(child);
            }
            child.delete();
        }
    }

    private static long getFolderSize(File file) {
        long size = 0;
        // A null or missing file counts as zero bytes.
        if (file == null || !file.exists()) {
            return 0;
        }
        File[] fileList = file.listFiles();
        // A plain file lists as null, so its own length is counted.
        if (fileList == null) {
            return file.length();
        }
        for (File child : fileList) {
            size += child.isDirectory() ? getFolderSize(child) : child.length();
        }
        return size;
    }

    /**
     * 格式化单位：B、KB、MB、GB
     */
    private static String getFormatSize(double size) {
        double kiloByte = size / 1024;
        // Each unit is the previous one divided by 1024, rounded half up to two places: 500 bytes
        // gives "0K", 2048 gives "2.00KB" and 5,242,880 gives "5.00MB".
        if (kiloByte < 1) {
            return "0K";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            return new BigDecimal(kiloByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return new BigDecimal(megaByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        return new BigDecimal(gigaByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
    }
}
