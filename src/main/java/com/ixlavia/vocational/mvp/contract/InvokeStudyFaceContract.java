/*
 * Lays out a configuration-then-compare sequence for two backends: FaceHostBean for the invoke
 * calls and SocietyHostBean for the society calls. Config calls emit a typed bean that goes to the
 * matching ConfigDone callback. Compare calls emit raw envelopes, so their outcome reaches the
 * View only as Done, Fail or, on the society side, Again.
 */
package com.ixlavia.vocational.mvp.contract;

import com.ixlavia.vocational.mvp.model.bean.FaceHostBean;
import com.ixlavia.vocational.mvp.model.bean.InvokeFaceBean;
import com.ixlavia.vocational.mvp.model.bean.InvokeFaceBody;
import com.ixlavia.vocational.mvp.model.bean.InvokeFaceCompareBody;
import com.ixlavia.vocational.mvp.model.bean.SocietyFaceBean;
import com.ixlavia.vocational.mvp.model.bean.SocietyFaceBody;
import com.ixlavia.vocational.mvp.model.bean.SocietyFaceCompareBody;
import com.ixlavia.vocational.mvp.model.bean.SocietyHostBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.io.File;

/**
 * ================================================
 * //契约类:将View,Model层的接口都写在这里,这样便于管理和维护代码
 * ================================================
 */
public interface InvokeStudyFaceContract {
    //对于经常使用的关于UI的方法可以定义到IBaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void invokeFaceCompareConfigDone(InvokeFaceBean bean);
        void invokeFaceCompareDone();
        /**
         * Takes no argument, unlike the config callbacks, so no failure detail reaches the View.
         */
        void invokeFaceCompareFail();

        void societyFaceCompareConfigDone(SocietyFaceBean bean);
        void societyFaceCompareDone();
        void societyFaceCompareAgain();
        void societyFaceCompareFail();

        /**
         * The only callback here with no paired Model method; it receives a File.
         */
        void compressDone(File file);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<FaceHostBean<InvokeFaceBean>> invokeFaceCompareConfig(InvokeFaceBody body);
        /**
         * Emits a raw FaceHostBean, so success or failure has to be read from the envelope itself.
         */
        Observable<FaceHostBean> invokeFaceCompare(InvokeFaceCompareBody body);

        /**
         * Takes SocietyFaceCompareBody, while the compare call below takes SocietyFaceBody; the
         * invoke pair above uses InvokeFaceBody for config and InvokeFaceCompareBody for compare.
         */
        Observable<SocietyHostBean<SocietyFaceBean>> societyFaceCompareConfig(SocietyFaceCompareBody body);
        Observable<SocietyHostBean> societyFaceCompare(SocietyFaceBody body);
    }
}
