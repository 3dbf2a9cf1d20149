/*
 * Drives the join-organisation screen. searchCompany and joinCompany each take an observable from
 * the model, retry it, show a loading indicator while it runs, tie it to the view's lifecycle and
 * route the answer to the view. Answers come wrapped in CoupleOtherHostBean: status 200 means
 * success, any other status shows the server's msg, and a null body shows a fixed message.
 */
package com.ixlavia.couple.mvp.presenter;

import com.ixlavia.couple.mvp.contract.CoupleOrgJoinContract;
import com.ixlavia.couple.mvp.model.bean.CoupleCompanyBean;
import com.ixlavia.couple.mvp.model.bean.CoupleOtherHostBean;
import com.jess.arms.di.scope.ActivityScope;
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
 * Presenter for joining an organisation: search companies by name, then join one.
 */
@ActivityScope
public class CoupleOrgJoinPresenter extends BasePresenter<CoupleOrgJoinContract.Model, CoupleOrgJoinContract.View> {

    /**
     * Field-injected after construction. ErrorHandleSubscriber routes stream errors through it,
     * and onDestroy clears it.
     */
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public CoupleOrgJoinPresenter(CoupleOrgJoinContract.Model model, CoupleOrgJoinContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the handler reference once the presenter is destroyed.
        this.mErrorHandler = null;
    }

    /**
     * 搜索单位
     */
    public void searchCompany(String name) {
        // retryWhen(RetryWithDelay(3, 2)) resubscribes to the model call up to 3 times, 2 seconds
        // apart, before an error reaches the subscriber. It sits above doOnSubscribe and
        // doFinally, so loading shows and hides only once however many retries occur.
        mModel.searchCompany(name)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                    // The later subscribeOn(mainThread) makes this run on the main thread, so it
                    // can touch the view; the null check covers a view that is already detached.
                    if (mRootView != null) mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Runs on success, error or disposal, so loading is always hidden.
                    if (mRootView != null) mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<CoupleOtherHostBean<List<CoupleCompanyBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(CoupleOtherHostBean<List<CoupleCompanyBean>> bean) {
                        if (bean != null) {
                            // Only status 200 passes the company list to the view, and that list
                            // may itself be null or empty.
                            if (bean.getStatus() == 200) {
                                mRootView.searchCompanyDone(bean.getData());
                            } else {
                                mRootView.showMessage(bean.getMsg());
                            }
                        } else {
                            // A null body gets a fixed notice instead of a server message.
                            mRootView.showMessage("服务器好像出了点问题，请稍后再试");
                        }
                    }
                });
    }

    /**
     * 加入单位
     */
    public void joinCompany(String companyName, String companyId) {
        // Same pipeline as searchCompany. Success carries no payload, so the raw
        // CoupleOtherHostBean type is used and only the status is checked.
        mModel.joinCompany(companyName, companyId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                    if (mRootView != null) mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView != null) mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<CoupleOtherHostBean>(mErrorHandler) {
                    @Override
                    public void onNext(CoupleOtherHostBean bean) {
                        if (bean != null) {
                            if (bean.getStatus() == 200) {
                                mRootView.joinCompanyDone();
                            } else {
                                mRootView.showMessage(bean.getMsg());
                            }
                        } else {
                            // Same fixed notice as in searchCompany when the body is null.
                            mRootView.showMessage("服务器好像出了点问题，请稍后再试");
                        }
                    }
                });
    }
}
