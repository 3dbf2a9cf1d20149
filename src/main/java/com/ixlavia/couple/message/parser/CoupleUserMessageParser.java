/*
 * Handles chat messages between users. The conversation partner is looked up in the friend
 * repository, and the preview text comes from the factory's static getPreviewText, flagged by
 * whether the current account sent the message.
 */
package com.ixlavia.couple.message.parser;

import com.ixlavia.couple.app.CoupleGlobal;
import com.ixlavia.couple.database.CoupleFriendRepository;
import com.ixlavia.couple.database.model.CoupleMessage;
import com.ixlavia.couple.mvp.model.bean.CoupleMessageSource;
import com.ixlavia.couple.mvp.ui.adapter.viewholder.CoupleSystemMessageViewHolder;

import java.util.Objects;

/**
 * 解析用户之间的聊天消息
 */
public class CoupleUserMessageParser extends CoupleMessageParser {
    
    @Override
    public CoupleMessageSource getMessageSource(CoupleMessage message) {
        // When the current account is the sender, the partner is the receiver; otherwise it is the
        // sender. Objects.equals lets either value be null.
        if (Objects.equals(message.sender, CoupleGlobal.getCurrentAccount())) {
            return CoupleFriendRepository.queryFriend(message.receiver);
        }
        return CoupleFriendRepository.queryFriend(message.sender);
    }

    @Override
    public String getMessagePreviewText(CoupleMessage message) {

        boolean self = CoupleGlobal.getCurrentAccount().equals(message.sender);

        return CoupleMessageParserFactory.getPreviewText(message.format, message.content, self);
    }

    @Override
    public void displayInRecentView(CoupleSystemMessageViewHolder holder, CoupleMessage message) {
        // do nothing
    }
}
