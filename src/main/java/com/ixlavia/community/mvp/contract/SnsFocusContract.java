/*
 * The model offers follow and digg toggles, a paged focus feed and a course group search. The
 * toggles return an untyped SnsNewHostBaseBean.
 */
package com.ixlavia.community.mvp.contract;

import com.ixlavia.community.mvp.model.bean.SnsCourseGroupBean;
import com.ixlavia.community.mvp.model.bean.SnsFocusBean;
import com.ixlavia.community.mvp.model.bean.SnsNewHostBaseBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

/**
 * 关注
 */
public interface SnsFocusContract {
    interface Model extends IModel {
        Observable<SnsNewHostBaseBean> addFollow(String followId);

        Observable<SnsNewHostBaseBean> cancelFollow(String followId);

        Observable<SnsNewHostBaseBean> addDigg(String weiboId);

        Observable<SnsNewHostBaseBean> cancelDigg(String weiboId);

        Observable<SnsNewHostBaseBean<SnsFocusBean>> getFocusData(int currPage);

        Observable<SnsNewHostBaseBean<List<SnsCourseGroupBean>>> getCourseGroupList(String func, String keyword);
    }

    /**
     * Each toggle has its own success and failure callback, and each callback takes a message
     * string. The paged feed and the group list arrive through addData and getCourseGroupListDone,
     * and getError is the only feed error callback.
     */
    interface View extends IView {
        void addData(SnsFocusBean data);

        void addDiggSuccess(String msg);

        void addDiggfail(String msg);

        void cancelDiggSuccess(String msg);

        void cancelDiggfail(String msg);

        void getError();

        void addFollowSuccess(String msg);

        void addFollowfail(String msg);

        void cancelFollowSuccess(String msg);

        void cancelFollowfail(String msg);

        void getCourseGroupListDone(List<SnsCourseGroupBean> beanList);
    }
}
