/*
 * Login by phone and password returns a wrapped SnsUserBean. The view is told only loginSuccess
 * with no data, or loginError with a message.
 */
package com.ixlavia.community.mvp.contract;

import com.ixlavia.community.mvp.model.bean.SnsHostBaseBean;
import com.ixlavia.community.mvp.model.bean.SnsUserBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface SnsTestMainContract {
    interface View extends IView {
        void loginSuccess();
        void loginError(String msg);

    }

    interface Model extends IModel {
        Observable<SnsHostBaseBean<SnsUserBean>> login(String phone,String password);
    }
}
