/*
 * Covers uploading a video File and submitting a video body, on both a FaceHostBean backend and a
 * SocietyHostBean backend. An upload emits an upload-file bean that goes to the matching Done
 * callback. Submits take a body and emit raw envelopes with no payload. societyVideoCheck takes
 * the same SocietySubmitVideoBody as societySubmitVideo and reports only a boolean to the View.
 */
package com.ixlavia.vocational.mvp.contract;

import com.ixlavia.vocational.mvp.model.bean.FaceHostBean;
import com.ixlavia.vocational.mvp.model.bean.InvokeSubmitVideoBody;
import com.ixlavia.vocational.mvp.model.bean.InvokeUploadFileBean;
import com.ixlavia.vocational.mvp.model.bean.SocietyHostBean;
import com.ixlavia.vocational.mvp.model.bean.SocietySubmitVideoBody;
import com.ixlavia.vocational.mvp.model.bean.SocietyUploadFileBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.io.File;

/**
 * ================================================
 * //契约类:将View,Model层的接口都写在这里,这样便于管理和维护代码
 * ================================================
 */
public interface InvokeStudyVideoContract {
    //对于经常使用的关于UI的方法可以定义到IBaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        /**
         * Receives the InvokeUploadFileBean unwrapped from invokeUploadFile's FaceHostBean.
         */
        void uploadFileDone(InvokeUploadFileBean uploadFileBean);
        void invokeSubmitVideoDone();
        void showLoadMsg(String msg);

        void societyUploadFileDone(SocietyUploadFileBean uploadFileBean);
        void societySubmitVideoDone();
        /**
         * societyVideoCheck emits a raw SocietyHostBean, so the boolean must be derived from that
         * envelope before this callback.
         */
        void societyVideoCheckDone(boolean check);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        /**
         * Takes the File directly, like societyUploadFile, with no request body.
         */
        Observable<FaceHostBean<InvokeUploadFileBean>> invokeUploadFile(File file);
        Observable<FaceHostBean> invokeSubmitVideo(InvokeSubmitVideoBody body);

        Observable<SocietyHostBean<SocietyUploadFileBean>> societyUploadFile(File file);
        /**
         * Shares its body type with societyVideoCheck, so one SocietySubmitVideoBody can be sent
         * to either call.
         */
        Observable<SocietyHostBean> societySubmitVideo(SocietySubmitVideoBody body);

        /**
         * 视频检验
         */
        Observable<SocietyHostBean> societyVideoCheck(SocietySubmitVideoBody body);
    }
}
