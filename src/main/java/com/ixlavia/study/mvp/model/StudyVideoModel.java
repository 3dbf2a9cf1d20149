/*
 * Activity-scoped data source for video resources. getVideoInfo fetches information for one
 * resource, node and classroom, and upadteStudyVideoTime reports viewing times for the same three
 * ids. Both prepend the course, class and user values from StudyConstants, append
 * StudyConstants.reqType, and return the service Observable unsubscribed.
 */
package com.ixlavia.study.mvp.model;

import android.app.Application;

import com.ixlavia.study.app.StudyConstants;
import com.ixlavia.study.mvp.contract.StudyVideoContract;
import com.ixlavia.study.mvp.model.api.service.StudyVideoService;
import com.ixlavia.study.mvp.model.bean.StudyVideoParentInfoBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class StudyVideoModel extends BaseModel implements StudyVideoContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public StudyVideoModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<StudyVideoParentInfoBean> getVideoInfo(String resId, String nodeId , String classroomId) {
        // StudyConstants.courseId comes after the user id and before the caller's ids, and reqType
        // is always the last argument.
        return mRepositoryManager.obtainRetrofitService(StudyVideoService.class).getVideoInfo(StudyConstants.termCourseId, StudyConstants.classId,
                StudyConstants.userId, StudyConstants.courseId,resId, nodeId, classroomId, StudyConstants.reqType);
    }

    @Override
    public Observable<String> upadteStudyVideoTime(String resId, String nodeId, String classroomId, String startTime, String nowStartTime, String endTime, String nowEndTime, String duration) {
        // The five time and duration strings are forwarded in the caller's order without parsing
        // or validation, so the caller alone decides their format.
        return mRepositoryManager.obtainRetrofitService(StudyVideoService.class).upadteStudyVideoTime(StudyConstants.termCourseId, StudyConstants.classId,
                StudyConstants.userId, StudyConstants.courseId,
                resId, nodeId, classroomId,
                startTime, nowStartTime, endTime,
                nowEndTime, duration, StudyConstants.reqType);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
