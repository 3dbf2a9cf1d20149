/*
 * Fetches the result of an e-board through StudyEboardResultService, which is obtained from the
 * repository manager on each call. The caller supplies the board and package ids. The term-course,
 * class, user and course ids and the request type come from StudyConstants. The injected Gson and
 * Application are not read by the request and are released in onDestroy.
 */
package com.ixlavia.study.mvp.model;

import android.app.Application;

import com.ixlavia.study.app.StudyConstants;
import com.ixlavia.study.mvp.contract.StudyEboardResultContract;
import com.ixlavia.study.mvp.model.api.service.StudyEboardResultService;
import com.ixlavia.study.mvp.model.bean.StudyEboardResultBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class StudyEboardResultModel extends BaseModel implements StudyEboardResultContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public StudyEboardResultModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * boardId and packageID are sent unencoded, between the course id and the request type.
     */
    @Override
    public Observable<StudyEboardResultBean> getBoardResult(String boardId,String packageID) {
        return mRepositoryManager.obtainRetrofitService(StudyEboardResultService.class)
                .getBoardResult(StudyConstants.termCourseId, StudyConstants.classId, StudyConstants.userId,
                        StudyConstants.courseId, boardId,packageID,StudyConstants.reqType);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
