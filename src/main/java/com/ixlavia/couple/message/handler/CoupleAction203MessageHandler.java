/*
 * Replaces the stored service account with the one described in the JSON content, then deletes the
 * notice and returns false.
 */
package com.ixlavia.couple.message.handler;

import android.content.Context;

import com.blankj.utilcode.util.GsonUtils;
import com.ixlavia.couple.database.CoupleMessageRepository;
import com.ixlavia.couple.database.CoupleMicroServerRepository;
import com.ixlavia.couple.database.model.CoupleMicroServer;
import com.farsunset.cim.sdk.android.model.Message;

/**
 * 服务号信息变更
 */

public class CoupleAction203MessageHandler implements CoupleCustomMessageHandler {
    @Override
    public boolean handle(Context context, Message message) {
        CoupleMicroServer server = GsonUtils.fromJson(message.getContent(), CoupleMicroServer.class);
        // Delete comes before add and is keyed on the parsed account, so the store holds one
        // record for that account rather than a second copy.
        CoupleMicroServerRepository.delete(server.account);
        CoupleMicroServerRepository.add(server);
        CoupleMessageRepository.deleteById(message.getId());
        return false;
    }
}
