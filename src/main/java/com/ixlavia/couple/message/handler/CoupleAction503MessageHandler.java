/*
 * Handles deletion of a moment whose id is the message content. It removes the moment, the
 * comments targeting it, this notice and any stored action-500 notices with the same content, then
 * returns true.
 */
package com.ixlavia.couple.message.handler;

import android.content.Context;

import com.ixlavia.couple.database.CoupleCommentRepository;
import com.ixlavia.couple.database.CoupleMessageRepository;
import com.ixlavia.couple.database.CoupleMomentRepository;
import com.farsunset.cim.sdk.android.model.Message;

/**
 * 朋友圈删除
 */
public class CoupleAction503MessageHandler implements CoupleCustomMessageHandler {
    @Override
    public boolean handle(Context context, Message message) {
        // Non-numeric content makes parseLong throw NumberFormatException before any delete runs.
        long momentID = Long.parseLong(message.getContent());

        CoupleMomentRepository.deleteById(momentID);
        CoupleCommentRepository.deleteByTargetId(momentID);

        CoupleMessageRepository.deleteById(message.getId());
        CoupleMessageRepository.deleteByActionAndContent("500",message.getContent());
        return true;
    }
}
