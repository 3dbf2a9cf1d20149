/*
 * Lets the user pick a service city, then saves and broadcasts that choice. On start it asks the
 * presenter for hot cities and for all provinces. The province reply is flattened into one
 * pinyin-sorted city list, which feeds the indexed RecyclerView, the text search and the name
 * lookups; the city name in tvLocation is then used to request its districts. A city can be chosen
 * from the list, the hot-city tags, the located-city text or a district tag. Each path fills the
 * shared selection fields and the static site flag, and for a logged-in user waits for the
 * presenter to change the service region before doFinish geocodes the name, writes the user and
 * location beans, posts a RegionEvent tagged "Region" and closes the screen. Relocating asks for
 * fine location permission and runs a single AMap fix whose city replaces tvLocation.
 */
package com.ixlavia.vocational.mvp.ui.activity;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixlavia.commonres.DividerLine;
import com.ixlavia.commonres.SideBar;
import com.ixlavia.commonres.SpaceItemDecoration;
import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.vocational.R;
import com.ixlavia.vocational.app.AppConstants;
import com.ixlavia.vocational.app.User;
import com.ixlavia.vocational.di.component.DaggerRegionComponent;
import com.ixlavia.vocational.mvp.contract.RegionContract;
import com.ixlavia.vocational.mvp.model.bean.HostCityBean;
import com.ixlavia.vocational.mvp.model.bean.RegionCityBean;
import com.ixlavia.vocational.mvp.model.bean.RegionProvinceBean;
import com.ixlavia.vocational.mvp.model.bean.SearchRegionBean;
import com.ixlavia.vocational.mvp.presenter.RegionPresenter;
import com.ixlavia.vocational.mvp.ui.adapter.RegionCityAdapter;
import com.ixlavia.vocational.mvp.ui.event.RegionEvent;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.PermissionUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

import net.sourceforge.pinyin4j.PinyinHelper;

import org.simple.eventbus.EventBus;

public class RegionActivity extends BaseActivity<RegionPresenter> implements RegionContract.View {

    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.tvLocation)
    TextView tvLocation;
    @BindView(R.id.tvRelocation)
    TextView tvRelocation;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.tvSearch)
    TextView tvSearch;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.sidrbar)
    SideBar sidrbar;
    @BindView(R.id.dialog)
    TextView dialog;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.flowLayout)
    TagFlowLayout flowLayout;
    @BindView(R.id.tvDistrict)
    TextView tvDistrict;
    @BindView(R.id.flowDistLayout)
    TagFlowLayout flowDistLayout;

    /**
     * Kept as a field so the side-bar listener can scroll the list to the section of the touched
     * letter.
     */
    private LinearLayoutManager layoutManager;
    private RegionCityAdapter mAdapter;
    /**
     * Every city of every province, each stamped with its province name and id, sorted in place by
     * sortData. It stays null until the first getAllCityDone, and until then search, findCity and
     * initDistrict find nothing.
     */
    private List<RegionCityBean> cityData;
    /**
     * Result of the latest search; a new list is built on every press of the search button.
     */
    private List<RegionCityBean> sortData;
    /**
     * Selection shared by all four pick paths and read later by doFinish and geoCode. p_region_id
     * holds the province id for list, located-city and district picks, and the parent id for
     * hot-city picks.
     */
    private String region_name, region_id, p_region_id, province;

    //声明AMapLocationClient类对象
    private AMapLocationClient locationClient = null;
    //声明AMapLocationClientOption对象
    private AMapLocationClientOption locationOption = null;
    //声明定位回调监听器
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            if (location != null) {
                tvLocation.setText(location.getCity());
                initDistrict(location.getCity());
            }
        }
    };
    /**
     * Set only by a district tag click. Once non-empty, doFinish uses it instead of region_name as
     * the name to geocode and announce.
     */
    private String mDistrict;
    /**
     * Created in doFinish and released in onDestroy.
     */
    private GeoCoder mCoder;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != locationClient) {
            /**
             * 如果AMapLocationClient是在当前Activity实例化的，
             * 在Activity的onDestroy中一定要执行AMapLocationClient的onDestroy
             */
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
        // Null when no selection ever reached doFinish.
        if (mCoder!=null){
            mCoder.destroy();
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerRegionComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Only the left button acts, and it closes the screen without a selection; the other
        // actions are ignored.
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                switch (action) {
                    case CommonTitleBar.ACTION_RIGHT_BUTTON:
                        break;
                    case CommonTitleBar.ACTION_RIGHT_TEXT:
                        break;
                    case CommonTitleBar.ACTION_LEFT_BUTTON:
                        finish();
                        break;
                    case CommonTitleBar.ACTION_LEFT_TEXT:
                        break;
                    default:
                        break;
                }
            }
        });
        // Starts from the saved city when a location bean exists; this text is later matched
        // exactly against names in cityData by findCity and initDistrict.
        if (User.getInstance().getLocationBean() != null) {
            tvLocation.setText(User.getInstance().getLocationBean().getCity());
        }
        loading.setErrorText(getResources().getString(R.string.api_error));
        loading.setRetryText(getResources().getString(R.string.error_text));
        // Retry reissues both the hot-city and the all-city requests.
        loading.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loading.showLoading();
                getData();
            }
        });
        // The side bar shows the touched letter in the overlay text view.
        sidrbar.setTextView(dialog);
        DividerLine dividerLine = new DividerLine(LinearLayoutManager.VERTICAL);
        dividerLine.setSize(1);
        dividerLine.setColor(0xffdddddd);
        recyclerView.addItemDecoration(dividerLine);
        recyclerView.addItemDecoration(new SpaceItemDecoration(3));
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        mAdapter = new RegionCityAdapter();
        recyclerView.setAdapter(mAdapter);
        sidrbar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // The touched letter is lowercased and its first char passed to the adapter; -1
                // means no section for that letter, so the list does not move.
                int position = mAdapter.getPositionForSection(s.toLowerCase().charAt(0));
                if (position != -1) {
                    layoutManager.scrollToPositionWithOffset(position, 0);
                    layoutManager.setStackFromEnd(true);
                }

            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // SiteFlag is static and outlives this screen; geoCode copies it into the location
                // bean.
                if (mAdapter.getItem(position).getIs_open() == 1) {//判断指定城市是否开放
                    AppConstants.SiteFlag = "1";
                } else {
                    AppConstants.SiteFlag = "0";
                }
                region_name = mAdapter.getItem(position).getName();
                province = mAdapter.getItem(position).getProvince();
                region_id = mAdapter.getItem(position).getId();
                p_region_id = mAdapter.getItem(position).getPid();
                // A logged-in user's pick completes only after changeServiceRegionDone calls
                // doFinish. If the presenter is null, the pick does nothing.
                if (User.getInstance().isLogin()) {//已登录，先修改服务区域
                    if (mPresenter != null) {
                        mPresenter.changeServiceRegion(User.getInstance().getAuthCode(),
                                region_id, province + region_name);
                    }
                } else {//未登录，直接保存所选城市
                    doFinish();
                }

            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the box restores the full sorted list; typing alone never filters,
                // since filtering waits for the search button.
                if (TextUtils.isEmpty(s.toString())) {
                    if (cityData != null && cityData.size() != 0) {
                        mAdapter.setNewData(cityData);
                    }
                }
            }
        });
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String selectCity = etSearch.getText().toString();
                // Matching is a substring test on the name, so a one-character query keeps every
                // city containing that character, in cityData's sorted order. No match shows an
                // empty list. Before cityData loads, the adapter is left unchanged.
                sortData = new ArrayList<>();
                if (TextUtils.isEmpty(selectCity)) {
                    disPlayGeneralMsg("请输入城市");
                } else {
                    if (cityData != null && cityData.size() != 0) {
                        for (RegionCityBean cityBean : cityData) {
                            if (cityBean.getName().contains(selectCity)) {
                                sortData.add(cityBean);
                            }
                        }
                        mAdapter.setNewData(sortData);
                    }
                }
            }
        });
        tvRelocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getLocationPermission();
            }
        });
        tvLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Needs an exact name match in cityData; a text that matches no city, or a tap
                // before the list loads, does nothing.
                RegionCityBean cityBean = findCity(tvLocation.getText().toString());
                if (cityBean != null) {
                    if (cityBean.getIs_open() == 1) {//判断指定城市是否开放
                        AppConstants.SiteFlag = "1";
                    } else {
                        AppConstants.SiteFlag = "0";
                    }
                    region_name = cityBean.getName();
                    province = cityBean.getProvince();
                    region_id = cityBean.getId();
                    p_region_id = cityBean.getPid();
                    if (User.getInstance().isLogin()) {//已登录，先修改服务区域
                        if (mPresenter != null) {
                            mPresenter.changeServiceRegion(User.getInstance().getAuthCode(), region_id, province + region_name);
                        }
                    } else {//未登录，直接保存所选城市
                        doFinish();
                    }
                }
            }
        });
        // Requests start only after every listener is in place, so early replies find the views
        // wired.
        getData();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_region;
    }

    /**
     * Presenter loading callbacks are ignored; the LoadingLayout is driven by getAllCityDone,
     * showError and the retry button instead.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        disPlayGeneralMsg(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {

    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void getAllCityDone(List<RegionProvinceBean> list) {
        // A null or empty reply shows the empty state and leaves cityData as it was.
        if (list == null || list.size() == 0) {
            loading.showEmpty();
        } else {
            cityData = new ArrayList<>();
            for (RegionProvinceBean bean : list) {
                // Provinces with no children are skipped. Each child gets its province's name and
                // id before it is added, which is how list picks later know their province.
                if (bean.getChildren() != null && bean.getChildren().size() != 0) {
                    for (RegionCityBean cityBean : bean.getChildren()) {
                        cityBean.setProvince(bean.getName());
                        cityBean.setPid(bean.getId());
                    }
                    cityData.addAll(bean.getChildren());
                }
            }
            // sortData sorts cityData itself and returns it, so the adapter and cityData share one
            // order.
            mAdapter.setNewData(sortData(cityData));
            // District lookup searches cityData, so it must follow the list build.
            initDistrict(tvLocation.getText().toString());
            loading.showContent();
        }
    }

    @Override
    public void showError() {
        loading.showError();
    }

    @Override
    public void changeServiceRegionDone() {
        doFinish();
    }

    @Override
    public void getHostCityDone(List<HostCityBean> list) {
        // Hot-city tags are built only for a non-empty reply; otherwise the flow layout stays as
        // it was.
        if (list != null && list.size() != 0) {
            initHostCity(list);
        }
    }

    @Override
    public void searchRegionDone(final List<SearchRegionBean> list) {
        if (list != null && list.size() != 0) {
            // One tag at a time can be selected.
            flowDistLayout.setMaxSelectCount(1);
            TagAdapter tagAdapter = new TagAdapter<SearchRegionBean>(list) {
                @Override
                public View getView(FlowLayout parent, int position, SearchRegionBean o) {
                    TextView tv = (TextView) getLayoutInflater().inflate(R.layout.item_tag,
                            flowLayout, false);
                    tv.setText(o.getName());
                    return tv;
                }
            };
            flowDistLayout.setAdapter(tagAdapter);
            flowDistLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    // The tag supplies only the district name; the city, province and ids come
                    // from the city named in tvLocation. If that name is not in cityData,
                    // mDistrict is still set but nothing else happens.
                    mDistrict = list.get(position).getName();
                    RegionCityBean cityBean = findCity(tvLocation.getText().toString());
                    if (cityBean != null) {
                        if (cityBean.getIs_open() == 1) {//判断指定城市是否开放
                            AppConstants.SiteFlag = "1";
                        } else {
                            AppConstants.SiteFlag = "0";
                        }
                        region_name = cityBean.getName();
                        province = cityBean.getProvince();
                        region_id = cityBean.getId();
                        p_region_id = cityBean.getPid();
                        if (User.getInstance().isLogin()) {//已登录，先修改服务区域
                            if (mPresenter != null) {
                                mPresenter.changeServiceRegion(User.getInstance().getAuthCode(), region_id, province + region_name);
                            }
                        } else {//未登录，直接保存所选城市
                            doFinish();
                        }
                    }

                    // Returning true marks the tag click as handled.
                    return true;
                }
            });
        }
    }


    @OnClick(R.id.tvDistrict)
    public void onViewClicked() {
        // Toggles between VISIBLE and GONE; a view in INVISIBLE state is left as it is.
        if (flowDistLayout.getVisibility() == View.VISIBLE) {
            flowDistLayout.setVisibility(View.GONE);
        } else if (flowDistLayout.getVisibility() == View.GONE) {
            flowDistLayout.setVisibility(View.VISIBLE);
        }
    }

    private void initDistrict(String cityName) {
        // Districts are requested only when a location bean exists.
        if (User.getInstance().getLocationBean() != null) {
            // This local shadows the field of the same name, so looking up districts never changes
            // the current selection.
            String region_id = null;
            if (cityData != null && cityData.size() != 0) {
                for (RegionCityBean bean : cityData) {
                    if (bean.getName().equals(cityName)) {
                        region_id = bean.getId();
                        break;
                    }
                }
                // An unknown city name, or one whose id is empty, sends no request.
                if (!TextUtils.isEmpty(region_id) && mPresenter != null) {
                    mPresenter.searchRegion(region_id);
                }
            }
        }
    }

    /**
     * Returns the first exact-name match, or null when cityData is null, empty or has no such
     * name.
     */
    private RegionCityBean findCity(String cityName) {
        if (cityData != null && cityData.size() != 0) {
            for (RegionCityBean bean : cityData) {
                if (bean.getName().equals(cityName)) {
                    return bean;
                }
            }
        }
        return null;
    }

    //初始化并启动一次定位
    private void initLocation() {
        // Any exception is printed and no fix starts, so tvLocation keeps its old text.
        try {
            //初始化定位
            AMapLocationClient.updatePrivacyShow(getApplicationContext(), true, true);
            AMapLocationClient.updatePrivacyAgree(getApplicationContext(), true);
            // Each relocation replaces locationClient with a new client; onDestroy only destroys
            // the one held last.
            locationClient = new AMapLocationClient(getApplicationContext());
            //初始化AMapLocationClientOption对象
            locationOption = getDefaultOption();
            //给定位客户端对象设置定位参数
            locationClient.setLocationOption(locationOption);
            //设置定位监听
            locationClient.setLocationListener(locationListener);
            //启动定位
            locationClient.startLocation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //默认的定位参数
    private AMapLocationClientOption getDefaultOption() {
        // A single fix with address data, since the listener reads the city from the result.
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//可选，设置定位模式，可选的模式有高精度、仅设备、仅网络。默认为高精度模式
        mOption.setGpsFirst(false);//可选，设置是否gps优先，只在高精度模式下有效。默认关闭
        mOption.setNeedAddress(true);//可选，设置是否返回逆地址信息。默认是true
        mOption.setOnceLocation(true);//可选，设置是否单次定位。默认是false
        mOption.setLocationCacheEnable(true);//可选，设置是否使用缓存定位，默认为true
        return mOption;
    }

    /* 获取定位权限 */
    private void getLocationPermission() {
        // Granting runs a fix. An ordinary refusal shows a dialog, and both of its buttons ask
        // again, so it repeats until the user grants or chooses never to be asked. That choice
        // closes the screen after the notice.
        RxPermissions mRxPermissions = new RxPermissions(RegionActivity.this);
        PermissionUtil.requestPermission(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                initLocation();
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
                final NormalDialog dialog = new NormalDialog(RegionActivity.this);
                dialog.title("授权提醒")
                        .content("请给予权限，否则无法正常使用")
                        .style(NormalDialog.STYLE_TWO)
                        .titleTextSize(23)
                        .show();
                dialog.setOnBtnClickL(new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                        getLocationPermission();
                    }
                }, new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                        getLocationPermission();
                    }
                });
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                final NormalDialog dialog = new NormalDialog(RegionActivity.this);
                dialog.title("权限提醒")
                        .content("由于你关闭了APP权限，APP无法正常使用。请到设置-应用管理-权限管理，打开APP所需的所有权限。")
                        .btnNum(1)
                        .btnText("知道了")
                        .show();
                dialog.setOnBtnClickL(new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                        finish();
                    }
                });
            }
        }, mRxPermissions, RxErrorHandler.builder().with(RegionActivity.this).responseErrorListener(new ResponseErrorListener() {
            @Override
            public void handleResponseError(Context context, Throwable t) {

            }
        }).build(), Manifest.permission.ACCESS_FINE_LOCATION);
    }

    private void getData() {
        // The two requests are independent; their replies arrive in getHostCityDone and
        // getAllCityDone in any order. Nothing is sent when the presenter was not injected.
        if (mPresenter != null) {
            mPresenter.getHostCity();
            mPresenter.getAllCity();
        }
    }

    //提供给选择站点后返回主页使用
    private void doFinish() {
        // The name to geocode: with mDistrict empty, a list pick of city C uses C; after a
        // district tag D, it uses D.
        if (TextUtils.isEmpty(mDistrict)) {
            AppConstants.SelectCityName = region_name;
        } else {
            AppConstants.SelectCityName = mDistrict;
        }
        // A fresh GeoCoder is made per call, and the field keeps the latest for onDestroy.
        mCoder = GeoCoder.newInstance();
        mCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult result) {
                // A missing result, missing location or error code still saves the pick, with
                // coordinates 0 and 0.
                if (result == null || result.getLocation() == null) {
                    geoCode(0, 0);
                } else {
                    if (result.error != SearchResult.ERRORNO.NO_ERROR) {
                        geoCode(0, 0);
                    } else {
                        double Lat = result.getLocation().latitude;
                        double Lng = result.getLocation().longitude;
                        geoCode(Lat, Lng);
                    }
                }
            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
            }
        });
        // The chosen name is used as both the city and the address of the query.
        mCoder.geocode(new GeoCodeOption().city(AppConstants.SelectCityName).address(AppConstants.SelectCityName));

    }

    private void geoCode(double Lat, double Lng) {
        // With province P and city C, the service region becomes "PC" and the name path is the
        // country name, P and C joined by commas. The user bean is saved in any case.
        if (User.getInstance().getUserBean() != null) {
            User.getInstance().getUserBean().setService_region(province + region_name);
            User.getInstance().getUserBean().setService_region_id(region_id);
            User.getInstance().getUserBean().setService_region_name(region_name);
            User.getInstance().getUserBean().setService_region_pnames("中国," + province + "," + region_name);
        }
        User.getInstance().saveUserBean(User.getInstance().getUserBean());

        if (User.getInstance().getLocationBean() != null) {
            // The old address is cleared and replaced by the geocoded point, the district, the
            // site flag and the chosen city, province and id.
            User.getInstance().getLocationBean().setAddress(null);
            User.getInstance().getLocationBean().setLat(Lat);
            User.getInstance().getLocationBean().setLng(Lng);
            User.getInstance().getLocationBean().setDistrict(mDistrict);
            User.getInstance().getLocationBean().setIsOpenEduService(AppConstants.SiteFlag);
            User.getInstance().getLocationBean().setCity(region_name);
            User.getInstance().getLocationBean().setProvince(province);
            User.getInstance().getLocationBean().setCityId(region_id);
            // is_current is "1" only when the chosen city equals the city in the Gould location
            // bean; a missing bean or empty city there gives "0".
            if (User.getInstance().getGouldLocationBean() == null ||
                    TextUtils.isEmpty(User.getInstance().getGouldLocationBean().getCity())) {
                User.getInstance().getLocationBean().setIs_current("0");
            } else {
                if (User.getInstance().getLocationBean().getCity().equals(
                        User.getInstance().getGouldLocationBean().getCity()
                )) {
                    User.getInstance().getLocationBean().setIs_current("1");
                } else {
                    User.getInstance().getLocationBean().setIs_current("0");
                }
            }

            User.getInstance().saveLocationBean(User.getInstance().getLocationBean());
        }
        // Subscribers on tag "Region" get the parent id, the region id, the announced name (the
        // district when one was picked) and the province. Then the screen closes.
        EventBus.getDefault().post(new RegionEvent(p_region_id, region_id,
                AppConstants.SelectCityName, province), "Region");
        finish();
    }

    private void initHostCity(List<HostCityBean> list) {
        // Hot-city tags, one selectable at a time.
        flowLayout.setMaxSelectCount(1);
        TagAdapter tagAdapter = new TagAdapter<HostCityBean>(list) {
            @Override
            public View getView(FlowLayout parent, int position, HostCityBean o) {
                TextView tv = (TextView) getLayoutInflater().inflate(R.layout.item_tag,
                        flowLayout, false);
                tv.setText(o.getRegion_name());
                return tv;
            }
        };
        flowLayout.setAdapter(tagAdapter);
        flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                if (list.get(position).getIs_open() == 1) {//判断指定城市是否开放
                    AppConstants.SiteFlag = "1";
                } else {
                    AppConstants.SiteFlag = "0";
                }
                // Hot picks take the province from the parent name and id, not from cityData.
                region_name = list.get(position).getRegion_name();
                province = list.get(position).getParent_name();
                region_id = list.get(position).getRegion_id();
                p_region_id = list.get(position).getParent_id();
                if (User.getInstance().isLogin()) {//已登录，先修改服务区域
                    if (mPresenter != null) {
                        mPresenter.changeServiceRegion(User.getInstance().getAuthCode(), region_id, province + region_name);
                    }
                } else {//未登录，直接保存所选城市
                    doFinish();
                }
                return true;
            }
        });
    }

    /**
     * Sorts the list in place and returns the same list. Names are compared char by char from the
     * start; the first differing pair decides. Shared prefixes fall through to the length check,
     * e.g. a name and the same name plus one more char put the shorter first.
     */
    private List<RegionCityBean> sortData(List<RegionCityBean> data) {
        Collections.sort(data, new Comparator<RegionCityBean>() {
            @Override
            public int compare(RegionCityBean o1, RegionCityBean o2) {
                String str1 = o1.getName();
                String str2 = o2.getName();
                // 在遍历之前求得str1和str2的长度
                // 这里一次性求得str1和str2的长度，可以提高遍历的效率
                for (int i = 0, len1 = str1.length(), len2 = str2.length(); i < len1 && i < len2; i++) {
                    // str1中的第i个字符
                    char char1 = str1.charAt(i);
                    // str2中的第i个字符
                    char char2 = str2.charAt(i);
                    if (Character.isSupplementaryCodePoint(char1) || Character.isSupplementaryCodePoint(char2)) {
                        i++;
                    }
                    // 若两个字符不相等，则按拼音或Unicode编码比较
                    if (char1 != char2) {
                        if (Character.isSupplementaryCodePoint(char1) || Character.isSupplementaryCodePoint(char2)) {
                            return (char1 - char2);
                        }
                        // 使用Java拼音包 查询字符char1、char2的拼音（可能有多个读音）
                        String[] pinyins1 = PinyinHelper.toHanyuPinyinStringArray(char1);
                        // 若char1为汉字，则取出char1的首选(即第1个)读音
                        String pinyinStr1 = pinyins1 == null ? null : pinyins1[0];

                        String[] pinyins2 = PinyinHelper.toHanyuPinyinStringArray(char2);
                        String pinyinStr2 = pinyins2 == null ? null : pinyins2[0];

                        // 若char1、char2均为汉字，且它们首选读音不同
                        if (pinyinStr1 != null && pinyinStr2 != null) {
                            // 就让pinyinStr1和pinyinStr2作为String的普通字符串参与比较
                            if (!pinyinStr1.equals(pinyinStr2)) {
                                return pinyinStr1.compareTo(pinyinStr2);
                            }
                        } else {
                            // When either char has no reading, as for a digit or Latin letter, the
                            // raw char codes decide, so a digit sorts before any Chinese char.
                            return (char1 - char2);
                        }

                    }
                }

                return str1.length() - str2.length();
            }
        });
        return data;
    }
    private void showGpsTip(){
        // The dialog appears only when the GPS provider is off and cannot be closed by an outside
        // touch; its first button just dismisses and its second opens location settings.
        if (!isSetGps()) {
            final NormalDialog dialog = new NormalDialog(RegionActivity.this);
            dialog.setCanceledOnTouchOutside(false);
            dialog.title("定位服务未开启")
                    .content("开启定位可获取更精准教育服务单位推荐。")
                    .style(NormalDialog.STYLE_TWO)
                    .titleTextSize(23)
                    .show();
            dialog.setOnBtnClickL(new OnBtnClickL() {
                @Override
                public void onBtnClick() {
                    dialog.dismiss();
                }
            }, new OnBtnClickL() {
                @Override
                public void onBtnClick() {
                    goGps();
                    dialog.dismiss();
                }
            });
        }
    }
    private boolean isSetGps() {
        // Only the GPS provider counts; network location alone still reports false.
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        //通过GPS卫星定位，定位级别可以精确到街（通过24颗卫星定位，在室外和空旷的地方定位准确、速度快）
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (gps) {
            return true;
        }
        return false;
    }
    private void goGps() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // When no activity handles location settings, the general settings screen is tried, and a
        // failure there is printed and ignored.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            intent.setAction(Settings.ACTION_SETTINGS);
            try {
                startActivity(intent);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }
}
