/*
 * Requests one page of contacts for a teacher through ContactsContract.Model. The request runs on
 * the io scheduler with up to three retries two seconds apart and delivers on the main thread
 * while the view is alive. A successful reply goes to the view's addData; every other outcome
 * calls getError, whether it is a failed or null reply or an error after the retries.
 */
package com.ixlavia.im.mvp.presenter;

import android.app.Application;

import com.ixlavia.im.mvp.contract.ContactsContract;
import com.ixlavia.im.mvp.model.bean.IMHostBaseBean;
import com.ixlavia.im.mvp.model.bean.IMContactsDataBean;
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

/**
 * Loads the teacher's contacts page by page for ContactsContract.View.
 */
@FragmentScope
public class ContactsPresenter extends BasePresenter<ContactsContract.Model, ContactsContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public ContactsPresenter(ContactsContract.Model model, ContactsContract.View rootView) {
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
     * page is sent as a string, as the caller gives it; the presenter keeps no page count, so the
     * view decides which page comes next.
     */
    public void getContactsList(String teacherId, String page) {
        mModel.getContactsList(teacherId, page)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<IMHostBaseBean<IMContactsDataBean>>(mErrorHandler) {
                    @Override
                    public void onNext(IMHostBaseBean<IMContactsDataBean> basebean) {
                        // A null reply is treated as a failure rather than passed on.
                        if (basebean != null && basebean.isSuccess()) {
                            mRootView.addData(basebean.getContent());
                        } else {
                            mRootView.getError();
                        }
                    }

                    // Overrides the subscriber's default handling, which would pass the error to
                    // RxErrorHandler; here only the view's getError deals with it.
                    @Override
                    public void onError(Throwable e) {
                        mRootView.getError();
                    }
                });
    }
}
