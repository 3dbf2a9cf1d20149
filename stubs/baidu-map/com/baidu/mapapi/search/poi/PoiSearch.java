/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry serves: keeps what the
 * code sets; there is no map service here, so no search finds anything.
 */
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

/** Without the map service no place is found: each search answers RESULT_NOT_FOUND. */
public class PoiSearch {
    private OnGetPoiSearchResultListener mListener;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        mListener = listener;
    }

    public boolean searchInCity(PoiCitySearchOption option) {
        if (mListener != null) {
            PoiResult result = new PoiResult();
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
            mListener.onGetPoiResult(result);
        }
        return true;
    }

    public void destroy() {
        mListener = null;
    }
}
