package com.ixlavia.couple.message.parser;

import com.ixlavia.couple.database.model.CoupleMessage;
import com.ixlavia.couple.database.model.CoupleSystemMessage;
import com.ixlavia.couple.mvp.model.bean.CoupleMessageSource;
import com.ixlavia.couple.mvp.ui.adapter.viewholder.CoupleSystemMessageViewHolder;

/**
 * Reads one kind of message (chosen by its action in assets/properties/parsers.properties): where
 * it comes from, its preview text and how the recent list shows it. By default a message comes
 * from the system.
 */
public abstract class CoupleMessageParser {

    public CoupleMessageSource getMessageSource(CoupleMessage message) {
        return new CoupleSystemMessage(CoupleMessageSource.SOURCE_SYSTEM);
    }

    /**
     * The source that a pushed message's content describes.
     */
    public CoupleMessageSource getMessageBody(String content) {
        return null;
    }

    public abstract String getMessagePreviewText(CoupleMessage message);

    public abstract void displayInRecentView(CoupleSystemMessageViewHolder holder, CoupleMessage message);
}
