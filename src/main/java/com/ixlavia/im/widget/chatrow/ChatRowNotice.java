/*
 * A row for a group notice: the bubble reads "[通知] " plus the "title" attribute, falling back to
 * the base row's text digest when the attribute is missing.
 */
package com.ixlavia.im.widget.chatrow;

import android.content.Context;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;

/**
 * A group notice: its title (attribute "title"), else the message text.
 */
public class ChatRowNotice extends ChatRow {

    public ChatRowNotice(Context context, EMMessage message, int position, BaseAdapter adapter, String receiverName) {
        super(context, message, position, adapter, receiverName);
    }

    @Override
    protected CharSequence getContentText() {
        return "[通知] " + message.getStringAttribute("title", String.valueOf(super.getContentText()));
    }
}
