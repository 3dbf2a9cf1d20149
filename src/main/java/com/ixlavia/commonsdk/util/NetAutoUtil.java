/*
 * Returns whole seconds since the epoch; integer division drops the milliseconds.
 */
package com.ixlavia.commonsdk.util;

/**
 * 接口签名用的工具
 */
public class NetAutoUtil {

    /**
     * 当前时间戳，单位秒，如 "1700000000"
     */
    public static String getTimestamp() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }
}
