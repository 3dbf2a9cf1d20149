/*
 * Uses a message's stored content both as its preview text and as the text shown in the recent
 * list, always with the system-notification icon.
 */
package com.ixlavia.couple.message.parser;

import android.view.View;

import com.ixlavia.couple.R;
import com.ixlavia.couple.database.model.CoupleMessage;
import com.ixlavia.couple.mvp.ui.adapter.viewholder.CoupleSystemMessageViewHolder;

/**
 * 系统消息解析器
 */
public class CoupleSystemMessageParser extends CoupleMessageParser {

    @Override
    public String getMessagePreviewText(CoupleMessage message) {
        return message.content;
    }

    @Override
    public void displayInRecentView(CoupleSystemMessageViewHolder holder, CoupleMessage message) {
        // trim requires non-null content; whitespace is dropped only for display here, not in the
        // preview text.
        holder.content.setText(message.content.trim());
        holder.content.setVisibility(View.VISIBLE);
        holder.icon.setImageResource(R.mipmap.couple_icon_system_notify);
    }


}
