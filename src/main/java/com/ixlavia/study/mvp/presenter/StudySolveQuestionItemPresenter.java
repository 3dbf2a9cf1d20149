/*
 * Loads one page of questions for a fragment and flattens the answer into a page count and a list
 * of questions. The request runs on an IO thread with retries and shows a loading indicator on the
 * main thread until it ends. The first answer element is unwrapped in onNext, and questionDataDone
 * receives the result. Failures reach the global handler and then showError.
 */
package com.ixlavia.study.mvp.presenter;

import android.app.Application;
import com.ixlavia.study.mvp.model.bean.StudyQuestionGsonBean;
import com.ixlavia.study.mvp.model.bean.StudyQuestionListBean;
import com.ixlavia.study.mvp.model.bean.StudyQuestionMapBean;

import java.util.ArrayList;
import java.util.List;
import com.ixlavia.study.mvp.contract.StudySolveQuestionItemContract;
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

@FragmentScope
public class StudySolveQuestionItemPresenter extends BasePresenter<StudySolveQuestionItemContract.Model, StudySolveQuestionItemContract.View> {

    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public StudySolveQuestionItemPresenter(StudySolveQuestionItemContract.Model model, StudySolveQuestionItemContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Both type and page go to the model unchanged. The page count in the answer lets the view
     * decide whether more pages exist.
     */
    public void getQuestion(int type, String page) {
        // Up to three retries two seconds apart come before any error. The second subscribeOn runs
        // showLoading on the main thread.
        mModel.getQuestion(type, page)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Skipped when the view reference is already gone.
                    if (mRootView != null)
                        mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<StudyQuestionGsonBean>>(mErrorHandler) {
                    @Override
                    public void onNext(List<StudyQuestionGsonBean> data) {
                        // The page count and the questions of the first element go to the view, unwrapped from their maps.
                        List<StudyQuestionMapBean> questions = new ArrayList<>();
                        // Stays null when the answer is empty, so the view gets a null count and
                        // an empty list, never a null list.
                        String pages = null;
                        if (data != null && data.size() > 0) {
                            pages = data.get(0).getPages();
                            if (data.get(0).getRESULT_LIST() != null) {
                                // Elements after the first are ignored. For example, a first
                                // element with pages "5" and three results, one of them with no
                                // map, yields pages "5" and two questions.
                                for (StudyQuestionListBean item : data.get(0).getRESULT_LIST()) {
                                    // Entries without a map are dropped instead of adding null
                                    // questions.
                                    if (item.getMap() != null) questions.add(item.getMap());
                                }
                            }
                        }
                        // Always called on success, even when nothing was found.
                        mRootView.questionDataDone(pages, questions);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The global handler reports the error, then showError lets the fragment
                        // show its error state.
                        super.onError(t);
                        mRootView.showError();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
