/*
 * Declares the update of a user's reply text on a question, addressed by term course, seminar,
 * function, user and question ids; the View gets only a no-argument completion callback.
 */
package com.ixlavia.study.mvp.contract;

import com.ixlavia.study.mvp.model.bean.StudyReleaseBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface StudyUpdateMyReplyContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏進度条,和显示文字消息
    interface View extends IView {

        void updateReplyDone();
    }

    //使用Observable<T>作为观察对象
    interface Model extends IModel {


        Observable<StudyReleaseBean> updateAnalysis(String termCourseId, String seminarId, String functionId, String userId, String questionId, String content);
    }
}
