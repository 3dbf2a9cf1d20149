package com.ixlavia.customer.widget.chat;

import android.content.Context;
import com.ixlavia.customer.widget.holder.KfBaseHolder;
import com.moor.imkf.model.entity.FromToMessage;

/**
 * A sent voice message with its length; a click plays it.
 */
public class KfVoiceTxChatRow extends KfBaseChatRow {

    public KfVoiceTxChatRow(int type) {
        super(type, true);
    }

    @Override
    protected void buildChattingData(Context context, KfBaseHolder holder, FromToMessage message) {
        holder.getContent().setText("语音 " + message.voiceSecond + "″");
    }
}
