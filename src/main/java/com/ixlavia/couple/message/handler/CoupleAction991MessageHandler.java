/*
 * Marks the friend whose account is in the content as online by setting online status "1", then
 * deletes the notice and returns false.
 */
package com.ixlavia.couple.message.handler;

import android.content.Context;

import com.ixlavia.couple.database.CoupleFriendRepository;
import com.ixlavia.couple.database.CoupleMessageRepository;
import com.farsunset.cim.sdk.android.model.Message;

/**
 * 收到好友上线
 */

public class CoupleAction991MessageHandler implements CoupleCustomMessageHandler {
    @Override
    public boolean handle(Context context, Message message) {

        // The account comes from the content, not the sender.
        CoupleFriendRepository.modifyOnlineStatus(message.getContent(), "1");
        CoupleMessageRepository.deleteById(message.getId());
        return false;
    }
}
