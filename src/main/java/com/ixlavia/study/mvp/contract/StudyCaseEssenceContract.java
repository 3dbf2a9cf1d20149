/*
 * Loads a page of case essence for a user and case. The Gson bean from the Model can go to
 * caseEssenceDone unchanged, since both use the same type, and showError is declared for the other
 * outcome.
 */
package com.ixlavia.study.mvp.contract;

import com.ixlavia.study.mvp.model.bean.StudyCaseEssenceGsonBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface StudyCaseEssenceContract {
    interface View extends IView {
        void caseEssenceDone(StudyCaseEssenceGsonBean bean);
        void showError();
    }

    interface Model extends IModel {
        Observable<StudyCaseEssenceGsonBean> getCaseEssence(String page, String user_id, String case_id);
    }
}
