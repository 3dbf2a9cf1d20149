/*
 * Requests a fresh user list from the server when the friend list changes; the notice is not
 * deleted, and false is returned.
 */
package com.ixlavia.couple.message.handler;

import android.content.Context;

import com.ixlavia.couple.network.http.CoupleHttpServiceManager;
import com.farsunset.cim.sdk.android.model.Message;

/**
 * 好友列表更新推送
 */
public class CoupleAction921MessageHandler implements CoupleCustomMessageHandler {
    @Override
    public boolean handle(Context context, Message message) {
        CoupleHttpServiceManager.getNewUserList();
        return false;
    }
}
