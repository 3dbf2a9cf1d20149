/*
 * Uploads exam photos as raw Files rather than as prepared multipart parts.
 */
package com.ixlavia.study.mvp.contract;

import com.ixlavia.study.mvp.model.bean.StudyFileUploadGsonBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;

public interface StudyExamQuestionContract {
    interface View extends IView {
        /**
         * The upload bean has to be reduced to a list of strings before this call.
         */
        void uploadPhotoSuccess(List<String> imgList);
    }

    interface Model extends IModel {
        Observable<StudyFileUploadGsonBean> uploadPhotos(List<File> fileList);
    }
}
