/*
 * Model for the notice screen, backed by the StudyNoticeIndexService Retrofit interface obtained
 * from the repository manager. getNotice fetches one notice and emits a parsed bean. updateNotice
 * sends a request-method call and emits the raw String reply. Both requests add course, class and
 * user values from StudyConstants, and neither runs until its Observable is subscribed.
 */
package com.ixlavia.study.mvp.model;

import android.app.Application;

import com.ixlavia.study.app.StudyConstants;
import com.ixlavia.study.mvp.contract.StudyNoticeIndexContract;
import com.ixlavia.study.mvp.model.api.service.StudyNoticeIndexService;
import com.ixlavia.study.mvp.model.bean.StudyNoticeGsonBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class StudyNoticeIndexModel extends BaseModel implements StudyNoticeIndexContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public StudyNoticeIndexModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<StudyNoticeGsonBean> getNotice(String noticeID, String reqMethod) {
        // The device type is the fixed literal "IOSPHONE" rather than a StudyConstants value, and
        // the notice id is passed last.
        return mRepositoryManager.obtainRetrofitService(StudyNoticeIndexService.class)
                .getNotice(StudyConstants.termCourseId, StudyConstants.classId, StudyConstants.userId,
                        "IOSPHONE", reqMethod, noticeID);
    }

    @Override
    public Observable<String> updateNotice(int position, String reqMethod) {
        // Sends only the course, class, user and request method. The server's reply is emitted as
        // a String, not parsed into a bean.
        return mRepositoryManager.obtainRetrofitService(StudyNoticeIndexService.class)
                .updateNotice(StudyConstants.termCourseId, StudyConstants.classId, StudyConstants.userId, reqMethod);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mGson = null;
        mApplication = null;
    }
}
