/*
 * Reads one page of course comments for a given comment type and submits a new rated comment, both
 * through the same Retrofit service. The term course, class, user and request type come from
 * StudyConstants. Unlike the fragment-scoped models beside it, this one is activity-scoped, and it
 * also gets Gson and the Application by field injection and releases them in onDestroy.
 */
package com.ixlavia.study.mvp.model;

import android.app.Application;

import com.ixlavia.study.app.StudyConstants;
import com.ixlavia.study.mvp.contract.StudyCourseCommentContract;
import com.ixlavia.study.mvp.model.api.service.StudyCourseCommentService;
import com.ixlavia.study.mvp.model.bean.StudyCourseCommentBean;
import com.ixlavia.study.mvp.model.bean.StudyCourseCommentSubBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class StudyCourseCommentModel extends BaseModel implements StudyCourseCommentContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public StudyCourseCommentModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public Observable<StudyCourseCommentBean> getCourseComment(String typeId, String pageNum) {

        // typeId and pageNum are the only values supplied by the caller; they go in the fourth and
        // sixth positions, with the request type between them.
        return mRepositoryManager.obtainRetrofitService(StudyCourseCommentService.class).getCourseComment(StudyConstants.termCourseId,
                StudyConstants.classId, StudyConstants.userId, typeId, StudyConstants.reqType, pageNum);

    }

    @Override
    public Observable<StudyCourseCommentSubBean> sendCourseComment(String courseScore, String comment) {

        // courseScore goes in the fourth position and the comment text last, with the request type
        // between them; both are forwarded as given, with no check.
        return mRepositoryManager.obtainRetrofitService(StudyCourseCommentService.class).sendCourseComment(StudyConstants.termCourseId,
                StudyConstants.classId, StudyConstants.userId,courseScore,StudyConstants.reqType,comment);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the Application and Gson references on destruction; neither request method reads
        // these fields.
        this.mGson = null;
        this.mApplication = null;
    }
}
