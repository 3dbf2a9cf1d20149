package com.ixlavia.im.widget.chatrow;

import android.content.Context;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;

/**
 * A file sent as a text message with its name and type in the attributes "name" and "fileType".
 */
public class ChatRowFile extends ChatRow {

    public ChatRowFile(Context context, EMMessage message, int position, BaseAdapter adapter, String receiverName) {
        super(context, message, position, adapter, receiverName);
    }

    @Override
    protected CharSequence getContentText() {
        String type = message.getStringAttribute("fileType", "");
        return "[文件] " + message.getStringAttribute("name", "文件") + (type.isEmpty() ? "" : "." + type);
    }
}
