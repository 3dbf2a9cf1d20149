/*
 * Loads and posts course comments.
 */
package com.ixlavia.study.mvp.contract;

import com.ixlavia.study.mvp.model.bean.StudyCourseCommentBean;
import com.ixlavia.study.mvp.model.bean.StudyCourseCommentSubBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface StudyCourseCommentContract {
    interface View extends IView {
        /**
         * The single StudyCourseCommentBean from getCourseComment has to be split into a totals
         * string and its list of sub beans for this call.
         */
        void getCommentDone(String totals, List<StudyCourseCommentSubBean> subBeans);

        /**
         * Takes no argument, so the sub bean that sendCourseComment emits does not reach the View.
         */
        void sendCommentDone();

        void showError();
    }

    interface Model extends IModel {
        Observable<StudyCourseCommentBean> getCourseComment(String page, String course_id);

        Observable<StudyCourseCommentSubBean> sendCourseComment(String course_id, String content);
    }
}
