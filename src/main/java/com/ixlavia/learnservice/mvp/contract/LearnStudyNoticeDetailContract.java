/*
 * Shows a study notice. getStudyNoticeDetail fetches its content by msgId and userId, in the same
 * type that addData takes, and recordMessage records a message for a user with an isDeleted flag
 * passed as a String.
 */
package com.ixlavia.learnservice.mvp.contract;

import com.ixlavia.learnservice.mvp.model.bean.LearnHostBaseBean;
import com.ixlavia.learnservice.mvp.model.bean.LearnHostBean;
import com.ixlavia.learnservice.mvp.model.bean.LearnStudyNoticeContentBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface LearnStudyNoticeDetailContract {

    interface View extends IView {


        void addData(LearnStudyNoticeContentBean data);

        void getError();
    }

    interface Model extends IModel {

        Observable<LearnHostBaseBean<LearnStudyNoticeContentBean>> getStudyNoticeDetail(String msgId, String userId);

        /**
         * Returns LearnHostBean rather than the LearnHostBaseBean wrapper that the detail call
         * uses.
         */
        Observable<LearnHostBean> recordMessage(String userId, String msgId, String isDeleted);


    }

}
