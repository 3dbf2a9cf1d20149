/*
 * Stand-in for the NetEase IM UIKit (com.netease.yunxin.kit), which no registry serves: the IM client. init keeps its options; loginIM reports an error, since no IM server is
 * reachable here, so the client is never signed in.
 */
package com.netease.yunxin.kit.corekit.im;

import android.content.Context;

import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.mixpush.MixPushMessageHandler;
import com.netease.yunxin.kit.corekit.im.login.LoginCallback;

public final class IMKitClient {
    /** The code the SDK gives when the server cannot be reached. */
    public static final int ERROR_UNREACHABLE = 415;

    private static SDKOptions sOptions;
    private static LoginInfo sLoginInfo;
    private static boolean sNotification;
    private static MixPushMessageHandler sPushHandler;

    private IMKitClient() {
    }

    public static void init(Context context, LoginInfo loginInfo, SDKOptions options) {
        sOptions = options;
        sLoginInfo = loginInfo;
    }

    public static boolean hasInit() {
        return sOptions != null;
    }

    public static boolean hasLogin() {
        return false;
    }

    public static void loginIM(LoginInfo loginInfo, LoginCallback<LoginInfo> callback) {
        sLoginInfo = loginInfo;
        if (callback != null) {
            callback.onError(ERROR_UNREACHABLE, "IM server unreachable");
        }
    }

    public static void toggleNotification(boolean on) {
        sNotification = on;
    }

    public static void registerMixPushMessageHandler(MixPushMessageHandler handler) {
        sPushHandler = handler;
    }
}
