/*
 * Handles a group-info change notice. It removes the notice from the message store and, if the
 * sending group is stored locally, writes that group back and stamps its icon URL with the current
 * time. It then broadcasts a logo refresh for the group's recent-chat entry and returns false in
 * every case.
 */
package com.ixlavia.couple.message.handler;

import android.content.Context;
import android.content.Intent;

import com.ixlavia.couple.app.CoupleAppLifecycleImpl;
import com.ixlavia.couple.database.CoupleGlideImageRepository;
import com.ixlavia.couple.database.CoupleGroupRepository;
import com.ixlavia.couple.database.CoupleMessageRepository;
import com.ixlavia.couple.database.model.CoupleGroup;
import com.ixlavia.couple.mvp.model.bean.CoupleChatItem;
import com.ixlavia.couple.utils.CoupleAppTools;
import com.ixlavia.couple.utils.CoupleFileURLBuilder;
import com.farsunset.cim.sdk.android.model.Message;

/**
 * 群信息变更,刷新群头像
 */
public class CoupleAction116MessageHandler implements CoupleCustomMessageHandler {

    @Override
    public boolean handle(Context context, Message message) {

        // Deleted first, so the notice is gone even when the group lookup below finds nothing.
        CoupleMessageRepository.deleteById(message.getId());
        CoupleGroup group = CoupleGroupRepository.queryById(message.getSender());
        if (group != null){
            CoupleGroupRepository.update(group);
            // The stamp is the current time in milliseconds, so each notice stores a value
            // different from the one before.
            CoupleGlideImageRepository.save(CoupleFileURLBuilder.getGroupIconUrl(group.id),String.valueOf(System.currentTimeMillis()));

            Intent intent =new Intent("com.farsunset.lvxin.ACTION_RECENT_REFRESH_LOGO");
            intent.putExtra(CoupleChatItem.NAME,new CoupleChatItem(group));
            CoupleAppTools.sendLocalBroadcast(CoupleAppLifecycleImpl.getInstance(),intent);
        }
        return false;
    }
}
