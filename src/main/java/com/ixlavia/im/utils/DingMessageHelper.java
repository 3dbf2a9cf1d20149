/*
 * Sends a read acknowledgement through one shared instance. Only a received message that is not
 * yet acked is acknowledged, to its sender and by its message id, and a failure from the SDK is
 * printed and dropped.
 */
package com.ixlavia.im.utils;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.exceptions.HyphenateException;

/**
 * Read receipts for group messages: a received message is acknowledged once.
 */
public class DingMessageHelper {
    private static final DingMessageHelper instance = new DingMessageHelper();

    public static DingMessageHelper get() {
        return instance;
    }

    public void sendAckMessage(EMMessage message) {
        if (message.direct() != EMMessage.Direct.RECEIVE || message.isAcked()) {
            return;
        }
        try {
            EMClient.getInstance().chatManager().ackMessageRead(message.getFrom(), message.getMsgId());
        } catch (HyphenateException e) {
            e.printStackTrace();
        }
    }
}
