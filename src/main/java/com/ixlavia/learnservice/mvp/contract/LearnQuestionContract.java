/*
 * Loads question feedback for a student. loadFeedBack filters by type, state, orderSID and a
 * certificateFrom–certificateTo pair and wraps a LearnQuestionDataBean, which loadSuccess takes
 * whole; loadFailed carries no message.
 */
package com.ixlavia.learnservice.mvp.contract;

import com.ixlavia.learnservice.mvp.model.bean.LearnHostBaseBean;
import com.ixlavia.learnservice.mvp.model.bean.LearnQuestionDataBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface LearnQuestionContract {

    interface View extends IView {

        void loadSuccess(LearnQuestionDataBean beans);

        void loadFailed();

    }

    interface Model extends IModel {

        Observable<LearnHostBaseBean<LearnQuestionDataBean>> loadFeedBack(String studentId, String typeId, String state, String orderSID, String certificateFrom, String certificateTo);

    }

}
