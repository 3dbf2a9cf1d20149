/*
 * Handles an unfollow of a service account. It deletes the notice, broadcasts removal of that
 * account's recent chat, then deletes the account record and returns true.
 */
package com.ixlavia.couple.message.handler;

import android.content.Context;
import android.content.Intent;

import com.ixlavia.couple.app.CoupleAppLifecycleImpl;
import com.ixlavia.couple.database.CoupleMessageRepository;
import com.ixlavia.couple.database.CoupleMicroServerRepository;
import com.ixlavia.couple.database.model.CoupleMicroServer;
import com.ixlavia.couple.mvp.model.bean.CoupleChatItem;
import com.ixlavia.couple.utils.CoupleAppTools;
import com.farsunset.cim.sdk.android.model.Message;

/**
 * 服务号取消关注
 */

public class CoupleAction206MessageHandler implements CoupleCustomMessageHandler {
    @Override
    public boolean handle(Context context, Message message) {
        CoupleMessageRepository.deleteById(message.getId());


        String account =message.getSender();
        // Must run before the delete below, because the chat item in the broadcast is built from
        // this stored record.
        CoupleMicroServer server= CoupleMicroServerRepository.queryById(account);
        CoupleChatItem chatItem=new CoupleChatItem(server);
        // The broadcast goes through the application instance from CoupleAppLifecycleImpl, not the
        // passed context.
        Intent intent=new Intent("com.farsunset.lvxin.ACTION_RECENT_DELETE_CHAT");
        intent.putExtra(CoupleChatItem.NAME,chatItem);
        CoupleAppTools.sendLocalBroadcast(CoupleAppLifecycleImpl.getInstance(),intent);

        CoupleMicroServerRepository.delete(account);


        return true;
    }
}
