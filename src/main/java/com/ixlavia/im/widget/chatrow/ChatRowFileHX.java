/*
 * A row for the IM SDK's file messages, on the default text layouts: the bubble reads "[文件] ",
 * then the file name, two spaces and the size made readable by Android's Formatter. The body is
 * cast to a file body without a check.
 */
package com.ixlavia.im.widget.chatrow;

import android.content.Context;
import android.text.format.Formatter;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMNormalFileMessageBody;

/**
 * A file message of the IM SDK: its file name and size.
 */
public class ChatRowFileHX extends ChatRow {

    public ChatRowFileHX(Context context, EMMessage message, int position, BaseAdapter adapter, String receiverName) {
        super(context, message, position, adapter, receiverName);
    }

    @Override
    protected CharSequence getContentText() {
        EMNormalFileMessageBody body = (EMNormalFileMessageBody) message.getBody();
        return "[文件] " + body.getFileName() + "  " + Formatter.formatFileSize(getContext(), body.getFileSize());
    }
}
