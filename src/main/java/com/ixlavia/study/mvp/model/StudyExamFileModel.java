/*
 * Uploads one local file as a multipart form part through StudyExamFileService, which is obtained
 * from the repository manager. The file body is sent with an image media type and fixed form
 * values. No StudyConstants ids are included.
 */
package com.ixlavia.study.mvp.model;

import android.app.Application;

import com.ixlavia.study.mvp.contract.StudyExamFileContract;
import com.ixlavia.study.mvp.model.api.service.StudyExamFileService;
import com.ixlavia.study.mvp.model.bean.StudyFileUploadGsonBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.io.File;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

@FragmentScope
public class StudyExamFileModel extends BaseModel implements StudyExamFileContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public StudyExamFileModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public Observable<StudyFileUploadGsonBean> uploadFile(File file) {
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("image/*"), file);

        // The part is named "files", and the sent file name is the file's own name plus ".jpg". So
        // photo.png is sent as photo.png.jpg, and a name already ending in .jpg gets a second one.
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("files", file.getName()+".jpg", requestFile);
        return mRepositoryManager.obtainRetrofitService(StudyExamFileService.class)
                .uploadFile(body, "files", "/APP038",
                        "YOUR_UPLOAD_SECRET",
                        "YOUR_UPLOAD_TOKEN");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
