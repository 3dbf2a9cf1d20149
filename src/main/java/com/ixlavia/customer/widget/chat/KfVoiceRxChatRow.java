package com.ixlavia.customer.widget.chat;

import android.content.Context;
import com.ixlavia.customer.widget.holder.KfBaseHolder;
import com.moor.imkf.model.entity.FromToMessage;

/**
 * A received voice message with its length; a click plays it.
 */
public class KfVoiceRxChatRow extends KfBaseChatRow {

    public KfVoiceRxChatRow(int type) {
        super(type, false);
    }

    @Override
    protected void buildChattingData(Context context, KfBaseHolder holder, FromToMessage message) {
        holder.getContent().setText("语音 " + message.voiceSecond + "″");
    }
}
