/*
 * Stand-in for the NetEase IM SDK (NIM / IM UIKit), which no registry serves: the kinds of session.
 */
package com.netease.nimlib.sdk.msg.constant;

public enum SessionTypeEnum {
    None, P2P, Team, System
}
