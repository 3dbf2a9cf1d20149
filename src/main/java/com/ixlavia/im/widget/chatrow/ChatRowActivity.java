/*
 * A row for an activity invitation: the bubble reads "[活动] " plus the message's "title" attribute,
 * or, with no title, the base row's digest of the message.
 */
package com.ixlavia.im.widget.chatrow;

import android.content.Context;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;

/**
 * An activity invitation: its title (attribute "title"), else the message text.
 */
public class ChatRowActivity extends ChatRow {

    public ChatRowActivity(Context context, EMMessage message, int position, BaseAdapter adapter, String receiverName) {
        super(context, message, position, adapter, receiverName);
    }

    @Override
    protected CharSequence getContentText() {
        return "[活动] " + message.getStringAttribute("title", String.valueOf(super.getContentText()));
    }
}
