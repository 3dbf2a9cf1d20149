/*
 * Sorts map POI results by their distance field in ascending order, nearest first, via
 * Double.compare.
 */
package com.ixlavia.couple.utils;

import com.baidu.mapapi.search.core.PoiInfo;

import java.io.Serializable;
import java.util.Comparator;

public class CoupleAddressAscComparator implements Comparator<PoiInfo>,
        Serializable {

    @Override
    public int compare(PoiInfo o1, PoiInfo o2) {
        return  Double.compare(o1.distance,o2.distance);
    }
}
