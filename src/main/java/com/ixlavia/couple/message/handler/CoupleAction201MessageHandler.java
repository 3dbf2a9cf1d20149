/*
 * Handles service-account messages by parsing the content with Gson for formats 5, 6 and 0. It
 * returns true when no exception is thrown; otherwise it deletes the stored message and returns
 * false.
 */
package com.ixlavia.couple.message.handler;

import android.content.Context;

import com.blankj.utilcode.util.GsonUtils;
import com.ixlavia.couple.database.CoupleMessageRepository;
import com.ixlavia.couple.mvp.model.bean.CoupleMicroServerLinkMessage;
import com.ixlavia.couple.mvp.model.bean.CoupleMicroServerTextMessage;
import com.ixlavia.couple.mvp.model.bean.CoupleMomentLink;
import com.farsunset.cim.sdk.android.model.Message;

/**
 *服务号消息
 */

public class CoupleAction201MessageHandler implements CoupleCustomMessageHandler {

    @Override
    public boolean handle(Context context, Message message) {
        try {

            // The parsed objects go out of scope at once, so only whether parsing throws changes
            // the result. Any other format parses nothing and returns true.
            if ("5".equals(message.getFormat())) {
                CoupleMomentLink momentLinkMessage = GsonUtils.fromJson(message.getContent(), CoupleMomentLink.class);
            }
            if ("6".equals(message.getFormat())) {
                CoupleMicroServerLinkMessage linkMessage = GsonUtils.fromJson(message.getContent(), CoupleMicroServerLinkMessage.class);
            }
            if ("0".equals(message.getFormat())) {
                CoupleMicroServerTextMessage textMessage = GsonUtils.fromJson(message.getContent(), CoupleMicroServerTextMessage.class);
            }

            return true;
        } catch (Exception e) {
            CoupleMessageRepository.deleteById(message.getId());
            return false;
        }
    }
}
