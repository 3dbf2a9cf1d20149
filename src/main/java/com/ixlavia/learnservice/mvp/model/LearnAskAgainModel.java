/*
 * Sends follow-up questions: uploadFiles turns a list of image files into multipart parts and
 * posts them, and askBehind posts the follow-up text, type and image strings for an existing
 * question id. Both calls go through the LearnService Retrofit interface from the repository
 * manager and return its Observable unchanged to the subscriber. Gson and Application are
 * field-injected and cleared in onDestroy.
 */
package com.ixlavia.learnservice.mvp.model;

import android.app.Application;

import com.ixlavia.learnservice.mvp.contract.LearnAskAgainContract;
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
public class LearnAskAgainModel extends BaseModel implements LearnAskAgainContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public LearnAskAgainModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public Observable<LearnFileUploadGsonBean> uploadFiles(List<File> fileList) {
        List<MultipartBody.Part> partList = new ArrayList<MultipartBody.Part>();
        // A null list is skipped, so the request is still sent, with an empty part list.
        if (fileList != null) {
            for (int i = 0; i < fileList.size(); i++) {
                RequestBody photoRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), fileList.get(i));
                // Every part uses the form field name files and a file name built from the current
                // time in milliseconds, for example CERTIFICATE_12345.jpg when the clock reads
                // 12345.
                MultipartBody.Part photo = MultipartBody.Part.createFormData("files", "CERTIFICATE_" + System.currentTimeMillis() + ".jpg", photoRequestBody);
                partList.add(photo);
            }
        }
        // The part list goes out together with four fixed string arguments; the response is
        // returned as the file upload bean, not wrapped in the host base bean.
        return mRepositoryManager.obtainRetrofitService(LearnService.class).uploadFiles(partList, "files", "/APP038", "YOUR_APP_ID", "YOUR_APP_SECRET");
    }

    @Override
    public Observable<LearnHostBaseBean> askBehind(String userId, String questionId, String questionContent, String questionType, String[] images) {
        return mRepositoryManager.obtainRetrofitService(LearnService.class).askBehind(userId, questionId, questionContent, questionType, images);
    }

    /**
     * Releases the injected fields; they are null after this call.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
