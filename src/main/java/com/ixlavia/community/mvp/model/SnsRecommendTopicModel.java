/*
 * Gets topic lists as RxJava Observables from the SnsBaseService Retrofit interface, which is
 * obtained through the repository manager inherited from BaseModel. getAllTopicList pages by page
 * number and page size. getTopicListByKey searches by keyword and pages by max_id. Both call the
 * same getTopicList method with "search_topic". The injected Gson and Application fields are never
 * read here and are cleared in onDestroy.
 */
package com.ixlavia.community.mvp.model;

import android.app.Application;

import com.ixlavia.community.mvp.contract.SnsRecommendTopicContract;
import com.ixlavia.community.mvp.model.api.service.SnsBaseService;
import com.ixlavia.community.mvp.model.bean.SnsHostBaseBean;
import com.ixlavia.community.mvp.model.bean.SnsModelTopicBean;
import com.ixlavia.community.utils.SnsRequestParamsUtils;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class SnsRecommendTopicModel extends BaseModel implements SnsRecommendTopicContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SnsRecommendTopicModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This runs after the base cleanup, so from here on the model holds neither object, and
        // code that reads these fields after destruction gets null.
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<SnsHostBaseBean<List<SnsModelTopicBean>>> getAllTopicList(int curPage, int pageSize) {
        // The helper builds the parameter map from curPage, pageSize and the "Weibo" tag. For
        // example, page 2 with size 20 passes exactly those two numbers and the tag.
        return mRepositoryManager.obtainRetrofitService(SnsBaseService.class).getTopicList("search_topic", SnsRequestParamsUtils.getRequestParams(curPage, pageSize, "Weibo"));
    }

    @Override
    public Observable<SnsHostBaseBean<List<SnsModelTopicBean>>> getTopicListByKey(String key, int maxId) {
        // Pages by max_id alone. put replaces any "key" entry the helper may already hold.
        Map<String, Object> requestParams = SnsRequestParamsUtils.getRequestParams("Weibo");
        requestParams.put("key", key);
        // maxId is autoboxed to an Integer, so the map's Object values mix Strings and Integers.
        requestParams.put("max_id", maxId);
        return mRepositoryManager.obtainRetrofitService(SnsBaseService.class).getTopicList("search_topic", requestParams);
    }
}
