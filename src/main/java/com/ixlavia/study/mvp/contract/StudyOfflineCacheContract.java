/*
 * Loads video management data for a study id. The emitted StudyOfflineBean can go to
 * addVideoManagement unchanged, with showError declared for the other outcome.
 */
package com.ixlavia.study.mvp.contract;

import com.ixlavia.study.mvp.model.bean.StudyOfflineBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface StudyOfflineCacheContract {
    interface View extends IView {
        void showError();

        void addVideoManagement(StudyOfflineBean result);
    }

    interface Model extends IModel {
        Observable<StudyOfflineBean> loadVideoManagement(String studyId);
    }
}
