/*
 * Loads a user's graduation summary and submits a graduation application, both keyed only by
 * userId. Loading and applying each have their own error callback, so a failed apply can be
 * reported apart from a failed load.
 */
package com.ixlavia.learnservice.mvp.contract;

import com.ixlavia.learnservice.mvp.model.bean.LearnGraduationBean;
import com.ixlavia.learnservice.mvp.model.bean.LearnHostBaseBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface LearnGraduationIndexContract {


    interface View extends IView {

        void getGraduationDataSuccess(LearnGraduationBean datas);

        void applySuccess();

        void getError(String msg);


        void applyError(String msg);

    }


    interface Model extends IModel {

        Observable<LearnHostBaseBean<LearnGraduationBean>> getGrduationMain(String userId);

        Observable<LearnHostBaseBean> graduationApply(String userId);

    }

}
