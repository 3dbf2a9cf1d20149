/*
 * Writes and looks up address data for an address editing screen: updateAddress changes an address
 * by id, addNewAddress creates one for a user, and queryAllArea lists the areas under a parent id.
 * Each call forwards its arguments in order to the LearnService Retrofit interface and returns its
 * Observable unchanged. Gson and Application are field-injected and cleared in onDestroy.
 */
package com.ixlavia.learnservice.mvp.model;

import android.app.Application;

import com.ixlavia.learnservice.mvp.contract.LearnEditAddressContract;
import com.ixlavia.learnservice.mvp.model.api.service.LearnService;
import com.ixlavia.learnservice.mvp.model.bean.LearnAddressCityBean;
import com.ixlavia.learnservice.mvp.model.bean.LearnHostBaseBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class LearnEditAddressModel extends BaseModel implements LearnEditAddressContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public LearnEditAddressModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<LearnHostBaseBean> updateAddress(String addressId, String userId, String receiver, String phone, String proName, String cityName, String areaName, String detail) {
        // addressId comes first, followed by the same seven fields that addNewAddress sends; all
        // of them are Strings, so a swapped argument would still compile and would send wrong
        // data.
        return mRepositoryManager.obtainRetrofitService(LearnService.class).updateAddress(addressId, userId, receiver, phone,proName, cityName, areaName, detail);

    }

    @Override
    public Observable<LearnHostBaseBean> addNewAddress(String userId, String receiver, String phone, String proName, String cityName, String areaName, String detail) {
        return mRepositoryManager.obtainRetrofitService(LearnService.class).addNewAddress(userId, receiver, phone, proName, cityName, areaName, detail);

    }

    @Override
    public Observable<LearnHostBaseBean<Map<String, LearnAddressCityBean>>> queryAllArea(String parentId) {
        // Areas come back as a map from String keys to city beans inside the host base bean.
        return mRepositoryManager.obtainRetrofitService(LearnService.class).queryAllArea(parentId);
    }
}
