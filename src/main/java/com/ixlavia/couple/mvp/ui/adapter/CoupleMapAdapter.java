/*
 * Binds POI results into a location list showing name, distance with address, and a select
 * indicator. The indicator appears only on the row whose PoiInfo is the same object passed to
 * setPoiInfo; setPoiInfo itself does not refresh rows.
 */
package com.ixlavia.couple.mvp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.mapapi.search.core.PoiInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlavia.couple.R;

/**
 * 地图位置列表适配器
 */
public class CoupleMapAdapter extends BaseQuickAdapter<PoiInfo, BaseViewHolder> {
    private Context mContext;
    private PoiInfo mPoiInfo;

    public CoupleMapAdapter(Context context) {
        super(R.layout.couple_item_map_location);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PoiInfo item) {
        helper.setText(R.id.txtLocation, TextUtils.isEmpty(item.name) ? "" : item.name);
        // E.g. distance 120 and address "X" give "120m内|X"; a missing address leaves the text
        // ending in the bar.
        helper.setText(R.id.txtInfo, item.distance + "m内|" + (TextUtils.isEmpty(item.address) ? "" : item.address));
        // setGone with true shows the indicator and with false removes it, judged by object
        // identity.
        if (getPoiInfo() != null && (item == getPoiInfo())) {
            helper.setGone(R.id.imgSelect, true);
        } else {
            helper.setGone(R.id.imgSelect, false);
        }
    }

    public PoiInfo getPoiInfo() {
        return mPoiInfo;
    }

    public void setPoiInfo(PoiInfo poiInfo) {
        mPoiInfo = poiInfo;
    }
}
