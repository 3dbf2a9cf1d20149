/*
 * Fragment-scoped data source for a lesson's homework. Both methods obtain StudyApiService from
 * the repository manager and pass on the same four ids in the same order: account, course, chapter
 * and lesson. Gson and Application are injected fields that onDestroy clears after the base
 * teardown.
 */
package com.ixlavia.timetable.mvp.model;

import android.app.Application;

import com.ixlavia.timetable.mvp.contract.CourseHomeworkContract;
import com.ixlavia.timetable.mvp.model.api.service.StudyApiService;
import com.ixlavia.timetable.mvp.model.bean.HomeworkGsonBean;
import com.ixlavia.timetable.mvp.model.bean.HostStudyBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class CourseHomeworkModel extends BaseModel implements CourseHomeworkContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public CourseHomeworkModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<HostStudyBean<HomeworkGsonBean>> getHomeworkList(String accountId, String courseId, String chapterId, String lessonId) {
        return mRepositoryManager.obtainRetrofitService(StudyApiService.class).getHomeworkList(accountId, courseId, chapterId, lessonId);
    }

    @Override
    public Observable<String> dynaMogoTodb(String accountId, String courseId, String chapterId, String lessonId) {
        // Unlike getHomeworkList, the result type is a bare String rather than a HostStudyBean
        // wrapper, so callers receive the body without the shared envelope type.
        return mRepositoryManager.obtainRetrofitService(StudyApiService.class).dynaMogoTodb(accountId, courseId, chapterId, lessonId);
    }

}
