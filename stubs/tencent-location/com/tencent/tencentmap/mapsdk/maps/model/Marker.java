/*
 * Stand-in for the Tencent map SDK's Marker (com.tencent.tencentmap.mapsdk.maps.model), which no
 * registry serves: a marker placed on the map, drawn nowhere.
 */
package com.tencent.tencentmap.mapsdk.maps.model;

public final class Marker {
    final MarkerOptions options;

    public Marker(MarkerOptions options) {
        this.options = options;
    }
}
