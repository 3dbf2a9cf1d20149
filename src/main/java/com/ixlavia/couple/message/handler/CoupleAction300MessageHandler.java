/*
 * Handles an app-info change notice by deleting it and storing the current time in milliseconds
 * against the sender's app icon URL; always returns false.
 */
package com.ixlavia.couple.message.handler;

import android.content.Context;

import com.ixlavia.couple.database.CoupleGlideImageRepository;
import com.ixlavia.couple.database.CoupleMessageRepository;
import com.ixlavia.couple.utils.CoupleFileURLBuilder;
import com.farsunset.cim.sdk.android.model.Message;

/**
 * 应用信息变更
 */

public class CoupleAction300MessageHandler implements CoupleCustomMessageHandler {
    @Override
    public boolean handle(Context context, Message message) {
        CoupleMessageRepository.deleteById(message.getId());
        // The icon URL is built from the sender value of the message.
        CoupleGlideImageRepository.save(CoupleFileURLBuilder.getAppIconUrl(message.getSender()),String.valueOf(System.currentTimeMillis()));
        return false;
    }
}
