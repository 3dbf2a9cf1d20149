/*
 * Fetches one page of a fragment's list by type and page number and hands both the items and the
 * page count to the view. The request runs on an io thread with retries. A loading indicator is
 * shown at subscribe and hidden at the end. Results are handled on the main thread and disposed
 * with the view's lifecycle.
 */
package com.ixlavia.live.mvp.presenter;

import android.app.Application;

import com.ixlavia.live.mvp.contract.LiveStateListContract;
import com.ixlavia.live.mvp.model.bean.LiveStateInfoAllBean;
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
 * 按状态分页获取辅导列表
 */
@FragmentScope
public class LiveStateListPresenter extends BasePresenter<LiveStateListContract.Model, LiveStateListContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public LiveStateListPresenter(LiveStateListContract.Model model, LiveStateListContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // Runs the base teardown first, then drops the injected objects so the destroyed presenter
        // holds none of them.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * 列表和总页数一起交给界面
     */
    public void getLiveListToState(String liveType, int page) {
        // The io subscribeOn runs the request in the background. The mainThread subscribeOn after
        // doOnSubscribe makes showLoading run on the UI thread.
        mModel.getLiveListToState(liveType, page).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2)) // 遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView != null)
                        mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<LiveStateInfoAllBean>(mErrorHandler) {
                    @Override
                    public void onNext(LiveStateInfoAllBean stateInfoAllBean) {
                        // When isSuccess is false, showMessage gets getMsg and getError follows. A
                        // null response skips the message and calls getError directly.
                        if (stateInfoAllBean != null && stateInfoAllBean.isSuccess()) {
                            mRootView.addData(stateInfoAllBean.getList(), stateInfoAllBean.getPageCount());
                        } else {
                            if (stateInfoAllBean != null)
                                mRootView.showMessage(stateInfoAllBean.getMsg());
                            mRootView.getError();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The base onError passes the throwable to RxErrorHandler; getError then
                        // gives the view the same failure path as a rejected response.
                        super.onError(t);
                        mRootView.getError();
                    }
                });
    }
}
