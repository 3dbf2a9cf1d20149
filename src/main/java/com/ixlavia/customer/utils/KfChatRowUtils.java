package com.ixlavia.customer.utils;

import com.moor.imkf.model.entity.FromToMessage;

public class KfChatRowUtils {

    /**
     * The message kind as KfChatRowType counts it: msgType "0" (text) is 1, "1" (image) is 2, and
     * so on; a missing or unknown msgType is shown as text.
     */
    public static int getChattingMessageType(FromToMessage message) {
        try {
            return Integer.parseInt(message.msgType) + 1;
        } catch (NumberFormatException e) {
            return 1;
        }
    }
}
