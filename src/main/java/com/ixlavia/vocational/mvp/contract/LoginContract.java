/*
 * Gathers the Model calls for signing in: password login, SMS or voice code requests for a mobile
 * number, a login from a data String, a user check with a password hash, a token login with device
 * details, and user info by token. Most results come in a HostBean. login, weChatLogin and
 * newUserInfo emit a UserBean, while newLogin emits a LoginTokenBean.
 */
package com.ixlavia.vocational.mvp.contract;

import com.ixlavia.vocational.mvp.model.bean.CheckUserBean;
import com.ixlavia.vocational.mvp.model.bean.HostBean;
import com.ixlavia.vocational.mvp.model.bean.LoginTokenBean;
import com.ixlavia.vocational.mvp.model.bean.ReportDurationBody;
import com.ixlavia.vocational.mvp.model.bean.StudentInfoBean;
import com.ixlavia.vocational.mvp.model.bean.UserBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

/**
 * ================================================
 * //契约类:将View,Model层的接口都写在这里,这样便于管理和维护代码
 * ================================================
 */
public interface LoginContract {
    //对于经常使用的关于UI的方法可以定义到IBaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void loginDone();
        void loadCodeSuccess();
        void loadVoiceSuccess();
        /**
         * Receives the CheckUserBean unwrapped from checkUser's HostBean.
         */
        void checkUserDone(CheckUserBean bean);
        /**
         * 第三方登录成功
         *
         * @param msg
         */
        void weChatLoginDone(String msg);

    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<HostBean<UserBean>> login(String username, String password);

        Observable<HostBean<StudentInfoBean>> getStudentInfo(String sid, String token);

        /**
         * sendSms and sendVoiceSms share one signature and both emit a raw HostBean, so
         * loadCodeSuccess and loadVoiceSuccess receive no data.
         */
        Observable<HostBean> sendSms(String mobile);

        Observable<HostBean> sendVoiceSms(String mobile);

        Observable<HostBean<UserBean>> weChatLogin(String data);

        /**
         * Takes pdHash rather than a plain password String.
         */
        Observable<HostBean<CheckUserBean>> checkUser(String mobile, String pdHash);

        /**
         * All five arguments are Strings in the order username, password, deviceType, appVersion,
         * channel; a swapped pair still compiles.
         */
        Observable<HostBean<LoginTokenBean>> newLogin(String username, String password, String deviceType,
                                                      String appVersion, String channel);

        Observable<HostBean<UserBean>> newUserInfo(String token);

        /**
         * Emits a plain String, like the other reportDuration declarations in this package.
         */
        Observable<String> reportDuration(ReportDurationBody reportDurationBody);
    }
}
