/*
 * Reads application meta-data from the package manager on every call, with no caching. A missing
 * package or missing metadata becomes an empty Bundle, so lookups see absent keys instead of null.
 */
package com.ixlavia.commonsdk.util;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.blankj.utilcode.util.Utils;

/**
 * 读取清单文件 application 节点下的 meta-data（manifestPlaceholders 填入的值）
 */
public class ManifestPlaceholdersUtil {

    private static Bundle getMetaData() {
        try {
            ApplicationInfo info = Utils.getApp().getPackageManager()
                    .getApplicationInfo(Utils.getApp().getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData != null ? info.metaData : new Bundle();
        } catch (PackageManager.NameNotFoundException e) {
            return new Bundle();
        }
    }

    /**
     * 没有该key时返回null
     */
    public static String getString(String key) {
        Object value = getMetaData().get(key);
        // String.valueOf turns numeric meta-data into text; an int 5 becomes "5".
        return value == null ? null : String.valueOf(value);
    }

    /**
     * 没有该key时返回0
     */
    public static int getInt(String key) {
        // A value stored as a string is not converted, so this also returns 0 for it.
        return getMetaData().getInt(key);
    }
}
