package com.ixlavia.customer.widget.chat;

/**
 * A received web page message, by its text.
 */
public class KfIframeRxChatRow extends KfBaseChatRow {

    public KfIframeRxChatRow(int type) {
        super(type, false);
    }
}
