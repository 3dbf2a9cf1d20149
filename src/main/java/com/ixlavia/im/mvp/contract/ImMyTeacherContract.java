/*
 * Pairs a view and a model for a teacher list: the model fetches data for one user id as an
 * observable, and the view is handed either a list or an error text.
 */
package com.ixlavia.im.mvp.contract;

import com.ixlavia.im.mvp.model.bean.IMDataBaseBean;
import com.ixlavia.im.mvp.model.bean.IMMyClassBean;
import com.ixlavia.im.mvp.model.bean.IMMyClassDataBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface ImMyTeacherContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {

        void getMyTeacherError(String error);
        /**
         * The element type is IMMyClassBean, while the model below emits IMMyClassDataBean items,
         * so the two sides do not share a list type.
         */
        void addMyTeacher(List<IMMyClassBean> list);
    }
    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,即是否使用缓存
    interface Model extends IModel {
        Observable<IMDataBaseBean<List<IMMyClassDataBean>>> getMyTeacher(String userId);
    }

}
