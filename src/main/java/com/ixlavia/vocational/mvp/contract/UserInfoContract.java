/*
 * Uploads a file from a local path; the Model answers with an UpLoadFileBean, while the View only
 * gets a URL string, so the caller extracts it.
 */
package com.ixlavia.vocational.mvp.contract;

import com.ixlavia.vocational.mvp.model.bean.UpLoadFileBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface UserInfoContract {
    interface View extends IView {
        void uploadImageDone(String url);
    }

    interface Model extends IModel {
        Observable<UpLoadFileBean> uploadFile(String filePath);
    }
}
