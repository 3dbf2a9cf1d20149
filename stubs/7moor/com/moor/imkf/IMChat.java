/*
 * Stand-in for the 7moor customer-service SDK (com.moor.imkf), a small local replacement with no
 * customer-service server: see IMChatManager.
 */
package com.moor.imkf;

import android.os.Handler;
import android.os.Looper;

import com.moor.imkf.model.entity.FromToMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * Sends chat messages and keeps them in memory, in the order sent. A message sent after a
 * successful init is kept with sendState "true" and the listener's onSuccess runs; before it, the
 * message is kept with sendState "false" and onFailed runs. Listeners run on the main thread.
 */
public class IMChat {
    private static final IMChat INSTANCE = new IMChat();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<FromToMessage> messages = new ArrayList<>();

    public static IMChat getInstance() {
        return INSTANCE;
    }

    /** The messages of this chat, oldest first; sent messages are added to this list. */
    public List<FromToMessage> getMessages() {
        return messages;
    }

    public void sendMessage(final FromToMessage message, final ChatListener listener) {
        messages.add(message);
        if (IMChatManager.getInstance().isInitialized()) {
            message.sendState = "true";
            main.post(listener::onSuccess);
        } else {
            message.sendState = "false";
            main.post(listener::onFailed);
        }
    }
}
