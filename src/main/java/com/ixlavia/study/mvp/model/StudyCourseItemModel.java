/*
 * Requests a course's task list by course number and course type from a Retrofit service, adding
 * the term course, class and user identifiers from StudyConstants in front of them. The
 * fragment-scoped model receives Gson and the Application by field injection and nulls them in
 * onDestroy.
 */
package com.ixlavia.study.mvp.model;

import android.app.Application;

import com.ixlavia.study.app.StudyConstants;
import com.ixlavia.study.mvp.contract.StudyCourseItemContract;
import com.ixlavia.study.mvp.model.api.service.StudyCourseItemService;
import com.ixlavia.study.mvp.model.bean.StudyCourseTaskGsonBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class StudyCourseItemModel extends BaseModel implements StudyCourseItemContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public StudyCourseItemModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<StudyCourseTaskGsonBean> getCourseTask(String courseNo, String courseType) {

        // Unlike the paged requests in this package, no request type or paging values are sent:
        // there are five arguments, and the caller's courseNo and courseType fill the last two.
        return mRepositoryManager.obtainRetrofitService(StudyCourseItemService.class).getCourseTask(StudyConstants.termCourseId,
                StudyConstants.classId, StudyConstants.userId, courseNo,courseType);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the fields lets the destroyed model drop its Application and Gson references;
        // getCourseTask reads neither of them.
        this.mGson = null;
        this.mApplication = null;
    }
}
