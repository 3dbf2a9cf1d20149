/*
 * A chat row on the sent side that shows a file message as its name behind a fixed label.
 */
package com.ixlavia.customer.widget.chat;

import android.content.Context;
import com.ixlavia.customer.widget.holder.KfBaseHolder;
import com.moor.imkf.model.entity.FromToMessage;

/**
 * A sent file, by its name.
 */
public class KfFileTxChatRow extends KfBaseChatRow {

    public KfFileTxChatRow(int type) {
        super(type, true);
    }

    @Override
    protected void buildChattingData(Context context, KfBaseHolder holder, FromToMessage message) {
        // The base appends its failure note after this text when the send failed.
        holder.getContent().setText("文件：" + message.fileName);
    }
}
