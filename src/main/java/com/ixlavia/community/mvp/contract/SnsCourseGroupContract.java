/*
 * Pairs a model query with its view callbacks. getCourseGroupList takes a func and a keyword and
 * returns a wrapped list. The view receives the unwrapped list in getCourseGroupListDone, or
 * showError without any detail.
 */
package com.ixlavia.community.mvp.contract;

import com.ixlavia.community.mvp.model.bean.SnsCourseGroupBean;
import com.ixlavia.community.mvp.model.bean.SnsNewHostBaseBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

/**
 * 课程班组查询
 */
public interface SnsCourseGroupContract {
    interface Model extends IModel {
        Observable<SnsNewHostBaseBean<List<SnsCourseGroupBean>>> getCourseGroupList(String func, String keyword);
    }

    interface View extends IView {
        void getCourseGroupListDone(List<SnsCourseGroupBean> beanList);

        void showError();
    }
}
