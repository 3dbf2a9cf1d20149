/*
 * Posts new questions for a course: uploadFiles turns image files into multipart parts and sends
 * them, and loadNewQuestion posts the question text, type and image strings under a user id and a
 * course id. Both calls use the LearnService Retrofit interface from the repository manager and
 * hand its Observable back unchanged, so the subscriber handles threading and errors. Gson and
 * Application are field-injected and cleared in onDestroy.
 */
package com.ixlavia.learnservice.mvp.model;

import android.app.Application;

import com.ixlavia.learnservice.mvp.contract.LearnAskQuestionContract;
import com.ixlavia.learnservice.mvp.model.api.service.LearnService;
import com.ixlavia.learnservice.mvp.model.bean.LearnFileUploadGsonBean;
import com.ixlavia.learnservice.mvp.model.bean.LearnHostBaseBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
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

@ActivityScope
public class LearnAskQuestionModel extends BaseModel implements LearnAskQuestionContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public LearnAskQuestionModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public Observable<LearnFileUploadGsonBean> uploadFiles(List<File> fileList) {
        List<MultipartBody.Part> partList = new ArrayList<MultipartBody.Part>();
        // A null list is skipped rather than rejected, so the upload still goes out with no parts.
        if (fileList != null) {
            for (int i = 0; i < fileList.size(); i++) {
                RequestBody photoRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), fileList.get(i));
                // Each part sits under the form field files, with a name built from the current
                // time in milliseconds, for example CERTIFICATE_12345.jpg when the clock reads
                // 12345.
                MultipartBody.Part photo = MultipartBody.Part.createFormData("files", "CERTIFICATE_" + System.currentTimeMillis() + ".jpg", photoRequestBody);
                partList.add(photo);
            }
        }
        // Sends the parts along with four fixed string arguments and returns the upload bean
        // directly, not wrapped in the host base bean.
        return mRepositoryManager.obtainRetrofitService(LearnService.class).uploadFiles(partList, "files", "/APP038", "YOUR_APP_ID", "YOUR_APP_SECRET");
    }

    @Override
    public Observable<LearnHostBaseBean> loadNewQuestion(String userId, String courseId, String questionContent, String questionType, String[] images) {
        return mRepositoryManager.obtainRetrofitService(LearnService.class).loadNewQuestion(userId, courseId, questionContent, questionType, images);
    }

    /**
     * Clears the injected fields so the destroyed model no longer holds the Application.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
