/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry serves: keeps what the
 * code sets; there is no map service here, so no search finds anything.
 */
package com.baidu.mapapi.search.poi;

public interface OnGetPoiSearchResultListener {
    void onGetPoiResult(PoiResult result);

    void onGetPoiDetailResult(PoiDetailResult result);

    void onGetPoiDetailResult(PoiDetailSearchResult result);

    void onGetPoiIndoorResult(PoiIndoorResult result);
}
