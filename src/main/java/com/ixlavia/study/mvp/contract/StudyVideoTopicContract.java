/*
 * Declares the quiz lookup for a video content item: the Model emits a StudyVideoParentBean keyed
 * by altId, functionId and contentId, while the View takes a list of option beans, or showError.
 */
package com.ixlavia.study.mvp.contract;

import com.ixlavia.study.mvp.model.bean.StudyVideoParentBean;
import com.ixlavia.study.mvp.model.bean.StudyVideoTopicOptionBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface StudyVideoTopicContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏進度条,和显示文字消息
    interface View extends IView {
        void showError();

        void getVideoTopicDone(List<StudyVideoTopicOptionBean> datas);
    }

    //使用Observable<T>作为观察对象
    interface Model extends IModel {

        Observable<StudyVideoParentBean> getVideoTopic(String altId, String functionId, String contentId);
    }
}
