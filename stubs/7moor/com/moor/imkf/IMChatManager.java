/*
 * Stand-in for the 7moor customer-service SDK (com.moor.imkf), a small local replacement with no
 * customer-service server: see IMChatManager.
 */
package com.moor.imkf;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.moor.imkf.model.entity.Peer;

import java.util.Collections;

/**
 * The SDK's entry. There is no 7moor service here: init signs the user in on this device to the
 * account that the app's access id names (it fails without one); the account has no schedule, and
 * its one skill group (peer) is named by that access id. Listeners are called on the main thread.
 */
public class IMChatManager {
    private static final IMChatManager INSTANCE = new IMChatManager();
    private final Handler main = new Handler(Looper.getMainLooper());
    private InitListener initListener;
    private String accessId;

    public static IMChatManager getInstance() {
        return INSTANCE;
    }

    public void setOnInitListener(InitListener listener) {
        this.initListener = listener;
    }

    public void init(Context context, String receiverAction, String accessId, String userName, String userId) {
        final InitListener listener = initListener;
        this.accessId = TextUtils.isEmpty(accessId) ? null : accessId;
        if (listener == null) return;
        main.post(this.accessId == null ? listener::onInitFailed : listener::oninitSuccess);
    }

    boolean isInitialized() {
        return accessId != null;
    }

    public void getWebchatScheduleConfig(final GetGlobleConfigListen listener) {
        // no schedule group is configured: the chat goes to the account's peers
        main.post(listener::getPeers);
    }

    public void getPeers(final GetPeersListener listener) {
        if (accessId == null) {
            main.post(listener::onFailed);
            return;
        }
        final Peer peer = new Peer(accessId, accessId);
        main.post(() -> listener.onSuccess(Collections.singletonList(peer)));
    }
}
