package com.ixlavia.customer.widget.chat;

/**
 * A received card message, by its text.
 */
public class KfCardRxChatBox extends KfBaseChatRow {

    public KfCardRxChatBox(int type) {
        super(type, false);
    }
}
