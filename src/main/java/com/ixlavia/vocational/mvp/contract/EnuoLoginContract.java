/*
 * Declares login by username and password, answered with a UserBean inside HostBean, and SMS
 * sending by phone, with a parameterless View callback for each.
 */
package com.ixlavia.vocational.mvp.contract;

import com.ixlavia.vocational.mvp.model.bean.HostBean;
import com.ixlavia.vocational.mvp.model.bean.UserBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface EnuoLoginContract {
    interface View extends IView {
        void loginDone();

        void loadCodeSuccess();
    }

    interface Model extends IModel {
        Observable<HostBean<UserBean>> login(String username, String password);

        Observable<HostBean> sendSms(String phone);
    }
}
