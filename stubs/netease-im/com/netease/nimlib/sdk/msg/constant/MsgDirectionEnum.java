/*
 * Stand-in for the NetEase IM SDK (NIM / IM UIKit), which no registry serves: whether a message was sent or received.
 */
package com.netease.nimlib.sdk.msg.constant;

public enum MsgDirectionEnum {
    Out, In
}
