/*
 * Fetches the tasks for a course and user.
 */
package com.ixlavia.study.mvp.contract;

import com.ixlavia.study.mvp.model.bean.StudyCourseTaskBean;
import com.ixlavia.study.mvp.model.bean.StudyCourseTaskGsonBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface StudyCourseItemContract {
    interface View extends IView {
        /**
         * Receives a plain list, so the task beans have to be taken out of the
         * StudyCourseTaskGsonBean that getCourseTask emits. No error callback is declared.
         */
        void courseTaskDone(List<StudyCourseTaskBean> taskBeans);
    }

    interface Model extends IModel {
        Observable<StudyCourseTaskGsonBean> getCourseTask(String course_id, String user_id);
    }
}
