/*
 * Model for the practice screen that submits a test answer through the StudyPracticeDoService
 * Retrofit interface obtained from the repository manager. submitTestAns URL-encodes the answer
 * first. It then sends the answer together with the submit message, exam type, exam id and time
 * used, plus the course, class, user and request-type values from StudyConstants. The result is
 * emitted as a StudyExamSubmitAnsResultBean when subscribed.
 */
package com.ixlavia.study.mvp.model;

import android.app.Application;

import com.ixlavia.study.app.StudyConstants;
import com.ixlavia.study.mvp.contract.StudyPracticeDoContract;
import com.ixlavia.study.mvp.model.api.service.StudyPracticeDoService;
import com.ixlavia.study.mvp.model.bean.StudyExamSubmitAnsResultBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import javax.inject.Inject;

@ActivityScope
public class StudyPracticeDoModel extends BaseModel implements StudyPracticeDoContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public StudyPracticeDoModel(IRepositoryManager repositoryManager){
        super(repositoryManager);
    }

    @Override
    public Observable<StudyExamSubmitAnsResultBean> submitTestAns(String submitMsg, String examType,
                                                                  String examId, String timeUsed, String answer) {
        // Percent-encodes the answer as UTF-8; for example, "a b&c" becomes "a+b%26c". Only the
        // answer is encoded, and submitMsg and the other values are passed as given.
        try {
            answer = URLEncoder.encode(answer, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return mRepositoryManager.obtainRetrofitService(StudyPracticeDoService.class)
                .submitTestAns(StudyConstants.termCourseId, StudyConstants.classId, StudyConstants.userId,
                        StudyConstants.courseId, examType, examId, StudyConstants.reqType, timeUsed, answer, submitMsg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mGson = null;
        mApplication = null;
    }
}
