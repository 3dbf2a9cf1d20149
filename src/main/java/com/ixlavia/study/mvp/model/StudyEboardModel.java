/*
 * Wraps the three StudyEboardService requests: fetching an e-board's content, reporting time spent
 * on it and reporting progress through it. Each call obtains the service from the repository
 * manager. It puts the term-course, class, user and course ids from StudyConstants before the
 * caller's arguments and appends the request type last.
 */
package com.ixlavia.study.mvp.model;

import android.app.Application;

import com.ixlavia.study.app.StudyConstants;
import com.ixlavia.study.mvp.contract.StudyEboardContract;
import com.ixlavia.study.mvp.model.api.service.StudyEboardService;
import com.ixlavia.study.mvp.model.bean.StudyEboardBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class StudyEboardModel extends BaseModel implements StudyEboardContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public StudyEboardModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The StudyConstants ids are read at call time, so they must be set before this runs.
     * Otherwise the request goes out with whatever values they hold.
     */
    @Override
    public Observable<StudyEboardBean> getEboardInfo(String boardId, String chapterID, String status) {
        return mRepositoryManager.obtainRetrofitService(StudyEboardService.class)
                .getEboardInfo(StudyConstants.termCourseId, StudyConstants.classId, StudyConstants.userId,
                        StudyConstants.courseId, boardId,chapterID,status,StudyConstants.reqType);
    }

    /**
     * timeStart is forwarded as a string exactly as given, with no formatting or unit conversion
     * here.
     */
    @Override
    public Observable<String> updateBoardTime(String boardId,String ActRef, String timeStart) {
        return mRepositoryManager.obtainRetrofitService(StudyEboardService.class)
                .updateBoardTime(StudyConstants.termCourseId, StudyConstants.classId, StudyConstants.userId,
                        StudyConstants.courseId, boardId,ActRef,timeStart,StudyConstants.reqType);
    }

    /**
     * The seven caller values go out in parameter order, with activeRef last before the request
     * type. Swapping arguments at the call site changes which field the server receives.
     */
    @Override
    public Observable<String> updateBoardProgress(String boardId, String chaID,String pageID, String type,String complete,
                                                  String completeTime,String activeRef) {
        return mRepositoryManager.obtainRetrofitService(StudyEboardService.class)
                .updateBoardProgress(StudyConstants.termCourseId, StudyConstants.classId, StudyConstants.userId,
                        StudyConstants.courseId, boardId,chaID,pageID,type,complete,completeTime, activeRef,
                        StudyConstants.reqType);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the injected Gson and Application after the base teardown. None of the request
        // methods here read them.
        this.mGson = null;
        this.mApplication = null;
    }

}
