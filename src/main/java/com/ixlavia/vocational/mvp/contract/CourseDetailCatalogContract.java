/*
 * Declares how a course catalog is loaded: the Model fetches task lists in two shapes and a
 * license-course record, and the View gets a done callback for each call plus a separate error
 * callback for each list call.
 */
package com.ixlavia.vocational.mvp.contract;

import com.ixlavia.vocational.mvp.model.bean.CourseCatalogTask2Bean;
import com.ixlavia.vocational.mvp.model.bean.CourseCatalogTaskBean;
import com.ixlavia.vocational.mvp.model.bean.HostBean;
import com.ixlavia.vocational.mvp.model.bean.LicenseCourseBean;
import com.ixlavia.vocational.mvp.model.bean.LicenseCourseGsonBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface CourseDetailCatalogContract {
    interface View extends IView {
        void getCourseActListError();

        void getCourseActListDone(List<CourseCatalogTaskBean> beans);

        void getLicenseCourseDone(LicenseCourseBean body);

        void getCourseActListError2();

        void getCourseActList2Done(List<CourseCatalogTask2Bean> beans);
    }

    interface Model extends IModel {
        Observable<HostBean<List<CourseCatalogTaskBean>>> getCourseActList(String courseId, String xxzyId);

        Observable<LicenseCourseGsonBean> getLicenseCourse(String xxzyId, String courseId);

        /**
         * Keyed by communityId and topicId instead of courseId and xxzyId, and paired with
         * getCourseActListError2 and getCourseActList2Done.
         */
        Observable<HostBean<List<CourseCatalogTask2Bean>>> getCourseActList2(String communityId, String topicId);

    }
}
