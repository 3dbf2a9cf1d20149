/*
 * Declares the load of a video result for a question set and a relation id; the Model emits a
 * single result bean of the same type the View callback takes, or showError is called.
 */
package com.ixlavia.study.mvp.contract;

import com.ixlavia.study.mvp.model.bean.StudyVideoResultBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface StudyVideoResultContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏進度条,和显示文字消息
    interface View extends IView {
        void showError();

        void getVideoResultDone(StudyVideoResultBean bean);
    }

    //使用Observable<T>作为观察对象
    interface Model extends IModel {

        Observable<StudyVideoResultBean> loadVideoResult(String questionSetId, String relationId);
    }
}
