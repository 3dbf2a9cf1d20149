/*
 * Stand-in for the NetEase IM UIKit (com.netease.yunxin.kit), which no registry serves: the IM client. There is no IM
 * server here: init keeps its options, and sign-in is local (any non-empty account and token pass; the client is
 * then signed in with that account).
 */
package com.netease.yunxin.kit.corekit.im;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.mixpush.MixPushMessageHandler;
import com.netease.yunxin.kit.corekit.im.login.LoginCallback;

public final class IMKitClient {
    /** The code this stand-in gives for an empty account or token. */
    public static final int ERROR_INVALID_LOGIN_INFO = 400;

    private static SDKOptions sOptions;
    private static LoginInfo sLoginInfo;
    private static volatile String sAccount;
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
        return sAccount != null;
    }

    /** Signs in locally; the result comes on the main thread. */
    public static void loginIM(LoginInfo loginInfo, LoginCallback<LoginInfo> callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (loginInfo == null || TextUtils.isEmpty(loginInfo.getAccount()) || TextUtils.isEmpty(loginInfo.getToken())) {
                if (callback != null) callback.onError(ERROR_INVALID_LOGIN_INFO, "invalid account or token");
                return;
            }
            sLoginInfo = loginInfo;
            sAccount = loginInfo.getAccount();
            if (callback != null) callback.onSuccess(loginInfo);
        });
    }

    public static void toggleNotification(boolean on) {
        sNotification = on;
    }

    public static void registerMixPushMessageHandler(MixPushMessageHandler handler) {
        sPushHandler = handler;
    }
}
