/*
 * Links a screen to a Model of five RxJava calls: fetching course data and face-check
 * configuration by course id, deleting records, and uploading an image or a video. The View gets
 * each result through a Done callback. getMyCourseDataDone takes separate image and video beans,
 * while getMyCourseData emits a single InformationBean, so that bean must be split before the
 * callback.
 */
package com.ixlavia.vocational.mvp.contract;

import com.ixlavia.vocational.mvp.model.bean.FaceConfigBean;
import com.ixlavia.vocational.mvp.model.bean.FaceHostBean;
import com.ixlavia.vocational.mvp.model.bean.HostBean;
import com.ixlavia.vocational.mvp.model.bean.InformationBean;
import com.ixlavia.vocational.mvp.model.bean.InformationImageDataBean;
import com.ixlavia.vocational.mvp.model.bean.InformationVideoDataBean;
import com.ixlavia.vocational.mvp.model.bean.UploadInfoBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.io.File;

/**
 * ================================================
 * //契约类:将View,Model层的接口都写在这里,这样便于管理和维护代码
 * ================================================
 */
public interface InfoCollectionContract {
    //对于经常使用的关于UI的方法可以定义到IBaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void showLoadMsg(String msg);

        /**
         * Takes no argument, so the cause of a failure is not passed to the View.
         */
        void showError();

        void getMyCourseDataDone(InformationImageDataBean imageDataBean, InformationVideoDataBean videoDataBean);

        void deleteMyDataDone();

        /**
         * getFaceCheckStatus uses FaceHostBean, not HostBean, so this bean is unwrapped from a
         * different envelope than the other results.
         */
        void getFaceCheckStatusDone(FaceConfigBean faceConfigBean);

        void uploadImageDone(UploadInfoBean uploadInfoBean);

        void uploadVideoDone(UploadInfoBean uploadInfoBean);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<HostBean<InformationBean>> getMyCourseData(String courseId);

        /**
         * Takes dataRecordIds as one String; the raw HostBean carries no payload, which matches
         * the argument-less deleteMyDataDone.
         */
        Observable<HostBean> deleteMyData(String dataRecordIds);

        Observable<FaceHostBean<FaceConfigBean>> getFaceCheckStatus(String courseId);

        /**
         * Image and video uploads share one shape: the File, an upload URL String and a content
         * type, each emitting an UploadInfoBean inside a HostBean.
         */
        Observable<HostBean<UploadInfoBean>> uploadImage(File imageFile, String uploadJsonUrl, String contentType);

        Observable<HostBean<UploadInfoBean>> uploadVideo(File videoFile, String uploadJsonUrl, String contentType);
    }
}
