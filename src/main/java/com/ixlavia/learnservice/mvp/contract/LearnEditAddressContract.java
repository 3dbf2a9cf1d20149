/*
 * Backs a form that both creates and edits addresses. queryAllArea returns area data keyed by
 * String for the View's addCityData, and addNewAddress and updateAddress both report through the
 * one addressUpdateOrAddSuccess callback.
 */
package com.ixlavia.learnservice.mvp.contract;

import com.ixlavia.learnservice.mvp.model.bean.LearnAddressCityBean;
import com.ixlavia.learnservice.mvp.model.bean.LearnHostBaseBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

public interface LearnEditAddressContract {

    interface View extends IView {


        void addCityData(Map<String, LearnAddressCityBean> map);


        void addressUpdateOrAddSuccess();


    }

    interface Model extends IModel {


        Observable<LearnHostBaseBean> addNewAddress(String name, String phone, String province, String city, String district, String detail, String postCode);

        Observable<LearnHostBaseBean<Map<String, LearnAddressCityBean>>> queryAllArea(String name);

        /**
         * Differs from addNewAddress by a leading id that names the address to change, and its
         * third region argument is called area rather than district.
         */
        Observable<LearnHostBaseBean> updateAddress(String id, String name, String phone, String province, String city, String area, String detail, String postCode);

    }

}
