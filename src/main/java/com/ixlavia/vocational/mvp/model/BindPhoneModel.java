/*
 * Supplies a phone-binding screen with four network calls, each a one-line forward to the Retrofit
 * AppService from the repository manager: binding a phone with a code and personId, sending an SMS
 * code, looking up student info, and syncing a member. Three answer with a HostBean and syncMember
 * with a FaceHostBean.
 */
package com.ixlavia.vocational.mvp.model;

import android.app.Application;

import com.ixlavia.vocational.mvp.contract.BindPhoneContract;
import com.ixlavia.vocational.mvp.model.api.service.AppService;
import com.ixlavia.vocational.mvp.model.bean.FaceHostBean;
import com.ixlavia.vocational.mvp.model.bean.HostBean;
import com.ixlavia.vocational.mvp.model.bean.StudentInfoBean;
import com.ixlavia.vocational.mvp.model.bean.SyncMemberBody;
import com.ixlavia.vocational.mvp.model.bean.UserBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class BindPhoneModel extends BaseModel implements BindPhoneContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public BindPhoneModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<HostBean<UserBean>> bindPhone(String phone, String code, String personId) {
        // Prepends the literal "1" to the phone, code and personId, which pass through unchanged.
        return mRepositoryManager.obtainRetrofitService(AppService.class).bindPhone("1",phone,code,personId);
    }

    @Override
    public Observable<HostBean> sendSms(String phone) {
        // Also sends "1" first, and null as the third argument, so only the phone comes from the
        // caller.
        return mRepositoryManager.obtainRetrofitService(AppService.class).sendSms("1",phone,null);
    }

    @Override
    public Observable<HostBean<StudentInfoBean>> getStudentInfo(String xm, String sfzh) {
        // xm and sfzh go through in the same order, with no check on either.
        return mRepositoryManager.obtainRetrofitService(AppService.class).getStudentInfo(xm,sfzh);
    }

    @Override
    public Observable<FaceHostBean> syncMember(SyncMemberBody body) {
        return mRepositoryManager.obtainRetrofitService(AppService.class).syncMember(body);
    }

}
