/*
 * Stand-in for the Easemob/Hyphenate IM SDK (com.hyphenate), which no registry serves. There is no
 * IM server here: sign-in is local and conversations, messages and groups live in memory.
 */
package com.hyphenate.chat;

import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.List;

/** The groups joined are those with a group conversation on this device (named by their id). */
public class EMGroupManager {
    private final EMChatManager chatManager;

    EMGroupManager(EMChatManager chatManager) {
        this.chatManager = chatManager;
    }

    public void loadAllGroups() {
    }

    public List<EMGroup> getAllGroups() {
        List<EMGroup> groups = new ArrayList<>();
        for (EMConversation conversation : chatManager.getAllConversations().values()) {
            if (conversation.isGroup()) {
                groups.add(new EMGroup(conversation.conversationId(), conversation.conversationId(), null));
            }
        }
        return groups;
    }

    public EMGroup getGroup(String groupId) {
        EMConversation conversation = chatManager.getConversation(groupId);
        return conversation != null && conversation.isGroup() ? new EMGroup(groupId, groupId, null) : null;
    }

    /** No member is muted without a server, so there is nothing to lift. */
    public EMGroup unMuteGroupMembers(String groupId, List<String> members) throws HyphenateException {
        EMGroup group = getGroup(groupId);
        if (group == null) {
            throw new HyphenateException(600, "group not found: " + groupId);
        }
        return group;
    }
}
