/*
 * Offers two ways to set a password, both returning an untyped HostBean, and one View callback for
 * success.
 */
package com.ixlavia.vocational.mvp.contract;

import com.ixlavia.vocational.mvp.model.bean.HostBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface SetPassWordContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
         void setPassWordDone();
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        /**
         * Account number, password, then uid; all Strings, so the compiler does not check the
         * order.
         */
        Observable<HostBean> newChangePwd(String accountNo, String pwd, String uid);
        Observable<HostBean> setPassWord(String phone, String password);
    }
}
