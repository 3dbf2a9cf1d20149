/*
 * Implements the company-creation model by turning each contract call into a request on the
 * CoupleService Retrofit interface, which it gets from the repository manager. Nothing is cached
 * or transformed here. Each method returns the service's Observable as is, so threading, error
 * handling and unwrapping of CoupleOtherHostBean are left to whoever subscribes.
 */
package com.ixlavia.couple.mvp.model;

import android.app.Application;

import com.ixlavia.couple.app.CoupleGlobal;
import com.ixlavia.couple.mvp.contract.CoupleCreateOrgContract;
import com.ixlavia.couple.mvp.model.api.service.CoupleService;
import com.ixlavia.couple.mvp.model.bean.CoupleCityCodeBean;
import com.ixlavia.couple.mvp.model.bean.CoupleOtherHostBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class CoupleCreateOrgModel extends BaseModel implements CoupleCreateOrgContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public CoupleCreateOrgModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // Lets BaseModel release its own state first, then drops the injected Gson and Application
        // so this activity-scoped object stops referencing them.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<CoupleOtherHostBean<Map<String, String>>> getScale() {
        // Asks the repository manager for the service on every call instead of keeping it in a
        // field. No arguments are sent.
        return mRepositoryManager.obtainRetrofitService(CoupleService.class).getScale();
    }

    @Override
    public Observable<CoupleOtherHostBean<Map<String, String>>> getIndustry() {
        return mRepositoryManager.obtainRetrofitService(CoupleService.class).getIndustry();
    }

    @Override
    public Observable<CoupleOtherHostBean> createCompany(String name, String type, String scale, String cityCode,
            String detailAddress, String contactsName, String contactPhone, String contactEmail,
            String lawPerson, String imgUrl) {
        // The auth code is read from CoupleGlobal when this method runs, before any subscription,
        // and is put first. The ten arguments then follow in the same order as the parameters.
        return mRepositoryManager.obtainRetrofitService(CoupleService.class).createCompany(
                CoupleGlobal.getAuthCode(), name, type, scale, cityCode,detailAddress, contactsName,
                contactPhone, contactEmail, lawPerson, imgUrl);
    }

    @Override
    public Observable<CoupleOtherHostBean<CoupleCityCodeBean>> regionTranslate(String city) {
        // Sends the fixed value "1" as the first argument, ahead of the city.
        return mRepositoryManager.obtainRetrofitService(CoupleService.class).regionTranslate("1", city);
    }
}
