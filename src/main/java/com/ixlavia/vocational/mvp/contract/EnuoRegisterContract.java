/*
 * Declares registration with an SMS code: sendSms sends to a phone, registerV3 submits the code
 * with the password pair and share code, and the View has a callback for each.
 */
package com.ixlavia.vocational.mvp.contract;

import com.ixlavia.vocational.mvp.model.bean.HostBean;
import com.ixlavia.vocational.mvp.model.bean.UserBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface EnuoRegisterContract {
    interface View extends IView {
        void registerDone();

        void loadCodeSuccess();
    }

    interface Model extends IModel {
        Observable<HostBean<UserBean>> registerV3(String phone, String phoneCode, String password, String passwordConfirm, String shareCodeParams);

        Observable<HostBean> sendSms(String phone);
    }
}
