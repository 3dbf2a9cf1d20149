/*
 * Stand-in for the NetEase IM SDK (NIM / IM UIKit), which no registry serves: a message's attachment.
 */
package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

public interface MsgAttachment extends Serializable {
    String toJson(boolean send);
}
