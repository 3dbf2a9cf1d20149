/*
 * Fetches one page of case analysis for a user and case. The Model emits the same bean type that
 * caseAnalysisDone takes, so it can be passed on unchanged, and showError is declared for the
 * other outcome.
 */
package com.ixlavia.study.mvp.contract;

import com.ixlavia.study.mvp.model.bean.StudyCaseAnalyseBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface StudyCaseAnalysisContract {
    interface View extends IView {
        void caseAnalysisDone(StudyCaseAnalyseBean bean);

        void showError();
    }

    interface Model extends IModel {
        Observable<StudyCaseAnalyseBean> getCaseAnalysis(String page, String user_id, String case_id);
    }
}
