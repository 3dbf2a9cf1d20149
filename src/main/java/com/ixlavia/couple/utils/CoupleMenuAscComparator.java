/*
 * Sorts microserver menus in ascending order of their integer sort field; equal values compare as
 * 0.
 */
package com.ixlavia.couple.utils;

import com.ixlavia.couple.database.model.CoupleMicroServerMenu;

import java.io.Serializable;
import java.util.Comparator;

/**
 * 菜单排序正序比较器
 *
 */
public class CoupleMenuAscComparator implements Comparator<CoupleMicroServerMenu>, Serializable {

    @Override
    public int compare(CoupleMicroServerMenu m1, CoupleMicroServerMenu m2) {
        return Integer.valueOf(m1.sort).compareTo(m2.sort);
    }
}
