/*
 * Fetches a user's result for one interaction board. The Model emits the same bean type that
 * getEboardResultDone takes, and showError is declared for the other outcome.
 */
package com.ixlavia.study.mvp.contract;

import com.ixlavia.study.mvp.model.bean.StudyEboardResultBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface StudyEboardResultContract {
    interface View extends IView {
        void getEboardResultDone(StudyEboardResultBean bean);

        void showError();
    }

    interface Model extends IModel {
        Observable<StudyEboardResultBean> getBoardResult(String user_id, String interaction_board_id);
    }
}
