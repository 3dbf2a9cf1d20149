/*
 * Orders Long values in descending order by swapping the arguments to Long.compare.
 */
package com.ixlavia.couple.utils;

import java.util.Comparator;

/**
 * 消息时间倒序比较器
 *
 */
public class CoupleTimeDescComparator implements Comparator<Long> {

    @Override
    public int compare(Long t1, Long t2) {
        return Long.compare(t2, t1);
    }
}
