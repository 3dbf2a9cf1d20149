/*
 * Holds the network calls behind personal info: reading and toggling a member's mute state,
 * listing a student's tags and finding teachers for a uid. Each method gets the IMService Retrofit
 * interface from the repository manager and returns its Observable unchanged, so nothing runs
 * until a caller subscribes. Gson and Application are field-injected after the constructor and
 * cleared in onDestroy. None of the five methods reads them.
 */
package com.ixlavia.im.mvp.model;

import android.app.Application;

import com.ixlavia.im.mvp.contract.IMPersonalInfoContract;
import com.ixlavia.im.mvp.model.api.service.IMService;
import com.ixlavia.im.mvp.model.bean.IMFindTeacherBean;
import com.ixlavia.im.mvp.model.bean.IMHostBaseBean;
import com.ixlavia.im.mvp.model.bean.MuteBean;
import com.ixlavia.im.mvp.model.bean.TagBean;
import com.ixlavia.im.mvp.model.body.MuteBody;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class IMPersonalInfoModel extends BaseModel implements IMPersonalInfoContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public IMPersonalInfoModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }


    @Override
    public Observable<IMHostBaseBean<MuteBean>> selMute(String id, String memberUid, String selfId) {
        // The three ids go as separate arguments rather than a request body, and none of them is
        // checked here.
        return mRepositoryManager.obtainRetrofitService(IMService.class)
                .selMute(id, memberUid, selfId);
    }

    @Override
    public Observable<IMHostBaseBean> addMute(String id, String user_uid) {
        // addMute and delMute build the same MuteBody from the same two values, so the request
        // body is identical and only the IMService method differs.
        MuteBody muteBody = new MuteBody(id, user_uid);
        return mRepositoryManager.obtainRetrofitService(IMService.class)
                .addMute(muteBody);
    }

    @Override
    public Observable<IMHostBaseBean> delMute(String id, String user_uid) {
        MuteBody muteBody = new MuteBody(id, user_uid);
        return mRepositoryManager.obtainRetrofitService(IMService.class)
                .delMute(muteBody);
    }

    @Override
    public Observable<IMHostBaseBean<List<TagBean>>> getAllStudentTag(String user_uid) {
        return mRepositoryManager.obtainRetrofitService(IMService.class)
                .getAllStudentTag(user_uid);
    }

    @Override
    public Observable<IMHostBaseBean<List<IMFindTeacherBean>>> findTeacher(String uid) {
        return mRepositoryManager.obtainRetrofitService(IMService.class)
                .findTeacher(uid);
    }
}
