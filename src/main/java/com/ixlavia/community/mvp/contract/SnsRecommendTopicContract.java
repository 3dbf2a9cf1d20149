package com.ixlavia.community.mvp.contract;

import com.ixlavia.community.mvp.model.bean.SnsHostBaseBean;
import com.ixlavia.community.mvp.model.bean.SnsModelTopicBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

/**
 * 微吧主题选择
 */
public interface SnsRecommendTopicContract {
    interface Model extends IModel {
        /**
         * The full list is paged by rows and page. The keyword search is paged by the max id of
         * the last topic shown (0 for its first page).
         */
        Observable<SnsHostBaseBean<List<SnsModelTopicBean>>> getAllTopicList(int rows, int page);

        Observable<SnsHostBaseBean<List<SnsModelTopicBean>>> getTopicListByKey(String keyword, int maxId);
    }

    interface View extends IView {

        /**
         * One error callback serves both loads.
         */
        void addDataError();

        void addAllTopicList(List<SnsModelTopicBean> beanList);

        void addTopicListByKey(List<SnsModelTopicBean> beanList);
    }
}
