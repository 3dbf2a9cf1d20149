/*
 * Loads three lists for a headmaster screen through HeadMasterClassFragmentContract.Model: the
 * term filter, the class filter of a term, and the students of a term, status and class.
 * getTermFilter gives the view a term id along with the grade list, and the view can pass that id
 * to getClassFilter and getStudents. Each request runs on the io scheduler with up to three
 * retries two seconds apart, delivers on the main thread while the view lives, and reads its
 * payload from getData of an IMTeacherBaseBean. Any failure shows the view's single error view,
 * whether it is a null or unsuccessful reply or an error after the retries.
 */
package com.ixlavia.im.mvp.presenter;

import android.app.Application;

import com.ixlavia.im.mvp.contract.HeadMasterClassFragmentContract;
import com.ixlavia.im.mvp.model.bean.IMTeacherBaseBean;
import com.ixlavia.im.mvp.model.bean.IMMaliListBean;
import com.ixlavia.im.mvp.model.bean.IMStudentBean;
import com.jess.arms.di.scope.FragmentScope;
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
 * Loads the headmaster's terms, classes and students for HeadMasterClassFragmentContract.View.
 */
@FragmentScope
public class HeadMasterClassFragmentPresenter extends BasePresenter<HeadMasterClassFragmentContract.Model, HeadMasterClassFragmentContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public HeadMasterClassFragmentPresenter(HeadMasterClassFragmentContract.Model model, HeadMasterClassFragmentContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public boolean useEventBus() {
        return false; //如果要使用eventbus请将此方法返回true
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
     * Sends only the teacher id; on success, one call to addTermFilter delivers both the current
     * term id and the grade list.
     */
    public void getTermFilter(String teacherId) {
        mModel.getTermFilter(teacherId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<IMTeacherBaseBean<IMMaliListBean>>(mErrorHandler) {
                    @Override
                    public void onNext(IMTeacherBaseBean<IMMaliListBean> basebean) {
                        // Null and unsuccessful replies go to showErrorView; on success, both
                        // values come from the same IMMaliListBean.
                        if (basebean != null && basebean.isSuccess()) {
                            mRootView.addTermFilter(basebean.getData().getTermId(), basebean.getData().getGradeList());
                        } else {
                            mRootView.showErrorView();
                        }
                    }

                    // Replaces the subscriber's default handling, so errors after the retries
                    // reach only showErrorView and not RxErrorHandler.
                    @Override
                    public void onError(Throwable e) {
                        mRootView.showErrorView();
                    }
                });
    }

    /**
     * Needs a term id, such as the one addTermFilter delivered; the reply's class list goes to
     * addClassFilter, reusing the same bean type as the term filter.
     */
    public void getClassFilter(String teacherId, String termId) {
        mModel.getClassFilter(teacherId, termId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<IMTeacherBaseBean<IMMaliListBean>>(mErrorHandler) {
                    @Override
                    public void onNext(IMTeacherBaseBean<IMMaliListBean> basebean) {
                        if (basebean != null && basebean.isSuccess()) {
                            mRootView.addClassFilter(basebean.getData().getClassList());
                        } else {
                            mRootView.showErrorView();
                        }
                    }

                    // As with the term filter, errors show the error view instead of reaching
                    // RxErrorHandler.
                    @Override
                    public void onError(Throwable e) {
                        mRootView.showErrorView();
                    }
                });
    }

    /**
     * All four filters are sent as strings; the reply's data is the student list itself and goes
     * to addStudentData unchanged.
     */
    public void getStudents(String teacherId, String termId, String status, String classId) {
        mModel.getStudents(teacherId, termId, status, classId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<IMTeacherBaseBean<List<IMStudentBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(IMTeacherBaseBean<List<IMStudentBean>> basebean) {
                        // An empty student list counts as success and reaches the view; only null
                        // or unsuccessful replies show the error view.
                        if (basebean != null && basebean.isSuccess()) {
                            mRootView.addStudentData(basebean.getData());
                        } else {
                            mRootView.showErrorView();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mRootView.showErrorView();
                    }
                });
    }

}
