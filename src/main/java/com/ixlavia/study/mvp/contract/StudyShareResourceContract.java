/*
 * Declares the shared-resource lookup for a term course: the Model emits one Gson wrapper bean per
 * request, and the View receives a list of resource beans or a showError call.
 */
package com.ixlavia.study.mvp.contract;

import com.ixlavia.study.mvp.model.bean.StudyShareResoureBean;
import com.ixlavia.study.mvp.model.bean.StudyShareResoureGsonBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface StudyShareResourceContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏進度条,和显示文字消息
    interface View extends IView {
        void showError();

        void getResoureDone(List<StudyShareResoureBean> beans);
    }

    //使用Observable<T>作为观察对象
    interface Model extends IModel {

        Observable<StudyShareResoureGsonBean> getResoure(String termCourseId);
    }
}
