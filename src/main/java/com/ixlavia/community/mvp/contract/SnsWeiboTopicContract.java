/*
 * Declares the contract for a paged topic list screen. The Model returns Observables for fetching
 * a page of topics and for liking, unliking and following. The View gets an add or error callback
 * for the list, and a success and fail pair for each action.
 */
package com.ixlavia.community.mvp.contract;

import com.ixlavia.community.mvp.model.bean.SnsNewHostBaseBean;
import com.ixlavia.community.mvp.model.bean.SnsTopicListBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface SnsWeiboTopicContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {

        void addData(SnsTopicListBean data);

        void getDataError();

        void addDiggSuccess(String message);

        void addDiggfail(String message);

        void cancelDiggSuccess(String message);

        void cancelDiggfail(String message);

        void addFollowSuccess(String message);

        void addFollowfail(String message);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {

        /**
         * page and type are both forwarded as they are. A successful result feeds View.addData,
         * and a failed one feeds getDataError.
         */
        Observable<SnsNewHostBaseBean<SnsTopicListBean>> getTopicList(int page, String type);

        Observable<SnsNewHostBaseBean> addDigg(String weibo_id);

        Observable<SnsNewHostBaseBean> cancelDigg(String weibo_id);

        Observable<SnsNewHostBaseBean> addFollow(String user_id);

    }
}
