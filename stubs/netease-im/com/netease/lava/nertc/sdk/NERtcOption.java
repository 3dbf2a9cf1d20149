/*
 * Stand-in for the NetEase RTC SDK's NERtcOption (com.netease.lava.nertc.sdk), which no registry
 * serves: the RTC engine's options.
 */
package com.netease.lava.nertc.sdk;

public class NERtcOption {
    public int logLevel;
}
