/*
 * Fragment-scoped data source that fetches teacher information for the current course, class and
 * user and returns the response as a String Observable. getTeacher builds the call from
 * StudyConstants fields read at call time plus three fixed strings. onDestroy drops the injected
 * references.
 */
package com.ixlavia.study.mvp.model;

import android.app.Application;

import com.ixlavia.study.app.StudyConstants;
import com.ixlavia.study.mvp.contract.StudyTeacherContract;
import com.ixlavia.study.mvp.model.api.service.StudyTeacherService;
import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class StudyTeacherModel extends BaseModel implements StudyTeacherContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public StudyTeacherModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<String> getTeacher() {
        // The last three arguments are constant strings passed exactly as written, including the
        // comma in "teacher,headteacher".
        return mRepositoryManager.obtainRetrofitService(StudyTeacherService.class).getTeacher(StudyConstants.termCourseId,
                StudyConstants.classId, StudyConstants.userId, "myteacher", "teacher,headteacher", "mobile");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
