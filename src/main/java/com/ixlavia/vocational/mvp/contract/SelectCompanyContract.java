/*
 * Defines a company search by keyword whose Observable yields a CoopCompanyDataBean inside a
 * HostBean, and View callbacks for a result or a failure.
 */
package com.ixlavia.vocational.mvp.contract;

import com.ixlavia.vocational.mvp.model.bean.CoopCompanyDataBean;
import com.ixlavia.vocational.mvp.model.bean.HostBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface SelectCompanyContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void getCompanyListDone(CoopCompanyDataBean companyListData);
        /**
         * Takes no argument, so the View learns nothing about the cause.
         */
        void showError();
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<HostBean<CoopCompanyDataBean>> getCompanyList(String keyword);
    }
}
