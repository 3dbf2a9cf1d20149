/*
 * Stand-in for the 7moor customer-service SDK (com.moor.imkf), a plain stand-in with no
 * customer-service server: see IMChatManager.
 */
package com.moor.imkf;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * The SDK's entry. There is no 7moor service here: init reports failure, the schedule query finds
 * no schedule group and the peer query fails. Listeners are called on the main thread.
 */
public class IMChatManager {
    private static final IMChatManager INSTANCE = new IMChatManager();
    private final Handler main = new Handler(Looper.getMainLooper());
    private InitListener initListener;

    public static IMChatManager getInstance() {
        return INSTANCE;
    }

    public void setOnInitListener(InitListener listener) {
        this.initListener = listener;
    }

    public void init(Context context, String receiverAction, String accessId, String userName, String userId) {
        final InitListener listener = initListener;
        if (listener != null) main.post(listener::onInitFailed);
    }

    public void getWebchatScheduleConfig(final GetGlobleConfigListen listener) {
        main.post(listener::getPeers);
    }

    public void getPeers(final GetPeersListener listener) {
        main.post(listener::onFailed);
    }
}
