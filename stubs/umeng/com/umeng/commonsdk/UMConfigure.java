/*
 * Stand-in for the Umeng common SDK's UMConfigure (com.umeng.commonsdk). The served jar
 * (com.umeng.umsdk:common) fails the JVM's bytecode verifier, so this plain stand-in keeps the
 * settings it is given and sends nothing anywhere.
 */
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    public static final int DEVICE_TYPE_BOX = 2;

    private static String sAppKey;
    private static String sChannel;
    private static boolean sInitialized;

    /** Before privacy consent: only the key and channel are kept. */
    public static void preInit(Context context, String appKey, String channel) {
        sAppKey = appKey;
        sChannel = channel;
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        sAppKey = appKey;
        sChannel = channel;
        sInitialized = true;
    }

    public static boolean isInit() {
        return sInitialized;
    }
}
