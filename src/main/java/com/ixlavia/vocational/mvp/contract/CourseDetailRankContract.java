/*
 * Declares a paged course ranking: the Model returns a CourseRankGsonBean, while the View's done
 * callback takes a CourseRankDataBean, or an error is reported.
 */
package com.ixlavia.vocational.mvp.contract;

import com.ixlavia.vocational.mvp.model.bean.CourseRankDataBean;
import com.ixlavia.vocational.mvp.model.bean.CourseRankGsonBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface CourseDetailRankContract {
    interface View extends IView {
        void getCourseRankListError();

        void getCourseRankListDone(CourseRankDataBean body);
    }

    interface Model extends IModel {
        /**
         * page is a plain int passed with courseId and xxzy.
         */
        Observable<CourseRankGsonBean> getCourseRankList(String courseId, String xxzy, int page);
    }
}
