package com.ixlavia.customer.widget.chat;

/**
 * A sent text message.
 */
public class KfTextTxChatRow extends KfBaseChatRow {

    public KfTextTxChatRow(int type) {
        super(type, true);
    }
}
