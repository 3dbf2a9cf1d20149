/*
 * Loads a task's comments a page at a time and posts new ones. getCourseComment unwraps each
 * comment from its item and gives the view the page count with the list. sendCourseComment only
 * tells the view that the post went through. Both show loading on the main thread at subscribe,
 * run the request on the io scheduler, hide loading at the end and are bound to the view's
 * lifecycle.
 */
package com.ixlavia.study.mvp.presenter;

import android.app.Application;
import com.ixlavia.study.mvp.model.bean.StudyCourseCommentBean;
import com.ixlavia.study.mvp.model.bean.StudyCourseCommentItemBean;
import com.ixlavia.study.mvp.model.bean.StudyCourseCommentSubBean;

import java.util.ArrayList;
import java.util.List;
import com.ixlavia.study.mvp.contract.StudyCourseCommentContract;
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
public class StudyCourseCommentPresenter extends BasePresenter<StudyCourseCommentContract.Model, StudyCourseCommentContract.View> {

    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public StudyCourseCommentPresenter(StudyCourseCommentContract.Model model, StudyCourseCommentContract.View rootView) {
        super(model, rootView);
    }

    /**
     * page is passed on as given. After up to three retries two seconds apart, a failed load goes
     * to mErrorHandler and then to showError.
     */
    public void getCourseComment(String taskId, String page) {
        mModel.getCourseComment(taskId, page)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Guarded because the load can finish after the presenter is destroyed.
                    if (mRootView != null)
                        mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<StudyCourseCommentBean>(mErrorHandler) {
                    @Override
                    public void onNext(StudyCourseCommentBean data) {
                        // The comments are unwrapped from their maps; the page count goes with them.
                        List<StudyCourseCommentSubBean> comments = new ArrayList<>();
                        if (data != null && data.getRESULT_LIST() != null) {
                            for (StudyCourseCommentItemBean item : data.getRESULT_LIST()) {
                                // Items without a map are skipped, so of three items where one has
                                // no map, the view gets two comments.
                                if (item.getMap() != null) comments.add(item.getMap());
                            }
                        }
                        // A null answer still reaches the view, with a null page count and an
                        // empty list.
                        mRootView.getCommentDone(data != null ? data.getPages() : null, comments);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showError();
                    }
                });
    }

    /**
     * RetryWithDelay(0, 2) allows no retry, so a failed post is not sent again. The failure goes
     * to mErrorHandler only, and the view gets no showError.
     */
    public void sendCourseComment(String taskId, String content) {
        mModel.sendCourseComment(taskId, content)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView != null)
                        mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<StudyCourseCommentSubBean>(mErrorHandler) {
                    @Override
                    public void onNext(StudyCourseCommentSubBean data) {
                        // The returned comment is not used: the view only learns that the post
                        // succeeded.
                        mRootView.sendCommentDone();
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Injected helpers are dropped after the base cleanup.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
