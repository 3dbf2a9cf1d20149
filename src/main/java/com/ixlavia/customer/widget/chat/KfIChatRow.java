package com.ixlavia.customer.widget.chat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.ixlavia.customer.widget.holder.KfBaseHolder;
import com.moor.imkf.model.entity.FromToMessage;

/**
 * One kind of chat row: builds its view and fills it from a message.
 */
public interface KfIChatRow {
    View buildChatView(LayoutInflater inflater, View convertView);

    void buildChattingBaseData(Context context, KfBaseHolder holder, FromToMessage message, int position);

    int getChatViewType();
}
