/*
 * Loads e-board info and records progress and time. The info bean passes straight to the View,
 * while both update calls emit Strings that the View sees only as booleans.
 */
package com.ixlavia.study.mvp.contract;

import com.ixlavia.study.mvp.model.bean.StudyEboardBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface StudyEboardContract {
    interface View extends IView {
        void getEboardInfoDone(StudyEboardBean bean);

        void updateEboardDone(boolean clack);

        void updateEboardTimeDone(boolean clack);
    }

    interface Model extends IModel {
        Observable<StudyEboardBean> getEboardInfo(String courseId, String eboardId, String userId);

        /**
         * Takes seven positional Strings, so swapping two of them still compiles. Callers have to
         * keep this exact order.
         */
        Observable<String> updateBoardProgress(String boardId, String courseId, String userId, String mis, String progress,
                                                      String status, String studyId);

        Observable<String> updateBoardTime(String boardId, String courseId, String userId);
    }
}
