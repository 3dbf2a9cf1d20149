/*
 * Table list contract. getTableList takes cpsUserId and returns an IMTableBean list that the view
 * gets through addTableList. Failures arrive as a string through getError.
 */
package com.ixlavia.im.mvp.contract;

import com.ixlavia.im.mvp.model.bean.IMHostBaseBean;
import com.ixlavia.im.mvp.model.bean.IMTableBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface IMTableListContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {

        void getError(String error);

        void addTableList(List<IMTableBean> tableList);


    }

    interface Model extends IModel {

        Observable<IMHostBaseBean<List<IMTableBean>>> getTableList(String cpsUserId);

    }
}
