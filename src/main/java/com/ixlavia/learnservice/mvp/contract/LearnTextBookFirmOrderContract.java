/*
 * Confirms a textbook order. loadAddress fetches the user's addresses, getPostage fetches postage
 * for goodsIds sent to a chosen addressId, and confirmOrder and createOrder send the orderSID,
 * address and options. Every call except loadAddress also takes sytork.
 */
package com.ixlavia.learnservice.mvp.contract;

import com.ixlavia.learnservice.mvp.model.bean.LearnAddressGsonBean;
import com.ixlavia.learnservice.mvp.model.bean.LearnHostBaseBean;
import com.ixlavia.learnservice.mvp.model.bean.LearnPostageBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface LearnTextBookFirmOrderContract {

    interface View extends IView {

        void havePostage(LearnPostageBean bean);

        void isConfirmOrder(boolean isok);

        void havePay(String info);

        void getError(String msg);

        void haveAddress(LearnAddressGsonBean bean);


    }

    interface Model extends IModel {
        Observable<LearnHostBaseBean<LearnPostageBean>> getPostage(String sytork, String addressId, String[] goodsIds);

        Observable<LearnHostBaseBean> confirmOrder(String sytork, String addressId, String orderSID, String[] options);

        /**
         * The only call whose wrapper carries a String, and havePay also takes a String.
         * isConfirmOrder, by contrast, takes a boolean.
         */
        Observable<LearnHostBaseBean<String>> createOrder(String sytork, String orderSID, String addressId, String[] options);

        Observable<LearnHostBaseBean<LearnAddressGsonBean>> loadAddress(String userid);
    }

}
