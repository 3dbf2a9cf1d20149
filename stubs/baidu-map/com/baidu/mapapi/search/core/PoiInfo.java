/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry serves: keeps what the
 * code sets; there is no map service here, so no search finds anything.
 */
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class PoiInfo {
    public String name;
    public String address;
    public String city;
    public LatLng location;
    public int distance;

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public int getDistance() {
        return distance;
    }
}
