/*
 * Stand-in for the Baidu Map SDK (com.baidu.mapapi), which no registry serves: a plain stand-in
 * that lets the code run; it draws no map tiles and resolves no addresses.
 */
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

/** Without the map service no address resolves: each request answers RESULT_NOT_FOUND. */
public class GeoCoder {
    private OnGetGeoCoderResultListener mListener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        mListener = listener;
    }

    public boolean geocode(GeoCodeOption option) {
        if (mListener != null) {
            GeoCodeResult result = new GeoCodeResult();
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
            mListener.onGetGeoCodeResult(result);
        }
        return true;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        if (mListener != null) {
            ReverseGeoCodeResult result = new ReverseGeoCodeResult();
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
            mListener.onGetReverseGeoCodeResult(result);
        }
        return true;
    }

    public void destroy() {
        mListener = null;
    }
}
