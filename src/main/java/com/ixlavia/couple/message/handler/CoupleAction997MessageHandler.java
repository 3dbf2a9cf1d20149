/*
 * Requests a reload of the organization data through CoupleHttpServiceManager, then deletes the
 * notice from the message store and returns false.
 */
package com.ixlavia.couple.message.handler;

import android.content.Context;

import com.ixlavia.couple.database.CoupleMessageRepository;
import com.ixlavia.couple.network.http.CoupleHttpServiceManager;
import com.farsunset.cim.sdk.android.model.Message;

/**
 * 更新组织架构
 */
public class CoupleAction997MessageHandler implements CoupleCustomMessageHandler {
   @Override
    public boolean handle(Context context, Message message) {
       CoupleHttpServiceManager.loadOrgDatabase();
       CoupleMessageRepository.deleteById(message.getId());
       return false;
    }
}
