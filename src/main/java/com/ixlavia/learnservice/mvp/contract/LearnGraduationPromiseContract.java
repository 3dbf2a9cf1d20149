/*
 * Uploads one file and applies for graduation. uploadSuccess takes a single LearnFileUploadBean
 * while uploadFile wraps a LearnFileUploadGsonBean, and upload failures and apply failures have
 * separate callbacks.
 */
package com.ixlavia.learnservice.mvp.contract;

import com.ixlavia.learnservice.mvp.model.bean.LearnFileUploadBean;
import com.ixlavia.learnservice.mvp.model.bean.LearnFileUploadGsonBean;
import com.ixlavia.learnservice.mvp.model.bean.LearnHostBaseBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.io.File;

public interface LearnGraduationPromiseContract {


    interface View extends IView {

        void uploadSuccess(LearnFileUploadBean datas);

        void applySuccess();

        void applyError(String msg);

        void uploadError(String msg);

    }


    interface Model extends IModel {

      /**
       * Overloaded by argument count: this form takes an applyId, and the next takes a fileId and
       * a course under the same name.
       */
      Observable<LearnHostBaseBean> graduationApply(String userId,String applyId);

      Observable<LearnHostBaseBean> graduationApply(String userId,String fileId,String course);

      Observable<LearnFileUploadGsonBean> uploadFile(File file);
    }

}
