/*
 * Handles work-notice messages by parsing the content with Gson for formats 5, 6 and 0. It returns
 * true when no exception is thrown; otherwise it deletes the stored message and returns false.
 */
package com.ixlavia.couple.message.handler;

import android.content.Context;

import com.blankj.utilcode.util.GsonUtils;
import com.ixlavia.couple.database.CoupleMessageRepository;
import com.ixlavia.couple.mvp.model.bean.CoupleMomentLink;
import com.ixlavia.couple.mvp.model.bean.CoupleWorkNoticeLinkMessage;
import com.ixlavia.couple.mvp.model.bean.CoupleWorkNoticeTextMessage;
import com.farsunset.cim.sdk.android.model.Message;

/**
 *工作通知消息
 */

public class CoupleAction600MessageHandler implements CoupleCustomMessageHandler {

    @Override
    public boolean handle(Context context, Message message) {
        try {
            // The parsed objects go out of scope at once, so only whether parsing throws changes
            // the result. Any other format parses nothing and returns true.
            if ("5".equals(message.getFormat())) {
                CoupleMomentLink momentLinkMessage = GsonUtils.fromJson(message.getContent(), CoupleMomentLink.class);
            }
            if ("6".equals(message.getFormat())) {
                CoupleWorkNoticeLinkMessage linkMessage = GsonUtils.fromJson(message.getContent(), CoupleWorkNoticeLinkMessage.class);
            }
            if ("0".equals(message.getFormat())) {
                CoupleWorkNoticeTextMessage textMessage = GsonUtils.fromJson(message.getContent(), CoupleWorkNoticeTextMessage.class);
            }

            return true;
        } catch (Exception e) {
            // Reached on any exception, such as a Gson syntax error from malformed content.
            CoupleMessageRepository.deleteById(message.getId());
            return false;
        }
    }
}
