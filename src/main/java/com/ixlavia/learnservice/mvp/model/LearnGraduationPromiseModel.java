/*
 * Model for the graduation promise contract: it uploads a local image file as a multipart request
 * and submits graduation applications with or without an award id. The upload method builds the
 * multipart part itself and fixes every extra argument, unlike LearnExamUploadIDPhotoModel. Both
 * apply overloads put LearnServiceConstants.LEARN_STUDENT_ID first, so callers never pass a
 * student id. Gson and Application are field-injected and cleared in onDestroy.
 */
package com.ixlavia.learnservice.mvp.model;

import android.app.Application;

import com.ixlavia.learnservice.app.LearnServiceConstants;
import com.ixlavia.learnservice.mvp.contract.LearnGraduationPromiseContract;
import com.ixlavia.learnservice.mvp.model.api.service.LearnService;
import com.ixlavia.learnservice.mvp.model.bean.LearnFileUploadGsonBean;
import com.ixlavia.learnservice.mvp.model.bean.LearnHostBaseBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.io.File;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

@ActivityScope
public class LearnGraduationPromiseModel extends BaseModel implements LearnGraduationPromiseContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public LearnGraduationPromiseModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // The base teardown runs before the two references are dropped.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<LearnFileUploadGsonBean> uploadFile(File file) {
        RequestBody body = RequestBody.create(MediaType.parse("image/*"), file);
        // The form field is named files and the part name always gets a .jpg suffix: id.png is
        // sent as id.png.jpg and photo.jpg as photo.jpg.jpg.
        MultipartBody.Part part = MultipartBody.Part.createFormData("files", file.getName() + ".jpg", body);
        // Only the file comes from the caller; the remaining four arguments are fixed literals.
        return mRepositoryManager.obtainRetrofitService(LearnService.class).uploadFile(part, "files", "/APP038", "YOUR_APP_KEY", "YOUR_APP_SECRET");
    }

    /**
     * Overload without an award id: the service receives LEARN_STUDENT_ID, then educatinoId, then
     * filePath.
     */
    @Override
    public Observable<LearnHostBaseBean> graduationApply(String educatinoId, String filePath) {
        return mRepositoryManager.obtainRetrofitService(LearnService.class).graduationApply(LearnServiceConstants.LEARN_STUDENT_ID, educatinoId, filePath);
    }

    /**
     * Same as the two-argument form, with awardId placed between the education id and the file
     * path.
     */
    @Override
    public Observable<LearnHostBaseBean> graduationApply(String educationId, String awardId, String filePath) {
        return mRepositoryManager.obtainRetrofitService(LearnService.class).graduationApply(LearnServiceConstants.LEARN_STUDENT_ID, educationId, awardId, filePath);
    }
}
