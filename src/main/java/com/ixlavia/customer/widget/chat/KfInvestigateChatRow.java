package com.ixlavia.customer.widget.chat;

/**
 * The service's request to rate the chat, with its text.
 */
public class KfInvestigateChatRow extends KfBaseChatRow {

    public KfInvestigateChatRow(int type) {
        super(type, false);
    }
}
