/*
 * Publishes the user's analysis of a case.
 */
package com.ixlavia.study.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface StudyReleaseCaseAnalysisContract {
    interface View extends IView {
        void releaseSuccess();

        void releaseFail();
    }

    interface Model extends IModel {
        /**
         * Takes six positional String arguments. The View learns only success or failure, since
         * neither callback takes a parameter.
         */
        Observable<String> releaseMyCaseAnalyse(String user_id, String user_name, String course_id, String case_id,
                                                       String title, String content);
    }
}
