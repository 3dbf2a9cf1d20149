/*
 * Declares a paged comment list and comment starring: the Model returns both through FaceHostBean
 * Observables, and the View gets the list, a starring flag or a list error.
 */
package com.ixlavia.vocational.mvp.contract;

import com.ixlavia.vocational.mvp.model.bean.CourseDetailCommentDataBean;
import com.ixlavia.vocational.mvp.model.bean.FaceHostBean;
import com.ixlavia.vocational.mvp.model.bean.StarCommentBody;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface CourseDetailMessageContract {
    interface View extends IView {
        void getCommentListDone(CourseDetailCommentDataBean body);

        void starCommentDone(boolean b);

        void getCommentListError();
    }

    interface Model extends IModel {
        /**
         * page is a plain int; nothing here fixes whether numbering starts at zero or one.
         */
        Observable<FaceHostBean<CourseDetailCommentDataBean>> getCommentList(String communityId, int page);

        Observable<FaceHostBean> starComment(StarCommentBody body);
    }
}
