/*
 * Retrieves one page of the student case list as an Observable from a Retrofit service, combining
 * the caller's paging values with identifiers held in StudyConstants. The fragment-scoped model
 * gets Gson and the Application by field injection and drops both references in onDestroy.
 */
package com.ixlavia.study.mvp.model;

import android.app.Application;

import com.ixlavia.study.app.StudyConstants;
import com.ixlavia.study.mvp.contract.StudyCaseStudentContract;
import com.ixlavia.study.mvp.model.api.service.StudyCaseStudentService;
import com.ixlavia.study.mvp.model.bean.StudyCaseStudentListBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class StudyCaseStudentModel extends BaseModel implements StudyCaseStudentContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public StudyCaseStudentModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<StudyCaseStudentListBean> getCaseStudent(String beginIndex, String pageNum, String pageSize) {

        // A service instance is requested from the repository manager each time; pageNum is passed
        // as both the sixth and the eighth argument, so requesting page "3" sends "3" twice.
        return mRepositoryManager.obtainRetrofitService(StudyCaseStudentService.class).getCaseStudent(StudyConstants.termCourseId,
                StudyConstants.classId, StudyConstants.userId,
                StudyConstants.courseId, beginIndex, pageNum, pageSize,
                pageNum, StudyConstants.reqType);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulling the fields releases the Application and Gson once the model is destroyed;
        // getCaseStudent uses neither of them.
        this.mGson = null;
        this.mApplication = null;
    }
}
