/*
 * Declares three ways to initialise face authentication, one for each response wrapper, plus a
 * callback for a compressed image file.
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

public interface FaceAuthContract {
    interface View extends IView {
        void faceInitDone(FaceAuthBean body);

        /**
         * newFaceInit answers with a raw HostBean, so its callback carries only a success flag.
         */
        void newFaceInitDone(boolean success);

        void societyFaceInitDone(SocietyFacePunchBean body);

        /**
         * compressDone has no Model counterpart here; it delivers a File, while the Model calls
         * take images as Base64 strings.
         */
        void compressDone(File file);
    }

    interface Model extends IModel {
        Observable<FaceHostBean<FaceAuthBean>> faceInit(String strStudentId);

        Observable<HostBean> newFaceInit(String imgBase64, String userId);

        Observable<SocietyHostBean<SocietyFacePunchBean>> societyFaceInit(String imgBase64);
    }
}
