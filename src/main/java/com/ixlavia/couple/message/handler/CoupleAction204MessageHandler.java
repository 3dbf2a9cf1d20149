/*
 * Replaces the stored menu of the sending service account with the list parsed from the JSON
 * content, then deletes the notice and returns false.
 */
package com.ixlavia.couple.message.handler;

import android.content.Context;

import com.blankj.utilcode.util.GsonUtils;
import com.ixlavia.couple.database.CoupleMessageRepository;
import com.ixlavia.couple.database.CoupleMicroServerMenuRepository;
import com.ixlavia.couple.database.model.CoupleMicroServerMenu;
import com.farsunset.cim.sdk.android.model.Message;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 服务号菜单变更
 */

public class CoupleAction204MessageHandler implements CoupleCustomMessageHandler {
    @Override
    public boolean handle(Context context, Message message) {
        // An anonymous TypeToken subclass keeps the generic List element type at runtime, so Gson
        // can build CoupleMicroServerMenu items from the array.
        List<CoupleMicroServerMenu> lst = GsonUtils.fromJson(message.getContent(), new TypeToken<List<CoupleMicroServerMenu>>() {
        }.getType());
        CoupleMicroServerMenuRepository.deleteByAccount(message.getSender());
        CoupleMicroServerMenuRepository.savePublicMenus(lst);

        CoupleMessageRepository.deleteById(message.getId());
        return false;
    }
}
