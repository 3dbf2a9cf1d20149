/*
 * Declares one View completion callback and two Model calls for changing a password, both
 * answering with an Observable of raw HostBean.
 */
package com.ixlavia.vocational.mvp.contract;

import com.ixlavia.vocational.mvp.model.bean.HostBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface ChangePassWordContract {
    interface View extends IView {
        void changePassWordDone();
    }

    interface Model extends IModel {
        Observable<HostBean> changePassWord(String oldpwd, String pwd);

        /**
         * Unlike changePassWord, this takes a third confirmation value, surepwd; the View has only
         * changePassWordDone for either call.
         */
        Observable<HostBean> newChangePwd(String oldpwd, String pwd,String surepwd);
    }
}
