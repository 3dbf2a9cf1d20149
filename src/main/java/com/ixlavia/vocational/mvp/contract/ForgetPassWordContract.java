/*
 * Declares a password reset: sendSms sends to a phone, forgetPassWord and newForgetPwd submit
 * username, mobile and two password values, and all three return raw HostBean.
 */
package com.ixlavia.vocational.mvp.contract;

import com.ixlavia.vocational.mvp.model.bean.HostBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface ForgetPassWordContract {
    interface View extends IView {
        void forgetPassWordDone();

        void loadCodeSuccess();
    }

    interface Model extends IModel {
        Observable<HostBean> forgetPassWord(String username, String mobile, String pwd, String repwd);

        Observable<HostBean> newForgetPwd(String username, String mobile, String pwd, String newPwd);

        Observable<HostBean> sendSms(String phone);
    }
}
