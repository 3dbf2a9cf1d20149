/*
 * Stand-in for the NetEase IM SDK (NIM / IM UIKit), which no registry serves: a conversation as the conversation list shows it (its last message).
 */
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

public interface RecentContact {
    String getContactId();

    SessionTypeEnum getSessionType();

    String getContent();

    long getTime();

    int getUnreadCount();
}
