/*
 * Manages tagging a student. It loads the student's current tags and the teacher's available tags,
 * and saves a new set of student tags. The three public methods are independent model requests,
 * each run on an io thread with retries and observed on the main thread, bound to the view's
 * lifecycle. Each method has its own success and error callback on the view, and every non-success
 * outcome, whether a null body, a failed body or a transport error, reaches the error one. The
 * presenter keeps no tag state; the view holds whatever it shows.
 */
package com.ixlavia.im.mvp.presenter;

import android.app.Application;

import com.ixlavia.im.mvp.contract.IMTagContract;
import com.ixlavia.im.mvp.model.bean.IMHostBaseBean;
import com.ixlavia.im.mvp.model.body.AddStudentTagBody;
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
 * Loads the student's and the teacher's tags and saves the student's tags, for IMTagContract.View.
 */
@ActivityScope
public class IMTagPresenter extends BasePresenter<IMTagContract.Model, IMTagContract.View> {
    /**
     * Passed to each subscriber, but every subscriber here overrides onError, so failures go to
     * the view's error callbacks instead.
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
    public IMTagPresenter(IMTagContract.Model model, IMTagContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public boolean useEventBus() {
        return false; //如果要使用eventbus请将此方法返回true
    }

    @Override
    public void onDestroy() {
        // Base teardown first, then the injected fields are released.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * The student's tags are looked up by studentHxId as given.
     */
    public void getAllStudentTag(String studentHxId) {
        // The request runs on io because that subscribeOn sits nearest the source. A failure is
        // retried up to three times two seconds apart before onError. Results are observed on the
        // main thread and dropped after the view is destroyed.
        mModel.getAllStudentTag(studentHxId)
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
     * Loads the teacher's tags, which the view receives through getAllTeacherTag or
     * getAllTeacherTagError.
     */
    public void queryAllTeacherTag(String teacherId) {
        mModel.queryAllTeacherTag(teacherId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<IMHostBaseBean<List<TagBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(IMHostBaseBean<List<TagBean>> basebean) {
                        if (basebean != null && basebean.isSuccess()) {
                            mRootView.getAllTeacherTag(basebean.getContent());
                        } else {
                            mRootView.getAllTeacherTagError();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mRootView.getAllTeacherTagError();
                    }
                });
    }

    /**
     * The whole body goes to the model in one request. Because of retryWhen, a request that errors
     * is sent again with the same body, up to three more times. Only isSuccess is read from the
     * response.
     */
    public void addStudentTag(AddStudentTagBody body) {
        mModel.addStudentTag(body)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<IMHostBaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(IMHostBaseBean basebean) {
                        // addTagError covers a null body, a failed body and a transport error
                        // alike.
                        if (basebean != null && basebean.isSuccess()) {
                            mRootView.addTagSuccess();
                        } else {
                            mRootView.addTagError();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mRootView.addTagError();
                    }
                });
    }

}
