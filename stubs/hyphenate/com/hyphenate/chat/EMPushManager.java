/*
 * Stand-in for the Easemob/Hyphenate IM SDK (com.hyphenate), which no registry serves. There is no
 * IM server here: sign-in is local and conversations, messages and groups live in memory.
 */
package com.hyphenate.chat;

public class EMPushManager {
    private final EMPushConfigs configs = new EMPushConfigs();

    public EMPushConfigs getPushConfigs() {
        return configs;
    }
}
