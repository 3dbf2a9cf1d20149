package com.ixlavia.couple.message.parser;

import com.ixlavia.couple.app.CoupleGlobal;
import com.ixlavia.couple.database.model.CoupleMessage;
import com.ixlavia.couple.mvp.model.bean.CoupleMessageSource;
import com.ixlavia.couple.mvp.ui.adapter.viewholder.CoupleSystemMessageViewHolder;
import com.ixlavia.couple.database.CoupleMicroServerRepository;

import java.util.Objects;

/**
 * 解析公众号消息: the source is the public account.
 */
public class CoupleMicroServerMessageParser extends CoupleMessageParser {

    @Override
    public CoupleMessageSource getMessageSource(CoupleMessage message) {
        // a message the current account sent belongs to its receiver
        String id = Objects.equals(message.sender, CoupleGlobal.getCurrentAccount()) ? message.receiver : message.sender;
        return CoupleMicroServerRepository.queryById(id);
    }

    @Override
    public String getMessagePreviewText(CoupleMessage message) {
        boolean self = Objects.equals(CoupleGlobal.getCurrentAccount(), message.sender);
        return CoupleMessageParserFactory.getPreviewText(message.format, message.content, self);
    }

    @Override
    public void displayInRecentView(CoupleSystemMessageViewHolder holder, CoupleMessage message) {
        // not shown in the system message list
    }
}
