/*
 * Stand-in for the PolyV live SDK, which no registry serves: the account the live screens use.
 */
package com.easefun.polyv.livecommon.module.config;

public final class PLVLiveChannelConfigFiller {
    private static String sUserId;
    private static String sAppId;
    private static String sAppSecret;

    private PLVLiveChannelConfigFiller() {
    }

    public static void setupAccount(String userId, String appId, String appSecret) {
        sUserId = userId;
        sAppId = appId;
        sAppSecret = appSecret;
    }
}
