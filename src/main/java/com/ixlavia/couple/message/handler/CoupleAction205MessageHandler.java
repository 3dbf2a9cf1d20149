/*
 * Handles a service-account change notice. It deletes the notice and looks up the sending account;
 * if the account is found, it stamps the logo with the current time and broadcasts a logo refresh
 * for the account's recent-chat entry. Returns false on both paths.
 */
package com.ixlavia.couple.message.handler;

import android.content.Context;
import android.content.Intent;

import com.ixlavia.couple.app.CoupleAppLifecycleImpl;
import com.ixlavia.couple.database.CoupleGlideImageRepository;
import com.ixlavia.couple.database.CoupleMessageRepository;
import com.ixlavia.couple.database.CoupleMicroServerRepository;
import com.ixlavia.couple.database.model.CoupleMicroServer;
import com.ixlavia.couple.mvp.model.bean.CoupleChatItem;
import com.ixlavia.couple.utils.CoupleAppTools;
import com.farsunset.cim.sdk.android.model.Message;

/**
 * 服务号信息变更通知
 */

public class CoupleAction205MessageHandler implements CoupleCustomMessageHandler {
    @Override
    public boolean handle(Context context, Message message) {
        CoupleMessageRepository.deleteById(message.getId());

        CoupleMicroServer server= CoupleMicroServerRepository.queryById(message.getSender());
        // An unknown sender ends here; the notice was already deleted above, so nothing of it
        // remains.
        if (server == null) {
            return false;
        }

        // The logo string is the key, paired with the current time in milliseconds.
        CoupleGlideImageRepository.save(server.logo,String.valueOf(System.currentTimeMillis()));

        CoupleChatItem chatItem=new CoupleChatItem(server);
        Intent intent=new Intent("com.farsunset.lvxin.ACTION_RECENT_REFRESH_LOGO");
        intent.putExtra(CoupleChatItem.NAME,chatItem);
        CoupleAppTools.sendLocalBroadcast(CoupleAppLifecycleImpl.getInstance(),intent);
        return false;
    }
}
