/*
 * Stand-in for the 7moor customer-service SDK (com.moor.imkf), a plain stand-in with no
 * customer-service server: see IMChatManager.
 */
package com.moor.imkf;

import android.os.Handler;
import android.os.Looper;

import com.moor.imkf.model.entity.FromToMessage;

/**
 * Sends chat messages. With no service here every send fails: the message's sendState becomes
 * "false" and the listener's onFailed runs on the main thread.
 */
public class IMChat {
    private static final IMChat INSTANCE = new IMChat();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static IMChat getInstance() {
        return INSTANCE;
    }

    public void sendMessage(final FromToMessage message, final ChatListener listener) {
        message.sendState = "false";
        main.post(listener::onFailed);
    }
}
