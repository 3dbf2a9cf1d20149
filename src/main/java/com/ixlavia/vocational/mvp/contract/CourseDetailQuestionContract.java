/*
 * Declares how a course's questions are loaded: the Model returns a list of
 * CourseQuestionGsonBean, and the View receives a list of CourseQuestionMapBean with its
 * activityKey, or an error.
 */
package com.ixlavia.vocational.mvp.contract;

import com.ixlavia.vocational.mvp.model.bean.CourseQuestionGsonBean;
import com.ixlavia.vocational.mvp.model.bean.CourseQuestionMapBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface CourseDetailQuestionContract {
    interface View extends IView {
        void getCourseQuestionListError();

        void getCourseQuestionListDone(String activityKey, List<CourseQuestionMapBean> beans);
    }

    interface Model extends IModel {
        /**
         * xxzy and xxzyId are taken as separate parameters, along with modelType.
         */
        Observable<List<CourseQuestionGsonBean>> getCourseQuestionList(String courseId, String activityKey,
                                                                       String xxzy, String topicId, String communityId, String xxzyId, String modelType);
    }
}
