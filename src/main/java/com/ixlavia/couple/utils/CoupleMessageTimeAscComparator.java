/*
 * Orders messages from oldest to newest by timestamp, using Long.compare so that large values do
 * not overflow.
 */
package com.ixlavia.couple.utils;

import com.ixlavia.couple.database.model.CoupleMessage;

import java.io.Serializable;
import java.util.Comparator;

/**
 * 消息时间正序比较器
 *
 */
public class CoupleMessageTimeAscComparator implements Comparator<CoupleMessage>, Serializable {

    @Override
    public int compare(CoupleMessage m1, CoupleMessage m2) {
        return Long.compare(m1.timestamp, m2.timestamp);
    }
}
