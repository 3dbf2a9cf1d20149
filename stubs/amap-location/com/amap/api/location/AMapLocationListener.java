/*
 * Stand-in for AMap location (com.amap.api.location), which no registry serves: the fix listener.
 */
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
