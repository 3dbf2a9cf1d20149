/*
 * Loads one page of video posts and, on code 200, hands the whole reply bean to the view rather
 * than just its data. The request runs on an IO thread with up to three retries two seconds apart
 * and is delivered on the main thread until the view's lifecycle ends. Any other code shows the
 * server's message and then calls showError, while a null reply or a failed request calls
 * showError only.
 */
package com.ixlavia.vocational.mvp.presenter;

import android.app.Application;

import com.ixlavia.vocational.mvp.contract.ElectivtVideoContract;
import com.ixlavia.vocational.mvp.model.bean.ElectiveVideoBean;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * Presenter for the video posts tab of the learn page: one page of the company's video posts.
 */
@FragmentScope
public class ElectivtVideoPresenter extends BasePresenter<ElectivtVideoContract.Model, ElectivtVideoContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public ElectivtVideoPresenter(ElectivtVideoContract.Model model, ElectivtVideoContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // Runs the base teardown, then drops the injected references.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * page is an int passed to the model as is, and nothing here keeps track of which page was
     * last loaded.
     */
    public void getPostsList(int page) {
        mModel.getPostsList(page)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ElectiveVideoBean>(mErrorHandler) {
                    @Override
                    public void onNext(ElectiveVideoBean bean) {
                        if (bean != null) {
                            if (bean.getCode() == 200) {
                                // The view gets the full bean, so it reads the code, message and
                                // data itself.
                                mRootView.getPostsListDone(bean);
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
                        // The shared handler reports the throwable, then showError runs, so the
                        // view sees this failure the same way as the other two error paths.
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
