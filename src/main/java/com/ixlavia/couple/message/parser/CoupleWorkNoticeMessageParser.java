package com.ixlavia.couple.message.parser;

import com.ixlavia.couple.app.CoupleGlobal;
import com.ixlavia.couple.database.model.CoupleMessage;
import com.ixlavia.couple.mvp.model.bean.CoupleMessageSource;
import com.ixlavia.couple.mvp.ui.adapter.viewholder.CoupleSystemMessageViewHolder;
import com.blankj.utilcode.util.GsonUtils;
import com.ixlavia.couple.database.CoupleWorkNoticeRepository;
import com.ixlavia.couple.mvp.model.bean.CoupleWorkNoticeMessage;

import java.util.Objects;

/**
 * 解析工作通知: the source is the work-notice account; the preview is the notice's title.
 */
public class CoupleWorkNoticeMessageParser extends CoupleMessageParser {

    @Override
    public CoupleMessageSource getMessageSource(CoupleMessage message) {
        // a message the current account sent belongs to its receiver
        String id = Objects.equals(message.sender, CoupleGlobal.getCurrentAccount()) ? message.receiver : message.sender;
        return CoupleWorkNoticeRepository.queryById(id);
    }

    @Override
    public String getMessagePreviewText(CoupleMessage message) {
        try {
            CoupleWorkNoticeMessage notice = GsonUtils.fromJson(message.content, CoupleWorkNoticeMessage.class);
            if (notice != null && notice.getTitle() != null) {
                return notice.getTitle();
            }
        } catch (RuntimeException ignored) {
            // plain text content
        }
        return message.content;
    }

    @Override
    public void displayInRecentView(CoupleSystemMessageViewHolder holder, CoupleMessage message) {
        // not shown in the system message list
    }
}
