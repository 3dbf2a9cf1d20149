/*
 * Loads the replies to one question and posts new replies for the question detail screen.
 * getReplay parses the reply text with Gson and gives the view the RLIST list, or calls showError
 * when parsing or the request fails. replyQuestion sends one reply and reports success as a
 * boolean. Both show a loading indicator for the request and hide it when the stream ends.
 */
package com.ixlavia.study.mvp.presenter;

import android.app.Application;
import com.google.gson.Gson;
import com.ixlavia.study.mvp.model.bean.StudyQuestionCommentBean;
import com.ixlavia.study.mvp.model.bean.StudyQuestionReplyDataBean;

import java.util.List;
import com.ixlavia.study.mvp.contract.StudyQuestionDetailContract;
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
public class StudyQuestionDetailPresenter extends BasePresenter<StudyQuestionDetailContract.Model, StudyQuestionDetailContract.View> {

    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public StudyQuestionDetailPresenter(StudyQuestionDetailContract.Model model, StudyQuestionDetailContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Retries the fetch before failing. showError covers both a bad body and a failed request, so
     * the view has a single error path.
     */
    public void getReplay(String questionId) {
        mModel.getReplay(questionId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView != null)
                        mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<String>(mErrorHandler) {
                    @Override
                    public void onNext(String data) {
                        try {
                            // Gson returns null for an empty body, hence the null check; the view
                            // then gets a null list rather than an exception.
                            StudyQuestionReplyDataBean bean = new Gson().fromJson(data, StudyQuestionReplyDataBean.class);
                            mRootView.getReplyDone(bean != null ? bean.getRLIST() : null);
                        } catch (Exception e) {
                            e.printStackTrace();
                            // A body that does not match the reply bean's shape lands here, and
                            // the view shows its error state instead of a list.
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

    /**
     * All four arguments go to the model unchanged, and the view learns the outcome only through
     * replyQuestionDone.
     */
    public void replyQuestion(String questionId, String content, String replyId, String userId) {
        // RetryWithDelay(0, 2) allows no retries, so each call sends the reply at most once.
        mModel.replyQuestion(questionId, content, replyId, userId)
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
                .subscribe(new ErrorHandleSubscriber<List<StudyQuestionCommentBean>>(mErrorHandler) {
                    @Override
                    public void onNext(List<StudyQuestionCommentBean> data) {
                        // Any non-null list, even an empty one, counts as a successful reply; a
                        // null list counts as failure.
                        mRootView.replyQuestionDone(data != null);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The error handler reports the throwable first, then the view gets false,
                        // the same outcome as a null list.
                        super.onError(t);
                        mRootView.replyQuestionDone(false);
                    }
                });
    }

    @Override
    public void onDestroy() {
        // The base cleanup runs first, then the injected helpers are nulled so this presenter
        // stops referencing them once the screen is gone.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
