/*
 * Gathers the fragment-scoped requests for official accounts, unfinished task counts, work
 * signatures, company progress and member authorization, each sent through the AppService Retrofit
 * interface from the repository manager. Three methods take no arguments and read the auth code,
 * real name or phone from the User singleton when called, so they reflect whoever is signed in at
 * that moment rather than at construction. Gson and Application come in by field injection and are
 * cleared in onDestroy, and no request reads them.
 */
package com.ixlavia.vocational.mvp.model;

import android.app.Application;

import com.ixlavia.vocational.app.User;
import com.ixlavia.vocational.mvp.contract.ImContainerContract;
import com.ixlavia.vocational.mvp.model.api.service.AppService;
import com.ixlavia.vocational.mvp.model.bean.AuthMemberBean;
import com.ixlavia.vocational.mvp.model.bean.CompanyProgressBean;
import com.ixlavia.vocational.mvp.model.bean.FaceHostBean;
import com.ixlavia.vocational.mvp.model.bean.FaceHostBean2;
import com.ixlavia.vocational.mvp.model.bean.HostBean;
import com.ixlavia.vocational.mvp.model.bean.OfficialAccountBean;
import com.ixlavia.vocational.mvp.model.bean.TaskUnFinishCountBean;
import com.ixlavia.vocational.mvp.model.bean.WorkSignatureBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@FragmentScope
public class ImContainerModel extends BaseModel implements ImContainerContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ImContainerModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<FaceHostBean<List<OfficialAccountBean>>> officialList(String keyword,String page, String pageSize) {
        // Page and page size are strings forwarded as given, and the list comes back wrapped in
        // FaceHostBean.
        return mRepositoryManager.obtainRetrofitService(AppService.class)
                .officialList(keyword,page,pageSize);
    }

    @Override
    public Observable<FaceHostBean2<List<OfficialAccountBean>>> officialListSort(String keyword, String page, String pageSize) {
        // Takes the same arguments as officialList but calls the sort endpoint and wraps the list
        // in FaceHostBean2.
        return mRepositoryManager.obtainRetrofitService(AppService.class)
                .officialListSort(keyword,page,pageSize);
    }

    @Override
    public Observable<FaceHostBean<TaskUnFinishCountBean>> taskUnFinishCount() {
        // Sends only the current user's auth code.
        return mRepositoryManager.obtainRetrofitService(AppService.class)
                .taskUnFinshCount(User.getInstance().getAuthCode());
    }

    @Override
    public Observable<FaceHostBean<WorkSignatureBean>> getWorkSignature(String auth_code, String real_name, String auth_mobile, String update_time) {
        // Unlike getCompanyProgress, this method takes the identity fields and update time from
        // the caller rather than from User.
        return mRepositoryManager.obtainRetrofitService(AppService.class)
                .getWorkSignature(auth_code, real_name, auth_mobile, update_time);
    }

    @Override
    public Observable<HostBean<CompanyProgressBean>> getCompanyProgress() {
        // Sends auth code, real name and phone in that order, each read from User at call time.
        return mRepositoryManager.obtainRetrofitService(AppService.class)
                .getCompanyProgress(  User.getInstance().getAuthCode(), User.getInstance().getRealName(), User.getInstance().getUserPhone());
    }

    @Override
    public Observable<HostBean<AuthMemberBean>> getAuthMember() {
        // Only the auth code is sent, read from User when the method is called.
        return mRepositoryManager.obtainRetrofitService(AppService.class)
                .getAuthMember( User.getInstance().getAuthCode());
    }
}
