package com.ixlavia.im.utils;

import android.app.Activity;

import com.hyphenate.util.FileUtils;

import java.io.File;

/**
 * Opens a downloaded chat file in the app the system offers for its type.
 */
public class FileOpenUtils {
    public static void openFile(File file, Activity activity) {
        FileUtils.openFile(file, activity);
    }
}
