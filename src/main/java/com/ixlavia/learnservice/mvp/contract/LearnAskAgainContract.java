/*
 * Declares callbacks and RxJava calls for posting a follow-up question. uploadFiles sends local
 * files and yields a LearnFileUploadGsonBean, uploadPhotoSuccess gives the View urls as a List,
 * and askBehind takes urls as a String array.
 */
package com.ixlavia.learnservice.mvp.contract;

import com.ixlavia.learnservice.mvp.model.bean.LearnFileUploadGsonBean;
import com.ixlavia.learnservice.mvp.model.bean.LearnHostBaseBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;

public interface LearnAskAgainContract {

    interface View extends IView {

        void uploadPhotoSuccess(List<String> urls);

        void submitSuccess();

    }

    interface Model extends IModel {

        Observable<LearnFileUploadGsonBean> uploadFiles(List<File> files);

        Observable<LearnHostBaseBean> askBehind(String courseId, String title, String des, String userId, String[] urls);

    }

}
