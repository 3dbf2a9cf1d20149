/*
 * Loads topics for an activity-scoped screen in two modes. getAllTopicList pages through all
 * topics with delayed retry. getTopicListByKey fetches the topics matching a key in a single
 * attempt. Both return on the main thread, bound to the view's lifecycle. Both share one failure
 * callback, addDataError, which covers null replies, refused replies and errors alike.
 */
package com.ixlavia.community.mvp.presenter;

import android.app.Application;

import com.ixlavia.community.mvp.contract.SnsRecommendTopicContract;
import com.ixlavia.community.mvp.model.bean.SnsHostBaseBean;
import com.ixlavia.community.mvp.model.bean.SnsModelTopicBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * 推荐话题: all topics page by page, or those matching a key.
 */
@ActivityScope
public class SnsRecommendTopicPresenter extends BasePresenter<SnsRecommendTopicContract.Model, SnsRecommendTopicContract.View> {
    /**
     * Both subscribers are built with this handler; it is nulled in onDestroy.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public SnsRecommendTopicPresenter(SnsRecommendTopicContract.Model model, SnsRecommendTopicContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // The base class tears down before the injected fields are released.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    public void getAllTopicList(int maxId, int page) {
        // Both maxId and page are passed to the model. Failures are retried up to three times, two
        // seconds apart, before addDataError.
        mModel.getAllTopicList(maxId, page).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<SnsHostBaseBean<List<SnsModelTopicBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(SnsHostBaseBean<List<SnsModelTopicBean>> bean) {
                        // Results go to addAllTopicList; a null or refused reply goes to
                        // addDataError.
                        if (bean != null && bean.isSuccess())
                            mRootView.addAllTopicList(bean.getData());
                        else
                            mRootView.addDataError();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.addDataError();
                    }
                });
    }

    public void getTopicListByKey(String key, int maxId) {
        // No retry, so a single failure reaches addDataError. Results go to addTopicListByKey
        // rather than addAllTopicList.
        mModel.getTopicListByKey(key, maxId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<SnsHostBaseBean<List<SnsModelTopicBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(SnsHostBaseBean<List<SnsModelTopicBean>> bean) {
                        if (bean != null && bean.isSuccess())
                            mRootView.addTopicListByKey(bean.getData());
                        else
                            mRootView.addDataError();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The error handler runs, then the view gets the same addDataError as for
                        // a refused reply.
                        super.onError(t);
                        mRootView.addDataError();
                    }
                });
    }
}
