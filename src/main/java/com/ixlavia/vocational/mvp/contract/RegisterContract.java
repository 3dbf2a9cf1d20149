/*
 * Declares registration's data calls and the two callbacks the screen gets: one after a code is
 * sent, one after registering. register returns a UserBean in its HostBean, while newRegister
 * returns a LoginTokenBean and newUserInfo turns a token string into a UserBean.
 */
package com.ixlavia.vocational.mvp.contract;

import com.ixlavia.vocational.mvp.model.bean.HostBean;
import com.ixlavia.vocational.mvp.model.bean.LoginTokenBean;
import com.ixlavia.vocational.mvp.model.bean.ReportDurationBody;
import com.ixlavia.vocational.mvp.model.bean.StudentInfoBean;
import com.ixlavia.vocational.mvp.model.bean.UserBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface RegisterContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void loadCodeSuccess();
        void registerDone();
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<String> reportDuration(ReportDurationBody durationBody);

        Observable<HostBean<StudentInfoBean>> getStudentInfo(String phone, String idNum);
        Observable<HostBean> sendSms(String phone);

        Observable<HostBean<UserBean>> register(String phone, String code, String pwd, String name);

        /**
         * Eight positional String parameters; a swapped pair still compiles, so callers must match
         * this order exactly.
         */
        Observable<HostBean<LoginTokenBean>> newRegister(String recomId, String code, String clientId, String phone, String address, String pwd, String parentPhone, String studentName);
        Observable<HostBean<UserBean>> newUserInfo(String token);
    }
}
