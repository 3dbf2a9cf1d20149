/*
 * Declares the teacher lookup: the Model emits the response as a plain String, while
 * getTeacherDone takes a list of teacher beans, with showError for failure.
 */
package com.ixlavia.study.mvp.contract;

import com.ixlavia.study.mvp.model.bean.StudyTeacherBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface StudyTeacherContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏進度条,和显示文字消息
    interface View extends IView {
        void showError();

        void getTeacherDone(List<StudyTeacherBean> data);
    }

    //使用Observable<T>作为观察对象
    interface Model extends IModel {

        //获取老师
        Observable<String> getTeacher();
    }
}
