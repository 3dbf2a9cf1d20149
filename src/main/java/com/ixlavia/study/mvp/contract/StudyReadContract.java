/*
 * Fetches reading content and records a read action.
 */
package com.ixlavia.study.mvp.contract;

import com.ixlavia.study.mvp.model.bean.StudyReadBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface StudyReadContract {
    interface View extends IView {
        /**
         * Takes one bean, so a single element has to be chosen from the list that getReadInfo
         * emits.
         */
        void getReadInfoDone(StudyReadBean readInfo);
        /**
         * updateReadAct emits a String that the View sees only as a boolean.
         */
        void updateReadDone(boolean clack);
    }

    interface Model extends IModel {
        Observable<List<StudyReadBean>> getReadInfo(String read_id, String course_id, String student_id);

        Observable<String> updateReadAct(String read_id, String course_id, String user_id);
    }
}
