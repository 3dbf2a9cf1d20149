/*
 * Declares a question lookup by an integer type and a query string; the Model emits raw Gson
 * question beans, and the View gets a title with a list of mapped question beans, or showError.
 */
package com.ixlavia.study.mvp.contract;

import com.ixlavia.study.mvp.model.bean.StudyQuestionGsonBean;
import com.ixlavia.study.mvp.model.bean.StudyQuestionMapBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface StudySolveQuestionItemContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏進度条,和显示文字消息
    interface View extends IView {
        void showError();

        void questionDataDone(String title, List<StudyQuestionMapBean> datas);
    }

    //使用Observable<T>作为观察对象
    interface Model extends IModel {
        Observable<List<StudyQuestionGsonBean>> getQuestion(int type, String query);
    }
}
