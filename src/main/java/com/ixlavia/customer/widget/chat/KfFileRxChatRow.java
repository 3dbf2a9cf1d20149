/*
 * A chat row on the received side that shows a file message as its name behind a fixed label.
 */
package com.ixlavia.customer.widget.chat;

import android.content.Context;
import com.ixlavia.customer.widget.holder.KfBaseHolder;
import com.moor.imkf.model.entity.FromToMessage;

/**
 * A received file, by its name.
 */
public class KfFileRxChatRow extends KfBaseChatRow {

    public KfFileRxChatRow(int type) {
        super(type, false);
    }

    @Override
    protected void buildChattingData(Context context, KfBaseHolder holder, FromToMessage message) {
        // A null fileName shows as "null" after the label, by Java string concatenation.
        holder.getContent().setText("文件：" + message.fileName);
    }
}
