/*
 * Handles deletion of a comment or like whose id is the message content. It removes the notice,
 * the comment record, and the stored 501 and 502 notices whose extra field holds that id, then
 * returns true.
 */
package com.ixlavia.couple.message.handler;

import android.content.Context;

import com.ixlavia.couple.database.CoupleCommentRepository;
import com.ixlavia.couple.database.CoupleMessageRepository;
import com.farsunset.cim.sdk.android.model.Message;

/**
 * 朋友圈评论/赞删除
 */
public class CoupleAction504MessageHandler implements CoupleCustomMessageHandler {
    @Override
    public boolean handle(Context context, Message message) {

        CoupleMessageRepository.deleteById(message.getId());
        CoupleCommentRepository.deleteById(message.getContent());
        CoupleMessageRepository.deleteByActionAndExtra("501", message.getContent());
        CoupleMessageRepository.deleteByActionAndExtra("502", message.getContent());

        return true;
    }
}
