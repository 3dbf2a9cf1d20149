/*
 * Stand-in for the NetEase IM SDK (NIM / IM UIKit), which no registry serves: which side of the anchor message a history query reads.
 */
package com.netease.nimlib.sdk.msg.model;

public enum QueryDirectionEnum {
    QUERY_OLD, QUERY_NEW
}
