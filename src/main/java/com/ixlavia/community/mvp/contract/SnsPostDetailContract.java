/*
 * The model covers post digg toggles, replies, a paged comment list and a paged list of group
 * followers. The toggle and reply calls return an untyped wrapper.
 */
package com.ixlavia.community.mvp.contract;

import com.ixlavia.community.mvp.model.bean.SnsMemberBean;
import com.ixlavia.community.mvp.model.bean.SnsMemberDataBean;
import com.ixlavia.community.mvp.model.bean.SnsNewHostBaseBean;
import com.ixlavia.community.mvp.model.bean.SnsPostDataBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface SnsPostDetailContract {
    interface Model extends IModel {
        Observable<SnsNewHostBaseBean> addPostDigg(String postId);

        Observable<SnsNewHostBaseBean> cancelPostDigg(String postId);

        Observable<SnsNewHostBaseBean<SnsMemberDataBean>> getGroupFollow(String weibaId, int currPage);

        Observable<SnsNewHostBaseBean> postReply(String postId, String content, String replyId);

        Observable<SnsNewHostBaseBean<SnsPostDataBean>> getPostComment(String postId, int currPage);
    }

    /**
     * The success and error callbacks carry no message. addData receives comment pages and
     * getDataError reports their failure.
     */
    interface View extends IView {
        void getDataError();

        void addData(SnsPostDataBean data);

        void addPostDiggSuccess();

        void addPostDiggError();

        void cancelPostDiggSuccess();

        void cancelPostDiggError();

        void getGroupFollowError();

        /**
         * The model returns the whole SnsMemberDataBean, but the view takes only a member list and
         * a count, so the caller has to take them out of the bean.
         */
        void addGroupFollow(List<SnsMemberBean> followDataList, int count);

        void postReplySuccess();

        void postReplyError();
    }
}
