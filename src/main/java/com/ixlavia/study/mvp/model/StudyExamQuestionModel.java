/*
 * Fragment-scoped model that uploads picture files. uploadPhotos turns each File into a multipart
 * part under the form field "files" and sends the whole list through StudyQuestionService in a
 * single call, returning the parsed StudyFileUploadGsonBean as an Observable. onDestroy drops the
 * injected references.
 */
package com.ixlavia.study.mvp.model;

import android.app.Application;

import com.ixlavia.study.mvp.contract.StudyExamQuestionContract;
import com.ixlavia.study.mvp.model.api.service.StudyExamQuestionService;
import com.ixlavia.study.mvp.model.bean.StudyFileUploadGsonBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

@FragmentScope
public class StudyExamQuestionModel extends BaseModel implements StudyExamQuestionContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public StudyExamQuestionModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<StudyFileUploadGsonBean> uploadPhotos(List<File> files) {
        // A null list gives an empty part list, and the upload call is still made with no parts.
        List<MultipartBody.Part> params = new ArrayList<>();
        if (files != null) {
            for (int i = 0; i < files.size(); i++) {

                File file = files.get(i);
                // The part body takes its content from the file when the request is written, not
                // here.
                RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                // The file's own name is ignored. Each part is named "CERTIFICATE_" plus the
                // current milliseconds plus ".jpg", for example CERTIFICATE_123456.jpg, so two
                // files handled in the same millisecond get the same name.
                MultipartBody.Part filedata = MultipartBody.Part.createFormData("files", "CERTIFICATE_" + System.currentTimeMillis() + ".jpg", requestFile);
                params.add(filedata);
            }
        }
        // Besides the parts, four fixed string arguments are passed, and their meaning is set by
        // the service interface. The request runs only when the Observable is subscribed.
        return mRepositoryManager.obtainRetrofitService(StudyExamQuestionService.class).uploadPhotos(params, "files", "/APP038","YOUR_APP_KEY","YOUR_APP_SECRET");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base cleanup, so these fields read as null afterwards.
        this.mGson = null;
        this.mApplication = null;
    }
}
