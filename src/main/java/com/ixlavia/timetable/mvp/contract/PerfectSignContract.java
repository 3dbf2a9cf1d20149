/*
 * Turns a URL into an Observable of an unwrapped SignPhotoBean in the Model, which the View
 * receives through getSignPhotoDone.
 */
package com.ixlavia.timetable.mvp.contract;

import com.ixlavia.timetable.mvp.model.bean.SignPhotoBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface PerfectSignContract {
    interface View extends IView {
        void getSignPhotoDone(SignPhotoBean signPhotoBean);
    }

    interface Model extends IModel {
        Observable<SignPhotoBean> getSignPhoto(String url);
    }
}
