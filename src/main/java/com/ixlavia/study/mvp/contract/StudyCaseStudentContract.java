/*
 * Loads a page of students for a case. The Model's list bean can pass straight to caseStudentDone,
 * and showError is declared for the other outcome.
 */
package com.ixlavia.study.mvp.contract;

import com.ixlavia.study.mvp.model.bean.StudyCaseStudentListBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface StudyCaseStudentContract {
    interface View extends IView {
        void caseStudentDone(StudyCaseStudentListBean bean);

        void showError();
    }

    interface Model extends IModel {
        Observable<StudyCaseStudentListBean> getCaseStudent(String page, String user_id, String case_id);
    }
}
