/*
 * Declares the submission of a user's checked answers for a seminar; the Model emits the raw
 * String response and the View gets a boolean flag through submitDone.
 */
package com.ixlavia.study.mvp.contract;

import com.ixlavia.study.mvp.model.bean.StudyVideoTopicCheckedBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface StudyVideoTopicsContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏進度条,和显示文字消息
    interface View extends IView {

        void submitDone(boolean flag);
    }

    //使用Observable<T>作为观察对象
    interface Model extends IModel {
        //设置答案,
        Observable<String> submitVideoTopic(String userId, String seminarId, StudyVideoTopicCheckedBean data);
    }
}
