/*
 * Lets the user pick a place on a Baidu map and returns it to the caller, either as an address or,
 * for a chat, as a snapshot image plus coordinates, depending on the intent action. Once the map
 * has loaded, a single location request starts. The location listener stores the fix and
 * reverse-geocodes nearby places into the list. Dragging the map repeats that nearby search, while
 * keyword search covers the fix's city. Choosing a list item enables the toolbar button, whose
 * click builds the result. The isMapDragging flag stops camera moves made by the code itself from
 * starting their own nearby search.
 */
package com.ixlavia.couple.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.dynamicanimation.animation.SpringForce;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.utils.DistanceUtil;
import com.ixlavia.commonsdk.core.Constants;
import com.ixlavia.couple.R;
import com.ixlavia.couple.app.CoupleAppLifecycleImpl;
import com.ixlavia.couple.app.CoupleConstant;
import com.ixlavia.couple.app.CoupleGlobal;
import com.ixlavia.couple.mvp.model.bean.CoupleChatMap;
import com.ixlavia.couple.mvp.model.bean.CoupleLocation;
import com.ixlavia.couple.mvp.model.bean.CoupleMapAddress;
import com.ixlavia.couple.mvp.ui.adapter.CoupleMapAddressListAdapter;
import com.ixlavia.couple.mvp.ui.listener.CoupleOnItemClickedListener;
import com.ixlavia.couple.mvp.ui.listener.CoupleOnSearchActionListener;
import com.ixlavia.couple.utils.CoupleAppTools;
import com.ixlavia.couple.utils.CoupleBitmapUtils;
import com.ixlavia.couple.widget.CoupleToolbarSearchView;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import java.io.File;

/**
 * The activity is itself the listener for map snapshots, map loading and camera changes, list item
 * clicks, geocoder and POI search results, keyword search and the toolbar button.
 */
public class CoupleMapLocationActivity extends CoupleBaseActivity implements BaiduMap.SnapshotReadyCallback, BaiduMap.OnMapLoadedCallback
        , BaiduMap.OnMapStatusChangeListener, CoupleOnItemClickedListener<PoiInfo>, OnGetGeoCoderResultListener, OnGetPoiSearchResultListener,
        CoupleOnSearchActionListener, View.OnClickListener {

    private MapView mapView;
    private Button button;
    private RecyclerView recyclerView;
    private ProgressBar searchProgressBar;
    private View flagView;
    private CoupleToolbarSearchView searchView;
    private CoupleMapAddressListAdapter addressListAdapter;

    private BaiduMap mBaiduMap;
    private LocationClient mLocClient;
    private PoiInfo currPoiInfo;
    private CoupleLocation currLocation;
    /**
     * True means the next finished camera change came from the user. The location listener and
     * item clicks clear it before moving the map, and onMapStatusChangeFinish sets it back to true
     * after each change.
     */
    private boolean isMapDragging;

    private GeoCoder mGeoCoder;
    private PoiSearch mPoiSearch;

    /**
     * The search objects exist for the whole life of the activity and are released in onDestroy.
     */
    public CoupleMapLocationActivity() {
        this.mGeoCoder = GeoCoder.newInstance();
        this.mPoiSearch = PoiSearch.newInstance();
        this.isMapDragging = true;
    }

    /**
     * Set on the first non-null fix and never cleared. Until then, dragging the map starts no
     * nearby search.
     */
    private boolean isLocationFinish;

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

    /**
     * Releases the search objects and location client, then saves the last fix so the next
     * initData can show it right away. currLocation is still null if no fix arrived.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        mGeoCoder.destroy();
        mPoiSearch.destroy();
        if (mLocClient != null) {
            mLocClient.unRegisterLocationListener(locationListener);
            mLocClient.stop();
        }

        CoupleGlobal.saveLocation(currLocation);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.couple_activity_map_location;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        setStatusBarColor(Color.TRANSPARENT);
        setWindowFullscreen();

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Item clicks come back to onItemClicked.
        recyclerView.setAdapter(addressListAdapter = new CoupleMapAddressListAdapter());
        addressListAdapter.setOnItemClickedListener(this);

        searchProgressBar = (ProgressBar) findViewById(R.id.searchProgressBar);
        flagView = findViewById(R.id.map_flag);

        searchView = (CoupleToolbarSearchView) findViewById(R.id.searchView);
        searchView.setOnSearchActionListener(this);

        mapView = (MapView) findViewById(R.id.mapView);
        mapView.showZoomControls(false);

        mBaiduMap = mapView.getMap();
        mBaiduMap.setOnMapLoadedCallback(this);
        mBaiduMap.setMyLocationEnabled(true);
        mBaiduMap.getUiSettings().setCompassEnabled(true);
        // The map follows the location dot and shows its direction, drawn with the app's marker
        // icon.
        mBaiduMap.setMyLocationConfiguration(new MyLocationConfiguration(MyLocationConfiguration.LocationMode.FOLLOWING
                , true, BitmapDescriptorFactory.fromBitmap(CoupleAppTools.getBitmapForResource(this, R.drawable.couple_icon_map_maker)), 0, 0));
        mBaiduMap.setOnMapStatusChangeListener(this);

        // Shows the last saved location at once, before a fresh fix arrives.
        CoupleLocation tempLocation = CoupleGlobal.getLocation();
        if (tempLocation != null) {
            MyLocationData locationData = new MyLocationData.Builder()
                    .latitude(tempLocation.latitude)
                    .longitude(tempLocation.longitude).build();
            mBaiduMap.setMyLocationData(locationData);
        }

        //定位初始化
        try {
            // If construction throws, mLocClient stays null. Every later use checks for null, so
            // the screen opens without fixes, and keyword search then only shows the
            // missing-location toast.
            mLocClient = new LocationClient(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mLocClient != null) {
            mLocClient.registerLocationListener(locationListener);
        }
        mGeoCoder.setOnGetGeoCodeResultListener(this);
        mPoiSearch.setOnGetPoiSearchResultListener(this);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);//打开gps
        // Fixes use Baidu's own coordinate system, so they go onto the map and into searches
        // without conversion.
        option.setCoorType("bd09ll");//设置定位结果的坐标系
        // Without address data the fix has no city, and onSearchKeyword would refuse to search.
        option.setIsNeedAddress(true); //设置需要地址信息
        if (mLocClient != null) {
            mLocClient.setLocOption(option);
        }
    }

    /**
     * The button label follows the intent action. The button stays disabled until a nearby search
     * result or a list choice enables it.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.couple_single_button, menu);
        button = (Button) menu.findItem(R.id.couple_menu_button).getActionView().findViewById(R.id.button);
        if (CoupleConstant.Action.ACTION_SELECT_ADDRESS.equals(getIntent().getAction())) {
            button.setText(R.string.couple_common_confirm);
        }

        if (CoupleConstant.Action.ACTION_SELECT_CHAT_MAP.equals(getIntent().getAction())) {
            button.setText(R.string.couple_common_send);
        }

        button.setEnabled(false);
        button.setOnClickListener(this);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * The listener stops the client after every fix, so each call yields one new fix and one
     * nearby search. The search text is cleared so the list shows nearby places again.
     */
    public void onLocationClick(View view) {
        if (mLocClient != null) {
            mLocClient.start();
        }
        searchView.clear();
    }

    /**
     * Both branches read currPoiInfo, which onItemClicked sets.
     */
    @Override
    public void onClick(View view) {
        String action = getIntent().getAction();

        if (CoupleConstant.Action.ACTION_SELECT_ADDRESS.equals(action)) {
            CoupleMapAddress mapAddress = new CoupleMapAddress();
            mapAddress.name = currPoiInfo.name;
            mapAddress.address = currPoiInfo.getAddress();
            mapAddress.latitude = currPoiInfo.location.latitude;
            mapAddress.longitude = currPoiInfo.location.longitude;

            Intent intent = new Intent();
            // The result is keyed by the class name, the same key the map view screen reads.
            intent.putExtra(CoupleMapAddress.class.getName(), mapAddress);
            setResult(RESULT_OK, intent);
            finish();
        }

        if (CoupleConstant.Action.ACTION_SELECT_CHAT_MAP.equals(action)) {
            int width = mapView.getMeasuredWidth();
            int height = mapView.getMeasuredHeight();
            // bottom holds the height of the captured strip, not an edge. Example: a 1080x1920 map
            // gives 1080/2.4 = 450, so top = (1920-450)/2 = 735 and rect = (0,735,1080,1185), a
            // 2.4:1 band centred on the flag.
            int bottom = (int) (width / 2.4);
            int top = (height - bottom) / 2;
            Rect rect = new Rect(0, top, width, top + bottom);

            //截图时关闭显示系统定位点
            mBaiduMap.setMyLocationEnabled(false);
            // The capture is asynchronous. The result arrives in onSnapshotReady, which also
            // closes the loading view shown next.
            mBaiduMap.snapshotScope(rect, this);
            disPlayLoading(getString(R.string.couple_tip_loading, getString(R.string.couple_common_handle)));
        }
    }

    /**
     * Writes the image under a random UUID name in the image cache directory. Only the file name,
     * not the full path, goes into the returned CoupleChatMap.
     */
    @Override
    public void onSnapshotReady(Bitmap snapshot) {
        closeLoading();

        File file = new File(Constants.CACHE_DIR_IMAGE, CoupleAppTools.getUUID());
        CoupleBitmapUtils.saveMapBitmap2File(snapshot, file);

        CoupleChatMap coupleChatMap = new CoupleChatMap();
        coupleChatMap.address = currPoiInfo.address;
        coupleChatMap.name = currPoiInfo.name;
        coupleChatMap.latitude = currPoiInfo.location.latitude;
        coupleChatMap.longitude = currPoiInfo.location.longitude;
        coupleChatMap.image = file.getName();

        Intent intent = new Intent();
        intent.putExtra(CoupleChatMap.class.getName(), coupleChatMap);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Location starts only after the map has loaded, so the first fix lands on a ready map at zoom
     * 16.
     */
    @Override
    public void onMapLoaded() {
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(16));
        if (mLocClient != null) {
            mLocClient.start();
        }
    }

    @Override
    public void onMapStatusChangeStart(MapStatus status) {
    }

    @Override
    public void onMapStatusChangeStart(MapStatus status, int reason) {
    }

    @Override
    public void onMapStatusChange(MapStatus status) {
    }

    /**
     * Example: an item click clears isMapDragging and pans the map. The finish event for that pan
     * skips the search and resets the flag, so the next user drag does search at the new map
     * centre.
     */
    @Override
    public void onMapStatusChangeFinish(MapStatus status) {
        searchView.hideKeyboard();

        if (isLocationFinish && isMapDragging) {
            searchNearby(status.target, true);
        }
        isMapDragging = true;
    }

    /**
     * Works as a one-shot listener: the client is stopped before anything else, so repeated fixes
     * don't keep refreshing the list.
     */
    private BDAbstractLocationListener locationListener = new BDAbstractLocationListener() {

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            if (mLocClient != null) {
                mLocClient.stop();
            }

            if (bdLocation == null) {
                // A null fix leaves isLocationFinish unchanged, so map drags still start no
                // search.
                return;
            }
            isLocationFinish = true;
            double latitude = bdLocation.getLatitude();    //获取纬度信息
            double longitude = bdLocation.getLongitude();   //获取经度信息

            currLocation = new CoupleLocation();
            currLocation.latitude = latitude;
            currLocation.longitude = longitude;
            currLocation.city = bdLocation.getCity();

            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(bdLocation.getRadius())
                    .direction(bdLocation.getDirection())
                    .latitude(latitude)
                    .longitude(longitude)
                    .build();
            mBaiduMap.setMyLocationData(locData);
            // The nearby search runs here directly at the fix. Clearing the flag keeps the
            // following camera-change finish from searching again.
            isMapDragging = false;
            searchNearby(new LatLng(latitude, longitude), false);
        }
    };

    /**
     * Hides the list and disables the button until onGetReverseGeoCodeResult restores them. The
     * flag view stays selected while the request is pending. Only user drags pass
     * isChangeMapCenter = true, which makes the flag drop from 32 dp above its place and spring
     * back to 0.
     */
    private void searchNearby(LatLng center, boolean isChangeMapCenter) {
        searchProgressBar.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        button.setEnabled(false);
        // Asks for up to 50 places within 2000 m of center.
        mGeoCoder.reverseGeoCode(new ReverseGeoCodeOption().radius(2000).pageSize(50).location(center));
        flagView.setSelected(true);
        if (isChangeMapCenter) {
            int height = ArmsUtils.dip2px(CoupleAppLifecycleImpl.getInstance(), 32);
            new SpringAnimation(flagView, SpringAnimation.TRANSLATION_Y)
                    .setSpring(new SpringForce(0)
                            .setDampingRatio(0.75f)
                            .setStiffness(50f))
                    .setStartValue(-height)
                    .start();
        }
    }

    /**
     * A non-null view also pans the map to the place. The flag is cleared first, so the pan does
     * not replace the list the user is choosing from.
     */
    @Override
    public void onItemClicked(PoiInfo poiInfo, View view) {
        currPoiInfo = poiInfo;
        button.setEnabled(true);

        if (view != null) {
            isMapDragging = false;
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(currPoiInfo.location));
        }
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {

    }

    /**
     * The UI is restored before the error check, so a failed or empty result still hides the
     * spinner. In that case the old list stays and the button stays disabled.
     */
    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        flagView.setSelected(false);
        searchProgressBar.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);

        if (result.error != SearchResult.ERRORNO.NO_ERROR || result.getPoiList() == null || result.getPoiList().isEmpty()) {
            return;
        }

        // A null keyword is passed here, while keyword results pass the search text.
        addressListAdapter.addAll(result.getPoiList(), null);
        recyclerView.smoothScrollToPosition(0);
        button.setEnabled(true);
    }

    /**
     * Only reached after onSearchKeyword confirmed currLocation, and currLocation is never reset
     * to null afterwards.
     */
    @Override
    public void onGetPoiResult(PoiResult result) {
        if (result.error != SearchResult.ERRORNO.NO_ERROR || result.getAllPoi() == null || result.getAllPoi().isEmpty()) {
            return;
        }

        for (PoiInfo info : result.getAllPoi()) {
            // Straight-line distance in metres from the current fix, truncated to int.
            info.distance = (int) DistanceUtil.getDistance(info.location, new LatLng(currLocation.latitude, currLocation.longitude));
        }

        addressListAdapter.addAll(result.getAllPoi(), searchView.getContent());
        recyclerView.smoothScrollToPosition(0);
        // Unlike nearby results, keyword results keep the button disabled until the user picks
        // one.
        button.setEnabled(false);
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult result) {

    }

    @Override
    public void onGetPoiDetailResult(PoiDetailSearchResult result) {

    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult result) {

    }

    @Override
    public void onSearchKeyword(String keyword) {
        searchView.hideKeyboard();
        if (currLocation == null || TextUtils.isEmpty(currLocation.city)) {
            showToastView(R.string.couple_tips_miss_curr_location);
            return;
        }
        // Asks for the first page of up to 20 matches in the fix's city.
        mPoiSearch.searchInCity(new PoiCitySearchOption().city(currLocation.city).keyword(keyword).pageNum(0).pageCapacity(20));
    }
}
