/*
 * Publishes a case analysis through the StudyReleaseCaseAnalysisService Retrofit interface.
 * releaseMyCaseAnalyse URL-encodes the free-text content and form with the private encode helper,
 * surrounds them with the session values from StudyConstants and the user details, and returns the
 * service's Observable of String. Gson and Application are field-injected and cleared in
 * onDestroy.
 */
package com.ixlavia.study.mvp.model;

import android.app.Application;

import com.ixlavia.study.app.StudyConstants;
import com.ixlavia.study.mvp.contract.StudyReleaseCaseAnalysisContract;
import com.ixlavia.study.mvp.model.api.service.StudyReleaseCaseAnalysisService;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import javax.inject.Inject;

@ActivityScope
public class StudyReleaseCaseAnalysisModel extends BaseModel implements StudyReleaseCaseAnalysisContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public StudyReleaseCaseAnalysisModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Argument order to the service differs from this method's own: userPhoto is passed before
     * userName. Only content and form are encoded; every other string goes through as given.
     */
    @Override
    public Observable<String> releaseMyCaseAnalyse(String userName, String userPhoto, String cwid,
                                                   String previewType,String content,String form) {
        return mRepositoryManager.obtainRetrofitService(StudyReleaseCaseAnalysisService.class)
                .releaseMyCaseAnalyse(
                        StudyConstants.termCourseId,
                        StudyConstants.classId,
                        StudyConstants.userId,
                        StudyConstants.courseId,
                        userPhoto,
                        userName,
                        cwid,
                        previewType,
                        encode(content),
                        encode(form),
                        StudyConstants.reqType
                        );

    }

    /**
     * URL-encodes with UTF-8, where a space becomes '+' and '&' becomes %26, so "a b&c" turns into
     * "a+b%26c". If the encoding is reported unsupported, the stack trace is printed and the
     * original text is returned unchanged.
     */
    private String encode(String cont){
        String result=cont;
        try {
           result= URLEncoder.encode(cont,"utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Base teardown first, then the injected references are dropped.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mGson=null;
        mApplication=null;
    }
}
