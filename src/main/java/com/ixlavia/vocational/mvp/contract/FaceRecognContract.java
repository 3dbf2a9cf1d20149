/*
 * Declares face comparison in three variants, faceCheck, newFaceCompare and societyFaceCompare,
 * each sending the image as Base64.
 */
package com.ixlavia.vocational.mvp.contract;

import com.ixlavia.vocational.mvp.model.bean.FaceAuthBean;
import com.ixlavia.vocational.mvp.model.bean.FaceHostBean;
import com.ixlavia.vocational.mvp.model.bean.HostBean;
import com.ixlavia.vocational.mvp.model.bean.SocietyFacePunchBean;
import com.ixlavia.vocational.mvp.model.bean.SocietyHostBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.io.File;

public interface FaceRecognContract {
    interface View extends IView {
        /**
         * faceNoAuth is a separate callback from faceCheckDone; the View learns a check's outcome
         * only as a boolean.
         */
        void faceNoAuth();

        void faceCheckDone(boolean success);

        void compressDone(File file);
    }

    interface Model extends IModel {
        Observable<FaceHostBean<FaceAuthBean>> faceCheck(String authUrl, String imgBase64);

        /**
         * Unlike the other two, newFaceCompare passes a userId and token and returns a raw
         * HostBean.
         */
        Observable<HostBean> newFaceCompare(String userId, String imgBase64, String token);

        Observable<SocietyHostBean<SocietyFacePunchBean>> societyFaceCompare(String authId, String imgBase64);
    }
}
