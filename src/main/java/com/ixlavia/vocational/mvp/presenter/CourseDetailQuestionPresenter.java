/*
 * Fetches one page of a course's questions and gives the view the page count and the question maps
 * as a flat list. getCourseQuestionList runs the model's request on an IO thread, retries it,
 * delivers the reply on the main thread and stops when the view's lifecycle ends. Only the first
 * element of the returned list is read. An empty or null reply, or a failed request, ends in
 * getCourseQuestionListError instead.
 */
package com.ixlavia.vocational.mvp.presenter;

import android.app.Application;

import com.ixlavia.vocational.mvp.contract.CourseDetailQuestionContract;
import com.ixlavia.vocational.mvp.model.bean.CourseQuestionGsonBean;
import com.ixlavia.vocational.mvp.model.bean.CourseQuestionListBean;
import com.ixlavia.vocational.mvp.model.bean.CourseQuestionMapBean;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * Presenter for the questions tab: one page of a course's questions. The server answers with a list
 * whose first entry holds the page count and the questions.
 */
@FragmentScope
public class CourseDetailQuestionPresenter extends BasePresenter<CourseDetailQuestionContract.Model, CourseDetailQuestionContract.View> {
    /**
     * The four injected fields come from the dependency graph, and onDestroy clears them so the
     * presenter keeps no references after the screen is gone.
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
    public CourseDetailQuestionPresenter(CourseDetailQuestionContract.Model model, CourseDetailQuestionContract.View rootView) {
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
     * Every argument, page and pageCount included, goes to the model unchanged as a string.
     * retryWhen comes before observeOn, so its three extra attempts, two seconds apart, stay on
     * the IO thread.
     */
    public void getCourseQuestionList(String courseId, String classId, String userId, String readly, String showMy, String page, String pageCount) {
        mModel.getCourseQuestionList(courseId, classId, userId, readly, showMy, page, pageCount)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<CourseQuestionGsonBean>>(mErrorHandler) {
                    @Override
                    public void onNext(List<CourseQuestionGsonBean> bean) {
                        // A reply of [] or [null] goes to the error callback rather than showing
                        // an empty page.
                        if (bean != null && bean.size() != 0 && bean.get(0) != null) {
                            CourseQuestionGsonBean gsonBean = bean.get(0);
                            // Example: a first entry with pages 3 and a RESULT_LIST of two items
                            // gives the view 3 and a two-element list of their maps. A null
                            // RESULT_LIST still gives the view the page count, with an empty list.
                            List<CourseQuestionMapBean> questions = new ArrayList<>();
                            if (gsonBean.getRESULT_LIST() != null) {
                                for (CourseQuestionListBean listBean : gsonBean.getRESULT_LIST()) {
                                    questions.add(listBean.getMap());
                                }
                            }
                            mRootView.getCourseQuestionListDone(gsonBean.getPages(), questions);
                        } else {
                            mRootView.getCourseQuestionListError();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError passes the throwable to the shared RxErrorHandler, and the
                        // view is then told on its own error path as well.
                        super.onError(t);
                        mRootView.getCourseQuestionListError();
                    }
                });
    }

    @Override
    public boolean useEventBus() {
        return false;
    }
}
