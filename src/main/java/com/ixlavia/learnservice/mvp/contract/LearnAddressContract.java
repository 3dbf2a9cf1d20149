/*
 * Pairs View callbacks with a Model of RxJava Observables for listing and deleting a user's
 * addresses and for setting the default one. haveAddress takes the same LearnAddressGsonBean that
 * loadAddress wraps in LearnHostBaseBean, and failures reach the View as text through getError.
 */
package com.ixlavia.learnservice.mvp.contract;

import com.ixlavia.learnservice.mvp.model.bean.LearnAddressGsonBean;
import com.ixlavia.learnservice.mvp.model.bean.LearnHostBaseBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface LearnAddressContract {

    interface View extends IView {

        void getError(String msg);

        void haveAddress(LearnAddressGsonBean datas);

        void deleteSuccess();

        void setDefualAddressSuccess();


    }

    interface Model extends IModel {


        Observable<LearnHostBaseBean<LearnAddressGsonBean>> loadAddress(String userid);

        Observable<LearnHostBaseBean> deleteAddress(String urlAddress, String userid);

        Observable<LearnHostBaseBean> setDefualAddress(String urlAddress, String userid);


    }

}
