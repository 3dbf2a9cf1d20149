/*
 * Handles a moment like the same way as a comment: the JSON content becomes a CoupleComment, which
 * is added to the comment store, and true is returned.
 */
package com.ixlavia.couple.message.handler;

import android.content.Context;

import com.blankj.utilcode.util.GsonUtils;
import com.ixlavia.couple.database.CoupleCommentRepository;
import com.ixlavia.couple.database.model.CoupleComment;
import com.farsunset.cim.sdk.android.model.Message;

/**
 * 朋友圈点赞
 */
public class CoupleAction502MessageHandler implements CoupleCustomMessageHandler {
    @Override
    public boolean handle(Context context, Message message) {
        CoupleComment comment = GsonUtils.fromJson(message.getContent(),CoupleComment.class);
        CoupleCommentRepository.add(comment);
        return true;
    }
}
