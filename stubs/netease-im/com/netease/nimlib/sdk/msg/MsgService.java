/*
 * Stand-in for the NetEase IM SDK (NIM / IM UIKit), which no registry serves: the message service. With no IM server
 * here, conversations and messages live in memory for as long as the process runs: a sent message is kept in its
 * conversation; a message pushed to the observers (NIMClient.Observers) is not stored.
 */
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

public interface MsgService {
    void sendMessage(IMMessage message, boolean resend);

    /** The conversations, the latest first. */
    List<RecentContact> queryRecentContactsBlock();

    /** Up to limit messages of the anchor's conversation, older or newer than the anchor. */
    List<IMMessage> queryMessageListExBlock(IMMessage anchor, QueryDirectionEnum direction, int limit, boolean asc);
}
