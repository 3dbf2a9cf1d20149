/*
 * Pairs Model calls that post a question or upload photos with View callbacks that receive their
 * results.
 */
package com.ixlavia.study.mvp.contract;

import com.ixlavia.study.mvp.model.bean.StudyFileUploadGsonBean;
import com.ixlavia.study.mvp.model.bean.StudyQuestionMapBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

public interface StudyAddQuestionContract {
    interface View extends IView {
        /**
         * addQuestion emits a raw String, so that string has to be parsed into this bean before
         * this call.
         */
        void addQuestionDone(StudyQuestionMapBean questionBean);

        /**
         * The upload bean that uploadPhotos emits has to be reduced to a list of strings for this
         * call.
         */
        void uploadPhotoSuccess(List<String> imgList);
    }

    interface Model extends IModel {
        Observable<String> addQuestion(String courseId, String userId, String content);

        Observable<StudyFileUploadGsonBean> uploadPhotos(List<MultipartBody.Part> parts);
    }
}
