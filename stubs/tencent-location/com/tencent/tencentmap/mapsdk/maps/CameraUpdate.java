/*
 * Stand-in for the Tencent map SDK's CameraUpdate (com.tencent.tencentmap.mapsdk.maps), which no
 * registry serves: a camera target and zoom.
 */
package com.tencent.tencentmap.mapsdk.maps;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

public final class CameraUpdate {
    final LatLng target;
    final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
