/*
 * Drives a group's info screen. It pages through member avatars, reads the mute state for one IM
 * id in the group, and turns muting on or off for the whole group. Each public method starts one
 * independent request through the model, runs it on an io thread with retries, and routes the
 * result to a matching view callback on the main thread. The presenter stores no results itself
 * and no call depends on another having run first. onDestroy clears the injected helpers after the
 * base teardown.
 */
package com.ixlavia.im.mvp.presenter;

import android.app.Application;

import com.ixlavia.im.mvp.contract.IMGroupDataContract;
import com.ixlavia.im.mvp.model.bean.IMHostBaseBean;
import com.ixlavia.im.mvp.model.bean.IMGroupMembeAllBean;
import com.ixlavia.im.mvp.model.bean.MuteBean;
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
 * Loads the group's member avatars and mute state, and mutes or unmutes the whole group, for
 * IMGroupDataContract.View.
 */
@ActivityScope
public class IMGroupDataPresenter extends BasePresenter<IMGroupDataContract.Model, IMGroupDataContract.View> {
    /**
     * Passed to every subscriber here. It only sees errors from requests whose subscriber leaves
     * onError alone, which in this class is selMute.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public IMGroupDataPresenter(IMGroupDataContract.Model model, IMGroupDataContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public boolean useEventBus() {
        return false; //如果要使用eventbus请将此方法返回true
    }

    @Override
    public void onDestroy() {
        // The base class is torn down first, then the injected references are released so nothing
        // outlives the view.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * pageNumber and pageSize go to the model as given. Each successful page is passed to
     * addGroupMember, and the view decides how pages combine.
     */
    public void getHeadPortraitList(String groupId, int pageNumber, int pageSize) {
        // The request runs on io, because that subscribeOn is nearest the source. A failure is
        // retried up to three more times at two-second gaps before onError fires. Results come
        // back on the main thread and stop once the view's lifecycle ends.
        mModel.getHeadPortraitList(groupId, pageNumber, pageSize)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<IMHostBaseBean<IMGroupMembeAllBean>>(mErrorHandler) {
                    @Override
                    public void onNext(IMHostBaseBean<IMGroupMembeAllBean> basebean) {
                        if (basebean != null && basebean.isSuccess()) {
                            mRootView.addGroupMember(basebean.getContent());
                        } else {
                            // A null body falls back to the fixed busy message, while a body that
                            // reports failure shows the server's own message text.
                            mRootView.getError(basebean == null ? "系统繁忙，请稍后重试......" : basebean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mRootView.getError("系统繁忙，请稍后重试......");
                    }
                });
    }

    /**
     * Only a successful body reaches the view. A failed body is dropped without any callback, and
     * since onError is not overridden, transport errors go to mErrorHandler and the view is not
     * told either.
     */
    public void selMute(String status, String imId, String groupId) {
        mModel.selMute(status, imId, groupId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<IMHostBaseBean<MuteBean>>(mErrorHandler) {
                    @Override
                    public void onNext(IMHostBaseBean<MuteBean> basebean) {
                        if (basebean != null && basebean.isSuccess()) {
                            mRootView.selMute(basebean.getContent());
                        }
                    }
                });
    }

    /**
     * Only groupId is sent, so the mute applies to the group as a whole. The raw IMHostBaseBean
     * type is enough because only isSuccess is read. A null body, a failed body and a transport
     * error all end in muteError.
     */
    public void addMute(String groupId) {
        mModel.addMute(groupId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<IMHostBaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(IMHostBaseBean basebean) {
                        if (basebean != null && basebean.isSuccess()) {
                            mRootView.muteSuccess();
                        } else {
                            mRootView.muteError();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mRootView.muteError();
                    }
                });
    }

    /**
     * Mirrors addMute but has its own success and error callbacks, so the view can tell which of
     * the two requests failed.
     */
    public void delMute(String groupId) {
        mModel.delMute(groupId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<IMHostBaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(IMHostBaseBean basebean) {
                        if (basebean != null && basebean.isSuccess()) {
                            mRootView.delMuteSuccess();
                        } else {
                            mRootView.delMuteError();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mRootView.delMuteError();
                    }
                });
    }

}
