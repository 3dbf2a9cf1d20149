/*
 * Stand-in for the NetEase IM SDK (NIM / IM UIKit), which no registry serves: the handler of phone-maker push notifications.
 */
package com.netease.nimlib.sdk.mixpush;

import android.content.Context;

import java.util.Map;

public interface MixPushMessageHandler {
    boolean onNotificationClicked(Context context, Map<String, String> payload);

    boolean cleanMixPushNotifications(int pushType);
}
