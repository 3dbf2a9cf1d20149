/*
 * Defines the contract for a user's textbook orders, with two separate requests: the Model queries
 * the order list by user id and runs checkGetBook with a user id and an order id. The View offers
 * one success callback and one error callback for each request.
 */
package com.ixlavia.learnservice.mvp.contract;

import com.ixlavia.learnservice.mvp.model.bean.LearnHostBaseBean;
import com.ixlavia.learnservice.mvp.model.bean.LearnTextbookMyOrderBean;
import com.ixlavia.learnservice.mvp.model.bean.LearnTextbookOrderBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface LearnTextbookMyOrderContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void addTextbookOrderList(List<LearnTextbookOrderBean> data);
        void checkGetBookSuccess();
        void checkGetBookError(String e);
        void loadOrderListError(String e);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<LearnHostBaseBean<LearnTextbookMyOrderBean>> queryTextbookOrderList(String userId);
        /**
         * The payload is typed Object, so this response carries no structured data beyond what the
         * host base bean itself holds.
         */
        Observable<LearnHostBaseBean<Object>> checkGetBook(String userId,String orderId);

    }

}
