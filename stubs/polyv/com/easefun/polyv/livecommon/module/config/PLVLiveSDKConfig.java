/*
 * Stand-in for the PolyV live SDK, which no registry serves: the SDK's start-up settings.
 */
package com.easefun.polyv.livecommon.module.config;

import android.app.Application;

/**
 * init only stores the Parameter, and nothing here reads it, so unlike the SDK no start-up
 * happens.
 */
public final class PLVLiveSDKConfig {
    private static Parameter sParameter;

    private PLVLiveSDKConfig() {
    }

    public static void init(Parameter parameter) {
        sParameter = parameter;
    }

    public static class Parameter {
        final Application application;
        boolean openDebugLog;
        boolean enableHttpDns;

        public Parameter(Application application) {
            this.application = application;
        }

        public Parameter isOpenDebugLog(boolean value) {
            openDebugLog = value;
            return this;
        }

        public Parameter isEnableHttpDns(boolean value) {
            enableHttpDns = value;
            return this;
        }
    }
}
