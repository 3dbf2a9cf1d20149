/*
 * Loads the user's own analyses of a case, one page at a time. The Model's bean type is exactly
 * what myCaseAnalysisDone takes, so no conversion is needed between them.
 */
package com.ixlavia.study.mvp.contract;

import com.ixlavia.study.mvp.model.bean.StudyMyCaseAnalysisGsonBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface StudyCaseMyAnalyseContract {
    interface View extends IView {
        void myCaseAnalysisDone(StudyMyCaseAnalysisGsonBean bean);
        void showError();
    }

    interface Model extends IModel {
        Observable<StudyMyCaseAnalysisGsonBean> getMyCaseAnalysis(String page, String user_id, String case_id);
    }
}
