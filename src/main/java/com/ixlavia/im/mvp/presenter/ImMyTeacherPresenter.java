/*
 * Fetches a student's class groups, the same reply type the class list uses, and flattens the
 * members of all groups into one teacher list for the view. Threading follows the other
 * presenters: the request runs on io with up to 3 retries, the result returns on the main thread,
 * and delivery stops with the view's lifecycle. On success addMyTeacher always gets a list, which
 * may be empty. Any other outcome goes to getMyTeacherError.
 */
package com.ixlavia.im.mvp.presenter;

import android.app.Application;

import com.ixlavia.im.mvp.contract.ImMyTeacherContract;
import com.ixlavia.im.mvp.model.bean.IMDataBaseBean;
import com.ixlavia.im.mvp.model.bean.IMMyClassBean;
import com.ixlavia.im.mvp.model.bean.IMMyClassDataBean;
import com.jess.arms.di.scope.ActivityScope;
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
 * Loads the student's teaching team for ImMyTeacherContract.View: the members of every group in
 * one list.
 */
@ActivityScope
public class ImMyTeacherPresenter extends BasePresenter<ImMyTeacherContract.Model, ImMyTeacherContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public ImMyTeacherPresenter(ImMyTeacherContract.Model model, ImMyTeacherContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public boolean useEventBus() {
        return false; //如果要使用eventbus请将此方法返回true
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Base teardown first, then the injected references are dropped.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * studentId is passed to the model unchanged. The reply arrives in onNext or, after the
     * retries, in onError.
     */
    public void getMyTeacher(String studentId) {
        mModel.getMyTeacher(studentId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<IMDataBaseBean<List<IMMyClassDataBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(IMDataBaseBean<List<IMMyClassDataBean>> basebean) {
                        if (basebean != null && basebean.isSuccess()) {
                            // Groups are joined in reply order and repeats are kept. For example,
                            // groups A [t1, t2], B with null data and C [t3, t1] give [t1, t2, t3,
                            // t1]. A null group list gives an empty list, not null.
                            List<IMMyClassBean> teachers = new ArrayList<>();
                            if (basebean.getData() != null) {
                                for (IMMyClassDataBean group : basebean.getData()) {
                                    if (group.getData() != null) teachers.addAll(group.getData());
                                }
                            }
                            mRootView.addMyTeacher(teachers);
                        } else {
                            // A null reply shows the fixed busy text, and an unsuccessful one
                            // shows the host's message.
                            mRootView.getMyTeacherError(basebean == null ? "系统繁忙，请稍后重试......" : basebean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Overridden without super, so a failure after the retries goes to the
                        // view as the busy text rather than to the shared RxErrorHandler.
                        mRootView.getMyTeacherError("系统繁忙，请稍后重试......");
                    }
                });
    }

}
