/*
 * Sends a new question and its photo uploads to the server through a Retrofit service taken from
 * the repository manager. Course, class and user ids are read from StudyConstants static fields
 * when the call is made, so they must be set before either call runs.
 */
package com.ixlavia.study.mvp.model;

import android.app.Application;

import com.ixlavia.study.app.StudyConstants;
import com.ixlavia.study.mvp.contract.StudyAddQuestionContract;
import com.ixlavia.study.mvp.model.api.service.StudyAddQuestionService;
import com.ixlavia.study.mvp.model.bean.StudyFileUploadGsonBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MultipartBody;

@ActivityScope
public class StudyAddQuestionModel extends BaseModel implements StudyAddQuestionContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public StudyAddQuestionModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<String> addQuestion(String title, String content, String photoCode) {
        // Title and content are URL-encoded first, so a title of "a b&c" is sent as "a+b%26c". The
        // photo code is passed as given.
        return mRepositoryManager.obtainRetrofitService(StudyAddQuestionService.class).addQuestion(StudyConstants.termCourseId, StudyConstants.classId, StudyConstants.userId,
                encode(title), encode(content), photoCode);
    }

    @Override
    public Observable<StudyFileUploadGsonBean> uploadPhotos(List<MultipartBody.Part> files) {
        // Besides the file parts, every upload sends a fixed field name, a fixed path, and fixed
        // app key and secret strings.
        return mRepositoryManager.obtainRetrofitService(StudyAddQuestionService.class).uploadPhotos(files, "files", "/APP038",
                "UPLOAD_APP_KEY_PLACEHOLDER", "UPLOAD_APP_SECRET_PLACEHOLDER");
    }

    /**
     * URL编码，编码失败时返回原文
     */
    private String encode(String content) {
        // If the encoding fails, the original text is returned unencoded.
        try {
            content = URLEncoder.encode(content, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return content;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the injected references so the destroyed model no longer holds the Application;
        // neither field may be used after this.
        this.mGson = null;
        this.mApplication = null;
    }
}
