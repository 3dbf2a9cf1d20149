/*
 * Stand-in for the NetEase IM UIKit (com.netease.yunxin.kit), which no registry serves: the chat UI's registry of custom message types (attachment class and view holder class per
 * type number).
 */
package com.netease.yunxin.kit.chatkit.ui;

import com.netease.yunxin.kit.chatkit.model.CustomAttachment;
import com.netease.yunxin.kit.chatkit.ui.view.ChatBaseMessageViewHolder;

import java.util.HashMap;
import java.util.Map;

public final class ChatKitClient {
    private static final Map<Integer, Class<? extends CustomAttachment>> ATTACHMENTS = new HashMap<>();
    private static final Map<Integer, Class<? extends ChatBaseMessageViewHolder>> VIEW_HOLDERS = new HashMap<>();

    private ChatKitClient() {
    }

    public static void addCustomAttach(int type, Class<? extends CustomAttachment> attachment) {
        ATTACHMENTS.put(type, attachment);
    }

    public static void addCustomViewHolder(int type, Class<? extends ChatBaseMessageViewHolder> viewHolder) {
        VIEW_HOLDERS.put(type, viewHolder);
    }

    public static Class<? extends CustomAttachment> getCustomAttach(int type) {
        return ATTACHMENTS.get(type);
    }

    public static Class<? extends ChatBaseMessageViewHolder> getCustomViewHolder(int type) {
        return VIEW_HOLDERS.get(type);
    }
}
