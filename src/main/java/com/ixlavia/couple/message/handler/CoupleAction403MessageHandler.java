/*
 * Handles a notice that the sender is no longer a friend. It deletes the notice and the stored
 * messages where that account is sender or receiver, then broadcasts removal of the recent chat.
 * Returns false.
 */
package com.ixlavia.couple.message.handler;

import android.content.Context;
import android.content.Intent;

import com.ixlavia.couple.app.CoupleAppLifecycleImpl;
import com.ixlavia.couple.database.CoupleMessageRepository;
import com.ixlavia.couple.database.model.CoupleFriend;
import com.ixlavia.couple.mvp.model.bean.CoupleChatItem;
import com.ixlavia.couple.utils.CoupleAppTools;
import com.farsunset.cim.sdk.android.model.Message;

/**
 * 对方已不是你的好友
 */
public class CoupleAction403MessageHandler implements CoupleCustomMessageHandler {
    @Override
    public boolean handle(Context context, Message message) {
        CoupleMessageRepository.deleteById(message.getId());
        CoupleMessageRepository.deleteBySenderOrReceiver(message.getSender());

        Intent intent = new Intent("com.farsunset.lvxin.ACTION_RECENT_DELETE_CHAT");
        // The chat item wraps a new CoupleFriend built from the sender account alone, not a record
        // read from the store.
        intent.putExtra(CoupleChatItem.NAME, new CoupleChatItem(new CoupleFriend(message.getSender())));
        CoupleAppTools.sendLocalBroadcast(CoupleAppLifecycleImpl.getInstance(), intent);

        return false;
    }
}
