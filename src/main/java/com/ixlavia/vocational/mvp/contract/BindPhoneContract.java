/*
 * Declares the View callbacks and RxJava Model calls for phone binding: sending an SMS code,
 * binding an id card and phone with a code, syncing a member and fetching student info.
 */
package com.ixlavia.vocational.mvp.contract;

import com.ixlavia.vocational.mvp.model.bean.FaceHostBean;
import com.ixlavia.vocational.mvp.model.bean.HostBean;
import com.ixlavia.vocational.mvp.model.bean.StudentInfoBean;
import com.ixlavia.vocational.mvp.model.bean.SyncMemberBody;
import com.ixlavia.vocational.mvp.model.bean.UserBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface BindPhoneContract {
    interface View extends IView {
        void bindPhoneDone();

        void loadCodeSuccess();

        void syncMemberDone();
    }

    interface Model extends IModel {
        Observable<HostBean> sendSms(String phone);

        /**
         * The response carries a UserBean, but bindPhoneDone takes no parameters, so the View gets
         * no user data through it.
         */
        Observable<HostBean<UserBean>> bindPhone(String idCard, String phone, String phoneCode);

        Observable<FaceHostBean> syncMember(SyncMemberBody syncMemberBody);

        /**
         * getStudentInfo has no View callback in this contract, and isQr is passed as a String
         * rather than a boolean.
         */
        Observable<HostBean<StudentInfoBean>> getStudentInfo(String key, String isQr);
    }
}
