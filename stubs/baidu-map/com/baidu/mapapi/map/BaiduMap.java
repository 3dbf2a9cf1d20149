/*
 * Stand-in for the Baidu Map SDK (com.baidu.mapapi), which no registry serves: a plain stand-in
 * that lets the code run; it draws no map tiles and resolves no addresses.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final List<Marker> mMarkers = new ArrayList<>();
    private int mMapType = MAP_TYPE_NORMAL;
    private LatLng mCenter;
    private OnMarkerClickListener mMarkerClickListener;

    public void setMapType(int mapType) {
        mMapType = mapType;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        mMarkerClickListener = listener;
    }

    public Marker addOverlay(MarkerOptions options) {
        Marker marker = new Marker(options.position);
        mMarkers.add(marker);
        return marker;
    }

    public void setMapStatus(MapStatusUpdate update) {
        mCenter = update.target;
    }

    public List<Marker> getMarkers() {
        return mMarkers;
    }

    public LatLng getCenter() {
        return mCenter;
    }
}
