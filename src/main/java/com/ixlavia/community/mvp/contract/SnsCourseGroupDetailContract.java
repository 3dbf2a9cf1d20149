/*
 * The model fetches one page of a group's detail, given a group id and a page number. The view
 * receives the unwrapped SnsGroupDetailDataBean through getCourseDone, or showError.
 */
package com.ixlavia.community.mvp.contract;

import com.ixlavia.community.mvp.model.bean.SnsGroupDetailDataBean;
import com.ixlavia.community.mvp.model.bean.SnsNewHostBaseBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

/**
 * 通过课程获取班组列表
 */
public interface SnsCourseGroupDetailContract {
    interface Model extends IModel {
        Observable<SnsNewHostBaseBean<SnsGroupDetailDataBean>> getCourse(String groupId, int currPage);
    }

    interface View extends IView {
        void getCourseDone(SnsGroupDetailDataBean snsGroupDetailDataBean);

        void showError();
    }
}
