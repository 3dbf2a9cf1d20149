/*
 * The model fetches one user's info by uid. The view receives the unwrapped SnsNewUserInfoBean in
 * addUserInfo, or getUserInfoError with a message.
 */
package com.ixlavia.community.mvp.contract;

import com.ixlavia.community.mvp.model.bean.SnsNewHostBaseBean;
import com.ixlavia.community.mvp.model.bean.SnsNewUserInfoBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface SnsUserDetailContract {
    interface View extends IView {

        void getUserInfoError(String msg);

        void addUserInfo(SnsNewUserInfoBean userInfo);
    }

    interface Model extends IModel {
        Observable<SnsNewHostBaseBean<SnsNewUserInfoBean>> getUserInfo(String uid);
    }
}
