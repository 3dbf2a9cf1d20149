/*
 * Uploads an ID photo and saves it to the user's record. uploadFile sends one prepared OkHttp
 * multipart part together with sytork, ac, orderSID and keyid, and updateUserJZ stores a
 * pathSavePhoto for a certificateFrom–certificateTo pair.
 */
package com.ixlavia.learnservice.mvp.contract;

import com.ixlavia.learnservice.mvp.model.bean.LearnFileUploadBean;
import com.ixlavia.learnservice.mvp.model.bean.LearnFileUploadGsonBean;
import com.ixlavia.learnservice.mvp.model.bean.LearnHostBaseBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

public interface LearnExamUploadIDPhotoContract {

    interface View extends IView {

        void updatePersonalZPDone();

        void uploadFileDone(List<LearnFileUploadBean> datas);

    }

    interface Model extends IModel {

        Observable<LearnHostBaseBean> updateUserJZ(String certificateFrom, String certificateTo, String pathSavePhoto);

        /**
         * The caller builds the MultipartBody.Part, including its form field name and body.
         */
        Observable<LearnFileUploadGsonBean> uploadFile(MultipartBody.Part file, String sytork, String ac, String orderSID, String keyid);

    }

}
