/*
 * The model covers follow toggles and paged member lists. Its View reports errors through
 * getError, reports follow toggles through paired success and failure callbacks with a message,
 * and receives lists through addData.
 */
package com.ixlavia.community.mvp.contract;

import com.ixlavia.community.mvp.model.bean.SnsGroupFollowUserDataBean;
import com.ixlavia.community.mvp.model.bean.SnsMemberDataBean;
import com.ixlavia.community.mvp.model.bean.SnsNewHostBaseBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface SnsMemberContract {
    interface View extends IView {

        void getError();

        void addData(SnsMemberDataBean data);

        void addFollowSuccess(String msg);

        void addFollowfail(String msg);

        void cancelFollowSuccess(String msg);

        void cancelFollowfail(String msg);

        /**
         * This is the only list callback with a different bean type, because the weiba member list
         * returns SnsGroupFollowUserDataBean.
         */
        void getWeibaMemberListDone(SnsGroupFollowUserDataBean bean);
    }

    interface Model extends IModel {
        Observable<SnsNewHostBaseBean> addFollow(String followId);

        Observable<SnsNewHostBaseBean> cancelFollow(String followId);


        /**
         * getFollow and getFollower take only a page number, with no user id. These two and the
         * two digg lists all return SnsMemberDataBean, so one addData serves all four.
         */
        Observable<SnsNewHostBaseBean<SnsMemberDataBean>> getFollow(int curr);

        Observable<SnsNewHostBaseBean<SnsMemberDataBean>> getFollower(int curr);

        Observable<SnsNewHostBaseBean<SnsMemberDataBean>> getPostDiggList(int currPage, String id);

        Observable<SnsNewHostBaseBean<SnsMemberDataBean>> getWeiboDiggList(int currPage, String weiboId);
        Observable<SnsNewHostBaseBean<SnsGroupFollowUserDataBean>> getWeibaMemberList(int currPage, String weibaId);
    }
}
