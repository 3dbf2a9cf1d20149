/*
 * Uploads a single File and reports the upload result.
 */
package com.ixlavia.study.mvp.contract;

import com.ixlavia.study.mvp.model.bean.StudyFileUploadBean;
import com.ixlavia.study.mvp.model.bean.StudyFileUploadGsonBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;

public interface StudyExamFileContract {
    interface View extends IView {
        /**
         * Receives a list of StudyFileUploadBean, which has to be taken out of the
         * StudyFileUploadGsonBean that uploadFile emits.
         */
        void uploadFileSuccess(List<StudyFileUploadBean> data);
    }

    interface Model extends IModel {
        Observable<StudyFileUploadGsonBean> uploadFile(File file);
    }
}
