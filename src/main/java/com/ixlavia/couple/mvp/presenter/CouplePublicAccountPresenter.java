/*
 * Loads a public account's menu, its detail and its article pages. Each public method builds a
 * model observable and passes it, together with its subscriber, to request, the one shared
 * pipeline. That pipeline adds retries, main-thread loading callbacks and delivery, and lifecycle
 * binding. Every subscriber forwards getData() only on code 200 and calls showError otherwise,
 * including when the body is null. No server message is ever shown.
 */
package com.ixlavia.couple.mvp.presenter;

import com.blankj.utilcode.util.TimeUtils;
import com.ixlavia.couple.app.CoupleGlobal;
import com.ixlavia.couple.database.model.CoupleMicroServerMenu;
import com.ixlavia.couple.mvp.contract.CouplePublicAccountContract;
import com.ixlavia.couple.mvp.model.bean.CoupleAccountDetailBean;
import com.ixlavia.couple.mvp.model.bean.CoupleArticleDataBean;
import com.ixlavia.couple.mvp.model.bean.CoupleHostBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * Presenter for a public account: its menu, its detail and its articles. Each request signs with
 * the IM access token, the app key and the current time, as the other IM requests do.
 */
@ActivityScope
public class CouplePublicAccountPresenter extends BasePresenter<CouplePublicAccountContract.Model, CouplePublicAccountContract.View> {

    /**
     * Field-injected; every ErrorHandleSubscriber built below takes it, and onDestroy clears it.
     */
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public CouplePublicAccountPresenter(CouplePublicAccountContract.Model model, CouplePublicAccountContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the handler reference when the presenter is destroyed.
        this.mErrorHandler = null;
    }

    /**
     * The timestamp is the current time in milliseconds turned into a decimal string, e.g. 12345
     * ms becomes "12345", and is read fresh on each call.
     */
    public void getMicroServerMenu(String account) {
        request(mModel.getMicroServerMenu(CoupleGlobal.getAccessToken(), "YOUR_APP_KEY", Long.toString(TimeUtils.getNowMills()), account),
                new ErrorHandleSubscriber<CoupleHostBean<List<CoupleMicroServerMenu>>>(mErrorHandler) {
                    @Override
                    public void onNext(CoupleHostBean<List<CoupleMicroServerMenu>> bean) {
                        // A null body and a non-200 code both end in showError, with no message.
                        if (bean != null && bean.getCode() == 200) {
                            mRootView.getMicroServerMenuDone(bean.getData());
                        } else {
                            mRootView.showError();
                        }
                    }
                });
    }

    /**
     * Builds the same credentials as getMicroServerMenu, but the answer holds a single detail bean
     * rather than a list.
     */
    public void accountDetail(String account) {
        request(mModel.accountDetail(CoupleGlobal.getAccessToken(), "YOUR_APP_KEY", Long.toString(TimeUtils.getNowMills()), account),
                new ErrorHandleSubscriber<CoupleHostBean<CoupleAccountDetailBean>>(mErrorHandler) {
                    @Override
                    public void onNext(CoupleHostBean<CoupleAccountDetailBean> bean) {
                        if (bean != null && bean.getCode() == 200) {
                            mRootView.accountDetailDone(bean.getData());
                        } else {
                            mRootView.showError();
                        }
                    }
                });
    }

    /**
     * pageNumber goes to the model unchanged; this presenter keeps no paging state, so the caller
     * tracks which page comes next.
     */
    public void articleList(String account, int pageNumber) {
        request(mModel.articleList(CoupleGlobal.getAccessToken(), "YOUR_APP_KEY", Long.toString(TimeUtils.getNowMills()), account, pageNumber),
                new ErrorHandleSubscriber<CoupleHostBean<CoupleArticleDataBean>>(mErrorHandler) {
                    @Override
                    public void onNext(CoupleHostBean<CoupleArticleDataBean> bean) {
                        // A failure on one page calls showError and leaves the pages already
                        // loaded to the view.
                        if (bean != null && bean.getCode() == 200) {
                            mRootView.articleListDone(bean.getData());
                        } else {
                            mRootView.showError();
                        }
                    }
                });
    }

    /**
     * Shared pipeline for all three requests. The model call runs on io and is retried up to 3
     * times, 2 seconds apart. Because retryWhen sits above doOnSubscribe, retries do not show
     * loading again. The second subscribeOn puts showLoading on the main thread, observeOn
     * delivers onNext and doFinally there, and bindToLifecycle disposes the request when the
     * view's lifecycle ends.
     */
    private <T> void request(Observable<T> observable, ErrorHandleSubscriber<T> subscriber) {
        observable.subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                    // The null check covers a view already detached when the subscription starts.
                    if (mRootView != null) mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Hides loading whether the request succeeded, failed or was disposed.
                    if (mRootView != null) mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(subscriber);
    }
}
