/*
 * Declares the View and Model sides of invite registration: the Model sends an InviteRegisterBean
 * and returns an Observable of FaceHostBean, and the View has one parameterless completion
 * callback.
 */
package com.ixlavia.vocational.mvp.contract;

import com.ixlavia.vocational.mvp.model.bean.FaceHostBean;
import com.ixlavia.vocational.mvp.model.bean.InviteRegisterBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface AddressBookContract {
    interface View extends IView {
        void inviteRegisterDone();
    }

    interface Model extends IModel {
        Observable<FaceHostBean> inviteRegister(InviteRegisterBean inviteRegisterBean);
    }
}
