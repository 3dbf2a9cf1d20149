package com.ixlavia.customer.widget.chat;

/**
 * The service's notice that the chat was closed.
 */
public class KfBreakTipChatRow extends KfBaseChatRow {

    public KfBreakTipChatRow(int type) {
        super(type, false);
    }
}
