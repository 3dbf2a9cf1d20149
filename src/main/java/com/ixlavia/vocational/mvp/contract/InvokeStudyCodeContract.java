/*
 * Declares two parallel code flows, one on FaceHostBean and one on SocietyHostBean. In each flow a
 * code bean is requested first and then verified with a separate request body. The View has a Done
 * callback for each step, plus societyVerifyCodeAgain, which only the SocietyHostBean flow has.
 */
package com.ixlavia.vocational.mvp.contract;

import com.ixlavia.vocational.mvp.model.bean.FaceHostBean;
import com.ixlavia.vocational.mvp.model.bean.InvokeCodeBean;
import com.ixlavia.vocational.mvp.model.bean.InvokeCodeBody;
import com.ixlavia.vocational.mvp.model.bean.InvokeVerifyCodeBody;
import com.ixlavia.vocational.mvp.model.bean.SocietyCodeBean;
import com.ixlavia.vocational.mvp.model.bean.SocietyCodeBody;
import com.ixlavia.vocational.mvp.model.bean.SocietyHostBean;
import com.ixlavia.vocational.mvp.model.bean.SocietyVerifyCodeBody;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

/**
 * ================================================
 * //契约类:将View,Model层的接口都写在这里,这样便于管理和维护代码
 * ================================================
 */
public interface InvokeStudyCodeContract {
    //对于经常使用的关于UI的方法可以定义到IBaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        /**
         * Receives the InvokeCodeBean unwrapped from invokeVerificationCode's FaceHostBean.
         */
        void invokeVerificationCodeDone(InvokeCodeBean codeBean);
        void invokeVerifyCodeDone();

        void societyVerificationCodeDone(SocietyCodeBean bean);
        void societyVerifyCodeDone();
        /**
         * Has no counterpart on the FaceHostBean side and takes no argument.
         */
        void societyVerifyCodeAgain();
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<FaceHostBean<InvokeCodeBean>> invokeVerificationCode(InvokeCodeBody body);
        /**
         * Emits a raw FaceHostBean, so a successful verify brings no payload to
         * invokeVerifyCodeDone.
         */
        Observable<FaceHostBean> invokeVerifyCode(InvokeVerifyCodeBody body);

        Observable<SocietyHostBean<SocietyCodeBean>> societyVerificationCode(SocietyCodeBody body);
        /**
         * Also emits a raw SocietyHostBean; whether it ends in societyVerifyCodeDone or
         * societyVerifyCodeAgain has to be read from that envelope.
         */
        Observable<SocietyHostBean> societyVerifyCode(SocietyVerifyCodeBody body);
    }
}
