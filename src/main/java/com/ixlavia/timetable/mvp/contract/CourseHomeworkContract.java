/*
 * Couples a Model with two calls, a HomeworkGsonBean fetch keyed by cookie, user id, token and
 * presenter code and a call yielding a plain String, to a View receiving homework items with a
 * flag, an empty state or a completion signal.
 */
package com.ixlavia.timetable.mvp.contract;

import com.ixlavia.timetable.mvp.model.bean.HomeworkBean;
import com.ixlavia.timetable.mvp.model.bean.HomeworkGsonBean;
import com.ixlavia.timetable.mvp.model.bean.HostStudyBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface CourseHomeworkContract {
    interface View extends IView {
        void addHomeworkData(List<HomeworkBean> datas,boolean cgFlag);

        void homeworkEmptyView();

        void dynaDone();
    }

    interface Model extends IModel {
        Observable<HostStudyBean<HomeworkGsonBean>> getHomeworkList(String cookie, String userId, String token, String presenterCode);

        Observable<String> dynaMogoTodb(String cook, String rootNodeID, String userId, String token);
    }
}
