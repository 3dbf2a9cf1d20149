/*
 * Stand-in for the NetEase IM SDK (NIM / IM UIKit), which no registry serves: a message as the SDK hands it over.
 */
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.io.Serializable;

public interface IMMessage extends Serializable {
    String getSessionId();

    SessionTypeEnum getSessionType();

    String getFromAccount();

    String getFromNick();

    String getContent();

    MsgAttachment getAttachment();

    /** When the message was made, in milliseconds. */
    long getTime();

    /** Out for a message this device sent, In for one received. */
    MsgDirectionEnum getDirect();
}
