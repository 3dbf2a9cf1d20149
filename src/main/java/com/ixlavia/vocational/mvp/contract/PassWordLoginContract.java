/*
 * Pairs the calls a login screen's data layer must offer with the callbacks its screen receives,
 * in the MVP split where a presenter subscribes to each Model Observable and reports to the View.
 * Login goes by phone and password, by WeChat code, or through newLogin, which returns a
 * LoginTokenBean; newUserInfo fetches a UserBean from a token string.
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

public interface PassWordLoginContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void loginDone();

        void checkUserDone(CheckUserBean bean);

        void weChatLoginDone(String code);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<String> reportDuration(ReportDurationBody body);

        Observable<HostBean<UserBean>> pwLogin(String phone, String pwd);

        /**
         * Password comes first and name second; both are Strings, so a swapped call still
         * compiles.
         */
        Observable<HostBean<CheckUserBean>> checkUser(String pwd, String name);

        Observable<HostBean<UserBean>> weChatLogin(String code);

        Observable<HostBean<StudentInfoBean>> getStudentInfo(String name, String idNum);

        Observable<HostBean<LoginTokenBean>> newLogin(String phone, String code, String clientType, String appVersion, String appId);

        Observable<HostBean<UserBean>> newUserInfo(String token);
    }
}
