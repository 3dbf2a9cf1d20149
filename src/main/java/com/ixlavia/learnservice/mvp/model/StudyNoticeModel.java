/*
 * Serves the study notice screen. getStudyNotice gets the LearnService Retrofit interface from
 * BaseModel's repository manager and returns its Observable unmodified, so the caller subscribes
 * and handles errors. Gson and Application are injected into fields after construction and
 * released in onDestroy.
 */
package com.ixlavia.learnservice.mvp.model;

import android.app.Application;

import com.ixlavia.learnservice.mvp.contract.StudyNoticeContract;
import com.ixlavia.learnservice.mvp.model.api.service.LearnService;
import com.ixlavia.learnservice.mvp.model.bean.LearnHostBaseBean;
import com.ixlavia.learnservice.mvp.model.bean.LearnStudyNoticeDataBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class StudyNoticeModel extends BaseModel implements StudyNoticeContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public StudyNoticeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // After the base cleanup the injected fields are set to null, so they must not be used
        // once the model is destroyed.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<LearnHostBaseBean<LearnStudyNoticeDataBean>> getStudyNotice(String is_all_notice, int page) {
        // The page size is fixed at 20. For example, page 3 is sent as 3 with a size of 20, and
        // is_all_notice is passed through unchanged.
        return mRepositoryManager.obtainRetrofitService(LearnService.class).getStudyNotice(is_all_notice,page,20);
    }
}
