/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry serves: keeps what the
 * code sets; there is no map service here, so no search finds anything.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MapStatus {
    public final LatLng target;
    public final float zoom;

    public MapStatus(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
