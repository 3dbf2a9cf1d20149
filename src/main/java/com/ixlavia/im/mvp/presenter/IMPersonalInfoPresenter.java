/*
 * Backs a person's info screen within a group. It loads that person's teacher records and student
 * tags, reads their mute state, and mutes or unmutes them. Each public method is an independent
 * model request run on an io thread with retries and observed on the main thread, bound to the
 * view's lifecycle. findTeacher and selMute report only success to the view. The tag and mute
 * calls each have a paired error callback. No results are kept in the presenter, and onDestroy
 * frees the injected helpers after the base teardown.
 */
package com.ixlavia.im.mvp.presenter;

import android.app.Application;

import com.ixlavia.im.mvp.contract.IMPersonalInfoContract;
import com.ixlavia.im.mvp.model.bean.IMHostBaseBean;
import com.ixlavia.im.mvp.model.bean.IMFindTeacherBean;
import com.ixlavia.im.mvp.model.bean.MuteBean;
import com.ixlavia.im.mvp.model.bean.TagBean;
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
 * Loads a person's teacher profile, tags and mute state in a group, and mutes or unmutes them, for
 * IMPersonalInfoContract.View.
 */
@ActivityScope
public class IMPersonalInfoPresenter extends BasePresenter<IMPersonalInfoContract.Model, IMPersonalInfoContract.View> {
    /**
     * Used as the fallback by subscribers that do not override onError, which here are findTeacher
     * and selMute.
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
    public IMPersonalInfoPresenter(IMPersonalInfoContract.Model model, IMPersonalInfoContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public boolean useEventBus() {
        return false; //如果要使用eventbus请将此方法返回true
    }

    @Override
    public void onDestroy() {
        // Base teardown happens first, then every injected field is nulled.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * Only a successful body reaches the view. A failed body gives no callback, and transport
     * errors go to mErrorHandler, so the view gets nothing in either case.
     */
    public void findTeacher(String id) {
        // The request runs on io, since that subscribeOn is nearest the source. A failure is
        // retried up to three times at two-second intervals, so about six seconds pass before
        // onError. Results return on the main thread and stop with the view's lifecycle.
        mModel.findTeacher(id)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<IMHostBaseBean<List<IMFindTeacherBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(IMHostBaseBean<List<IMFindTeacherBean>> basebean) {
                        if (basebean != null && basebean.isSuccess()) {
                            mRootView.findTeacher(basebean.getContent());
                        }
                    }
                });
    }

    /**
     * Student tags for the given id. A null body, a failed body and a transport error all end in
     * getAllStudentTagError.
     */
    public void getAllStudentTag(String id) {
        mModel.getAllStudentTag(id)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<IMHostBaseBean<List<TagBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(IMHostBaseBean<List<TagBean>> basebean) {
                        if (basebean != null && basebean.isSuccess()) {
                            mRootView.getAllStudentTag(basebean.getContent());
                        } else {
                            mRootView.getAllStudentTagError();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mRootView.getAllStudentTagError();
                    }
                });
    }

    /**
     * Same silent failure as findTeacher: only success calls the view, and errors go to
     * mErrorHandler.
     */
    public void selMute(String status, String id, String groupId) {
        mModel.selMute(status, id, groupId)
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
     * Unlike a group-wide mute, both the person's id and groupId are sent, so the mute is scoped
     * to this person in this group. Every non-success outcome ends in muteError.
     */
    public void addMute(String id, String groupId) {
        mModel.addMute(id, groupId)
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
     * Undoes addMute for the same id and group, reporting through its own delMuteSuccess and
     * delMuteError pair.
     */
    public void delMute(String id, String groupId) {
        mModel.delMute(id, groupId)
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
