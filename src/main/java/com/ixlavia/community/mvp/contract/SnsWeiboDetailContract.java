/*
 * Declares what a post detail screen and its data source promise each other. The Model side
 * returns RxJava Observables of SnsNewHostBaseBean responses. They cover loading a post, its
 * comments and its likers, liking and unliking, following a user, sending a comment and deleting
 * one. The View side has one success and one failure callback for each of these operations. Code
 * that drives both sides subscribes to a Model call and reports the outcome through the matching
 * View pair.
 */
package com.ixlavia.community.mvp.contract;

import com.ixlavia.community.mvp.model.bean.SnsCommentDataBean;
import com.ixlavia.community.mvp.model.bean.SnsDiggBean;
import com.ixlavia.community.mvp.model.bean.SnsDiggDataBean;
import com.ixlavia.community.mvp.model.bean.SnsNewHostBaseBean;
import com.ixlavia.community.mvp.model.bean.SnsNewWeiboBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface SnsWeiboDetailContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {

        /**
         * Receives the post carried by a getShareDetail response. getDetailError is the failure
         * path for the same request.
         */
        void addDetail(SnsNewWeiboBean data);

        void getDetailError();

        void addCommentData(SnsCommentDataBean data);

        void getCommentError();

        /**
         * Takes a plain list of likers, while getDiggList on the Model yields a SnsDiggDataBean
         * wrapper. The caller therefore unwraps the response before calling this.
         */
        void addDiggList(List<SnsDiggBean> list);

        void getDiggListError();

        void addDiggSuccess(String message);

        void addDiggfail(String message);

        void cancelDiggSuccess(String message);

        void cancelDiggfail(String message);

        void addFollowSuccess(String message);

        void addFollowfail(String message);

        void commentSuccess();

        void commentFail();

        void deleteSuccess();

        void deleteFail();

    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {


        Observable<SnsNewHostBaseBean> addDigg(String weibo_id);

        Observable<SnsNewHostBaseBean> cancelDigg(String weibo_id);

        Observable<SnsNewHostBaseBean<SnsNewWeiboBean>> getShareDetail(String weibo_id);

        /**
         * The page number selects which slice of comments comes back. The page size is not part of
         * this signature.
         */
        Observable<SnsNewHostBaseBean<SnsCommentDataBean>> getCommentList(String weibo_id, int page);

        Observable<SnsNewHostBaseBean> addFollow(String user_id);

        Observable<SnsNewHostBaseBean> sendComment(String weibo_id, String content);

        Observable<SnsNewHostBaseBean<SnsDiggDataBean>> getDiggList(String weibo_id);

        /**
         * Deleting a comment needs the reply id, the user id and the post id together.
         */
        Observable<SnsNewHostBaseBean> deleteComment(String reply_id, String userid, String weibo_id);


    }
}
