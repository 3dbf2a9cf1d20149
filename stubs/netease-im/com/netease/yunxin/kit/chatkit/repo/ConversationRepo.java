/*
 * Stand-in for the NetEase IM UIKit (com.netease.yunxin.kit), which no registry serves: the conversations. With no IM server nothing is unread.
 */
package com.netease.yunxin.kit.chatkit.repo;

public final class ConversationRepo {
    private ConversationRepo() {
    }

    public static int getMsgUnreadCount() {
        return 0;
    }
}
