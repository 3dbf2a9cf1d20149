/*
 * Stand-in for the NetEase call UI kit's CallKitUIOptions (com.netease.yunxin.nertc.ui), which no
 * registry serves: the audio/video call options.
 */
package com.netease.yunxin.nertc.ui;

import com.netease.lava.nertc.sdk.NERtcOption;

public class CallKitUIOptions {
    public final String rtcAppKey;
    public final String currentUserAccId;
    public final long timeOutMillisecond;
    public final boolean resumeBGInvitation;
    public final NERtcOption rtcSdkOption;
    public final int initRtcMode;

    CallKitUIOptions(Builder builder) {
        rtcAppKey = builder.rtcAppKey;
        currentUserAccId = builder.currentUserAccId;
        timeOutMillisecond = builder.timeOutMillisecond;
        resumeBGInvitation = builder.resumeBGInvitation;
        rtcSdkOption = builder.rtcSdkOption;
        initRtcMode = builder.initRtcMode;
    }

    public static class Builder {
        private String rtcAppKey;
        private String currentUserAccId;
        private long timeOutMillisecond;
        private boolean resumeBGInvitation;
        private NERtcOption rtcSdkOption;
        private int initRtcMode;

        public Builder rtcAppKey(String value) {
            rtcAppKey = value;
            return this;
        }

        public Builder currentUserAccId(String value) {
            currentUserAccId = value;
            return this;
        }

        public Builder timeOutMillisecond(long value) {
            timeOutMillisecond = value;
            return this;
        }

        public Builder resumeBGInvitation(boolean value) {
            resumeBGInvitation = value;
            return this;
        }

        public Builder rtcSdkOption(NERtcOption value) {
            rtcSdkOption = value;
            return this;
        }

        public Builder initRtcMode(int value) {
            initRtcMode = value;
            return this;
        }

        public CallKitUIOptions build() {
            return new CallKitUIOptions(this);
        }
    }
}
