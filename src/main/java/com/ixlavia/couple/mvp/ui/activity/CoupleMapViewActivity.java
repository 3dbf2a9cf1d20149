/*
 * Shows one saved place, passed in as a CoupleMapAddress extra, as a marker on a Baidu map, with
 * its name and address as title and subtitle. The map centres on the marker and zooms to 16 once
 * loaded. The toolbar icon hands the same coordinates and name to an external map app through a
 * geo: URI.
 */
package com.ixlavia.couple.mvp.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.ixlavia.couple.R;
import com.ixlavia.couple.mvp.model.bean.CoupleMapAddress;
import com.ixlavia.couple.utils.CoupleAppTools;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

public class CoupleMapViewActivity extends CoupleBaseActivity implements BaiduMap.OnMapLoadedCallback {

    private MapView mapView;
    private BaiduMap mBaiduMap;
    private CoupleMapAddress mapAddress;

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.couple_activity_map_view;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        mapView = (MapView) findViewById(R.id.mapView);
        mapView.showZoomControls(false);

        mBaiduMap = mapView.getMap();
        mBaiduMap.setOnMapLoadedCallback(this);

        // The address is read as a Serializable extra keyed by the class name, the key the
        // location picker uses for its result.
        mapAddress = (CoupleMapAddress) getIntent().getSerializableExtra(CoupleMapAddress.class.getName());
        setTitle(mapAddress.name);
        setSubtitle(mapAddress.address);

        LatLng latLng = new LatLng(mapAddress.latitude, mapAddress.longitude);
        MarkerOptions options = new MarkerOptions().position(latLng)
                .icon(BitmapDescriptorFactory.fromBitmap(CoupleAppTools.getBitmapForResource(this, R.drawable.couple_icon_map_location)))
                .zIndex(9)
                .draggable(true);
        mBaiduMap.addOverlay(options);
        MapStatusUpdate msu = MapStatusUpdateFactory.newLatLng(latLng);
        // Only centres the map here; the zoom level is set in onMapLoaded.
        mBaiduMap.animateMapStatus(msu);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.couple_single_icon, menu);
        menu.findItem(R.id.couple_menu_icon).setIcon(R.drawable.couple_icon_map_view);
        menu.findItem(R.id.couple_menu_icon).setTitle(R.string.couple_common_map);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.couple_menu_icon) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Example: latitude 39.9, longitude 116.4 and name Park give "geo:39.9,116.4?q=Park".
            intent.setData(Uri.parse("geo:" + mapAddress.latitude + "," + mapAddress.longitude + "?q=" + mapAddress.name));
            ArmsUtils.startActivity(intent);
        }
        // Returns the superclass result even when the map icon was handled.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onMapLoaded() {
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(16));
    }
}
