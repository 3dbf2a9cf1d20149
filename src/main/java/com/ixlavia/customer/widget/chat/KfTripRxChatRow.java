package com.ixlavia.customer.widget.chat;

/**
 * A received tip of the service.
 */
public class KfTripRxChatRow extends KfBaseChatRow {

    public KfTripRxChatRow(int type) {
        super(type, false);
    }
}
