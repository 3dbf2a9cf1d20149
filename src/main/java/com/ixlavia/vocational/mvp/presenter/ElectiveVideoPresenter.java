/*
 * Loads a list of atlas entries either by store id or by product id and shows both through the
 * same view callback, getAtlasesDone. Each request runs on an IO thread with up to three retries
 * two seconds apart, is delivered on the main thread and stops with the view's lifecycle. Code 200
 * passes the data list to the view. Any other code shows the server's message and then calls
 * showError, and a null reply or a failed request calls showError alone, so every failure ends in
 * showError.
 */
package com.ixlavia.vocational.mvp.presenter;

import android.app.Application;

import com.ixlavia.vocational.mvp.contract.ElectiveVideoContract;
import com.ixlavia.vocational.mvp.model.bean.AtlasesBean;
import com.ixlavia.vocational.mvp.model.bean.FaceHostBean;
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
 * Presenter for the atlas video list: the videos of a store or of a product (major).
 */
@ActivityScope
public class ElectiveVideoPresenter extends BasePresenter<ElectiveVideoContract.Model, ElectiveVideoContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public ElectiveVideoPresenter(ElectiveVideoContract.Model model, ElectiveVideoContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Runs the base teardown first, then drops the injected references.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * The id goes to the model untouched, and the callback does not say whether the list came from
     * a store or a product.
     */
    public void getStoreAtlases(String id) {
        mModel.getStoreAtlases(id)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<FaceHostBean<List<AtlasesBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(FaceHostBean<List<AtlasesBean>> bean) {
                        // The data list is passed on as is, whether it is empty or null.
                        if (bean != null) {
                            if (bean.getCode() == 200) {
                                mRootView.getAtlasesDone(bean.getData());
                            } else {
                                mRootView.showMessage(bean.getMsg());
                                mRootView.showError();
                            }
                        } else {
                            mRootView.showError();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError hands the throwable to the shared handler before the view
                        // shows its own error state.
                        super.onError(t);
                        mRootView.showError();
                    }
                });
    }

    /**
     * Uses the same chain and handling as getStoreAtlases; only the model request differs.
     */
    public void getProductAtlases(String id) {
        mModel.getProductAtlases(id)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<FaceHostBean<List<AtlasesBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(FaceHostBean<List<AtlasesBean>> bean) {
                        if (bean != null) {
                            if (bean.getCode() == 200) {
                                mRootView.getAtlasesDone(bean.getData());
                            } else {
                                mRootView.showMessage(bean.getMsg());
                                mRootView.showError();
                            }
                        } else {
                            mRootView.showError();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showError();
                    }
                });
    }

    @Override
    public boolean useEventBus() {
        return false;
    }
}
