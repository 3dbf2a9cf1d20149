/*
 * Handles a moment notice. A notice sent by the current account is deleted and returns false; any
 * other notice triggers a user fetch for the sender and returns true, staying in the store.
 */
package com.ixlavia.couple.message.handler;

import android.content.Context;

import com.ixlavia.couple.app.CoupleGlobal;
import com.ixlavia.couple.database.CoupleMessageRepository;
import com.ixlavia.couple.network.http.CoupleHttpServiceManager;
import com.farsunset.cim.sdk.android.model.Message;

/**
 * 朋友圈消息
 */
public class CoupleAction500MessageHandler implements CoupleCustomMessageHandler {
    @Override
    public boolean handle(Context context, Message message) {
        String account =message.getSender();

        if (account.equals(CoupleGlobal.getCurrentAccount())){
            CoupleMessageRepository.deleteById(message.getId());
            return  false;
        }
        // Requests the sender's user data by account.
        CoupleHttpServiceManager.getUser(message.getSender());
        return  true;
    }
}
