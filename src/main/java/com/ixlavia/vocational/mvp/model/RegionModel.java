/*
 * Handles region data. Four methods each get AppService from the repository manager and return its
 * Observable unchanged: changing the service region, listing all cities grouped by province,
 * fetching host cities, and a keyword search. Gson and the Application are field-injected after
 * construction and set to null in onDestroy.
 */
package com.ixlavia.vocational.mvp.model;

import android.app.Application;

import com.ixlavia.vocational.mvp.contract.RegionContract;
import com.ixlavia.vocational.mvp.model.api.service.AppService;
import com.ixlavia.vocational.mvp.model.bean.HostBean;
import com.ixlavia.vocational.mvp.model.bean.HostCityBean;
import com.ixlavia.vocational.mvp.model.bean.RegionProvinceBean;
import com.ixlavia.vocational.mvp.model.bean.SearchRegionBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class RegionModel extends BaseModel implements RegionContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;


    @Inject
    public RegionModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    /**
     * After super.onDestroy the two injected fields are nulled, so later reads of them fail.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }


    @Override
    public Observable<HostBean> changeServiceRegion(String province, String city, String region) {
        // Province, city and region are forwarded in that order. The result uses the raw HostBean
        // type, so its payload carries no declared type and callers must cast it.
        return mRepositoryManager.obtainRetrofitService(AppService.class).changeServiceRegion(province,city,region);
    }

    @Override
    public Observable<HostBean<List<RegionProvinceBean>>> getAllCity() {
        // Both arguments are the literal "1" on every call, and callers have no way to change
        // them.
        return mRepositoryManager
                .obtainRetrofitService(AppService.class)
                .getAllCity("1","1");
    }

    @Override
    public Observable<HostBean<List<HostCityBean>>> getHostCity() {
        // This call takes no input and adds none.
        return mRepositoryManager
                .obtainRetrofitService(AppService.class)
                .getHostCity();
    }

    @Override
    public Observable<HostBean<List<SearchRegionBean>>> searchRegion(String keyword) {
        // The keyword is passed through as given, with no trimming or empty check here.
        return mRepositoryManager
                .obtainRetrofitService(AppService.class)
                .searchRegion(keyword);
    }
}
