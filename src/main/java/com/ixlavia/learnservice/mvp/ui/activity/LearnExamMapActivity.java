/*
 * Shows a map with a marker at a postal address passed in the Intent, using a geocoding search to
 * turn the text into coordinates. initData reads the "Address" and "Title" extras, sets up the
 * title bar and map, registers the geocoding listener, and only then starts the search. The result
 * comes back later in the listener, which either shows an error message or calls initMarker to
 * drop a marker and centre the map. The lifecycle methods pass resume, pause and destroy on to the
 * MapView, and onDestroy also releases the GeoCoder.
 */
package com.ixlavia.learnservice.mvp.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.learnservice.R;
import com.ixlavia.learnservice.R2;
import com.jess.arms.di.component.AppComponent;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * No Dagger component is set up here, so the activity runs without an injected presenter.
 */
public class LearnExamMapActivity extends BaseActivity {


    /**
     * Filled in by the matching view binding before initData runs, so initData can use these
     * fields directly.
     */
    @BindView(R2.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R2.id.mapView)
    MapView mapView;
    private String address;//地址
    private String title;//标题
    private BaiduMap mBaiduMap;
    /**
     * Created in initData and released in onDestroy; the null check there covers a screen
     * destroyed before initData ran.
     */
    private GeoCoder mCoder;


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.learn_activity_exam_map;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Both values stay null when the Intent has no extras, which leaves the title empty and
        // skips the search.
        if (getIntent().getExtras() != null) {
            address = getIntent().getExtras().getString("Address");
            title = getIntent().getExtras().getString("Title");
        }
        titleBar.getCenterTextView().setText(title);
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Only action code 2 closes the screen; every other title-bar action is ignored.
                if (action == 2) {
                    finish();
                }
            }
        });
        //百度地图配置
        mBaiduMap = mapView.getMap();
        //普通地图
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        //图标点击事件监听
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            // Returning true marks the marker click as handled, so the map does not run its own
            // default click behaviour.
            @Override
            public boolean onMarkerClick(Marker marker) {
                //点击事件
                return true;
            }
        });
        //构建Geo搜索
        mCoder = GeoCoder.newInstance();
        //设置查询结果监听
        mCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
                // This check runs before the error check, so a failed search that returns no
                // location exits here quietly and never shows the message below.
                if (geoCodeResult == null || geoCodeResult.getLocation() == null) {
                    return;
                }
                // A result with a location but an error code other than NO_ERROR is reported to
                // the user and gets no marker.
                if (geoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {//详细地址没有检索到
                    disPlayGeneralMsg("无法检索到该地址");
                    return;
                } else {
                    double x = geoCodeResult.getLocation().latitude; // 获得纬度，取得了数值
                    double y = geoCodeResult.getLocation().longitude;
                    initMarker(geoCodeResult.getLocation());
                }
            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {

            }

        });
        // The listener above is already registered, so the asynchronous result has somewhere to
        // go; with a null or empty address no search starts and the map shows no marker.
        if (!TextUtils.isEmpty(address)) {
            //添加搜索地址
            mCoder.geocode(new GeoCodeOption().city("").address(address));
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The null check covers the case where the view was not bound, so the map is only resumed
        // and paused when it exists.
        if (mapView != null) {
            mapView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mapView != null) {
            mapView.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        if (mapView != null) {
            mapView.onDestroy();
        }
        // The map and geocoder are released before super.onDestroy, while the activity's fields
        // are still set.
        if (mCoder != null) {
            mCoder.destroy();
        }
        super.onDestroy();
    }

    /**
     * 根据坐标初始化Marker图标位置
     *
     * @param sourceLatLng
     */
    private void initMarker(LatLng sourceLatLng) {
        //定义标记图标
        BitmapDescriptor mCurrentMarker = BitmapDescriptorFactory.fromResource(R.mipmap.learn_base_poi);
        // 构建Marker图标
        MarkerOptions option = new MarkerOptions()
                .position(sourceLatLng)//设置位置
                .icon(mCurrentMarker);//设置图标样式
        // Each successful search adds one more overlay; earlier markers are not removed.
        if (mBaiduMap != null) {
            // 在地图上添加Marker，并显示
            mBaiduMap.addOverlay(option);
            // newLatLng only moves the centre to the point, so the current zoom level is kept.
            mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(sourceLatLng));
        }
    }

}
