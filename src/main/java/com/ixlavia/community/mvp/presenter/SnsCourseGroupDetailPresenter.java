/*
 * Loads one page of a group's detail for an activity-scoped view. getCourse asks the model for
 * that page, retries on failure, and shows and hides loading on the main thread. It then hands
 * either the SnsGroupDetailDataBean or an error to the view. The stream is bound to mRootView's
 * lifecycle, and the four injected fields are cleared in onDestroy.
 */
package com.ixlavia.community.mvp.presenter;

import android.app.Application;

import com.ixlavia.community.mvp.contract.SnsCourseGroupDetailContract;
import com.ixlavia.community.mvp.model.bean.SnsGroupDetailDataBean;
import com.ixlavia.community.mvp.model.bean.SnsNewHostBaseBean;
import com.jess.arms.di.scope.ActivityScope;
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

@ActivityScope
public class SnsCourseGroupDetailPresenter extends BasePresenter<SnsCourseGroupDetailContract.Model, SnsCourseGroupDetailContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public SnsCourseGroupDetailPresenter(SnsCourseGroupDetailContract.Model model, SnsCourseGroupDetailContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // The base cleanup runs before the injected references are nulled, and any use of them
        // after this point throws NullPointerException.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    //获取微吧详情
    public void getCourse(String weibaId,int page) {
        // The first subscribeOn puts the model call on the io scheduler. retryWhen sits above
        // doOnSubscribe, so a retry resubscribes only the model call and showLoading fires once
        // rather than on every attempt. The later subscribeOn(mainThread) makes showLoading run on
        // the main thread. RetryWithDelay's arguments 3 and 2 set how many times it retries and
        // the delay between tries, and onError runs only after the retries are used up.
        mModel.getCourse(weibaId,page).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe((disposable) -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // doFinally runs on completion, error or disposal. The null check covers a
                    // view that has already been released.
                    if (mRootView != null)
                        mRootView.hideLoading();
                }).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<SnsNewHostBaseBean<SnsGroupDetailDataBean>>(mErrorHandler) {
                    @Override
                    public void onNext(SnsNewHostBaseBean<SnsGroupDetailDataBean> bean) {
                        // A null bean and a bean whose isSuccess is false both end in showError.
                        // Only a successful bean passes its data on to getCourseDone.
                        if (bean==null){
                            mRootView.showError();
                            return;
                        }
                        if (bean.isSuccess())
                            mRootView.getCourseDone(bean.getData());
                        else
                            mRootView.showError();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError lets mErrorHandler process the throwable first, and then
                        // the view is told to show its error state.
                        super.onError(t);
                        mRootView.showError();
                    }
                });
    }

    /**
     * Returning false keeps this presenter off the event bus.
     */
    @Override
    public boolean useEventBus() {
        return false;
    }
}
