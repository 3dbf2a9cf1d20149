/*
 * Handles a moment comment by parsing the JSON content into a CoupleComment, adding it to the
 * comment store and returning true.
 */
package com.ixlavia.couple.message.handler;

import android.content.Context;

import com.blankj.utilcode.util.GsonUtils;
import com.ixlavia.couple.database.CoupleCommentRepository;
import com.ixlavia.couple.database.model.CoupleComment;
import com.farsunset.cim.sdk.android.model.Message;

/**
 * 朋友圈评论
 */
public class CoupleAction501MessageHandler implements CoupleCustomMessageHandler {
    @Override
    public boolean handle(Context context, Message message) {
        CoupleComment comment = GsonUtils.fromJson(message.getContent(),CoupleComment.class);
        // The notice itself is not deleted here, so it stays in the message store.
        CoupleCommentRepository.add(comment);
        return  true;
    }
}
