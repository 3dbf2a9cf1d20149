/*
 * Stand-in for the Analysys analytics SDK's AnalysysAgent (com.analysys), which no registry
 * serves: a plain stand-in that keeps the settings it is given and sends no event anywhere.
 */
package com.analysys;

import android.content.Context;

import java.util.Map;

public final class AnalysysAgent {
    private static AnalysysConfig sConfig;
    private static String sUploadUrl;
    private static int sDebugMode;
    private static boolean sDataCollectEnable = true;

    private AnalysysAgent() {
    }

    public static void setDebugMode(Context context, int debugMode) {
        sDebugMode = debugMode;
    }

    public static void init(Context context, AnalysysConfig config) {
        sConfig = config;
    }

    public static void setUploadURL(Context context, String url) {
        sUploadUrl = url;
    }

    public static void setDataCollectEnable(boolean enable) {
        sDataCollectEnable = enable;
    }

    public static void track(Context context, String eventName, Map<String, ?> properties) {
        // nothing is collected or uploaded here
    }
}
