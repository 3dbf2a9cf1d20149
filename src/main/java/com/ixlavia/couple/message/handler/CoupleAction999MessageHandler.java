/*
 * Handles a send-failure notice by returning false without touching the message store or the
 * notice.
 */
package com.ixlavia.couple.message.handler;

import android.content.Context;

import com.farsunset.cim.sdk.android.model.Message;

/**
 * 消息发送失败
 */

public class CoupleAction999MessageHandler implements CoupleCustomMessageHandler {
    @Override
    public boolean handle(Context context, Message message) {
        return false;
    }
}
