/*
 * Declares a situation query with no parameters; the Model emits a list of situation beans, while
 * the View callback takes one bean and has no error callback.
 */
package com.ixlavia.study.mvp.contract;

import com.ixlavia.study.mvp.model.bean.StudySituationBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface StudySituationContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏進度条,和显示文字消息
    interface View extends IView {
        void getSituationDone(StudySituationBean bean);
    }

    //使用Observable<T>作为观察对象
    interface Model extends IModel {

        Observable<List<StudySituationBean>> getSituation();
    }
}
