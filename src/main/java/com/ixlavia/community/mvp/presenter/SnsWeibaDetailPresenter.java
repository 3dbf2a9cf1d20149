/*
 * Drives a group's detail page with two independent loads. getGroupDetail fetches a page of the
 * group's header and posts by group and class id. getGroupFollow fetches a page of members by
 * class id alone. Each load runs on an io thread with retries, is bound to the view's lifecycle
 * and has its own error callback. As a result one load can fail while the other still fills its
 * part of the page.
 */
package com.ixlavia.community.mvp.presenter;

import android.app.Application;

import com.ixlavia.community.mvp.contract.SnsWeibaDetailContract;
import com.ixlavia.community.mvp.model.bean.SnsGroupDetailDataBean;
import com.ixlavia.community.mvp.model.bean.SnsGroupFollowUserDataBean;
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

/**
 * 小组详情: the group's header and posts, and its members' avatars.
 */
@ActivityScope
public class SnsWeibaDetailPresenter extends BasePresenter<SnsWeibaDetailContract.Model, SnsWeibaDetailContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public SnsWeibaDetailPresenter(SnsWeibaDetailContract.Model model, SnsWeibaDetailContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * Both ids and the page are forwarded unchanged. The whole data object goes to addData, and
     * any failure ends in getDataError after up to 3 retries.
     */
    public void getGroupDetail(String weibaId, String classId, int page) {
        mModel.getGroupDetail(weibaId, classId, page).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<SnsNewHostBaseBean<SnsGroupDetailDataBean>>(mErrorHandler) {
                    @Override
                    public void onNext(SnsNewHostBaseBean<SnsGroupDetailDataBean> bean) {
                        if (bean != null && bean.isSuccess())
                            mRootView.addData(bean.getData());
                        else
                            mRootView.getDataError();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.getDataError();
                    }
                });
    }

    public void getGroupFollow(String classId, int page) {
        // Only classId and the page are sent, so this list depends on the class and not on
        // weibaId.
        mModel.getGroupFollow(classId, page).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<SnsNewHostBaseBean<SnsGroupFollowUserDataBean>>(mErrorHandler) {
                    @Override
                    public void onNext(SnsNewHostBaseBean<SnsGroupFollowUserDataBean> bean) {
                        // A successful response with no data hands null to addGroupFollow instead
                        // of taking the error path, so the view must accept a null list.
                        if (bean != null && bean.isSuccess())
                            mRootView.addGroupFollow(bean.getData() == null ? null : bean.getData().getList());
                        else
                            mRootView.getGroupFollowError();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Reported to mErrorHandler first; only the member list's error callback
                        // fires, and the detail load is left alone.
                        super.onError(t);
                        mRootView.getGroupFollowError();
                    }
                });
    }
}
