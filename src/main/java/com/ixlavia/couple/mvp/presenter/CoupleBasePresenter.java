/*
 * Subclasses call attachView from their constructor, then pass each Retrofit observable and its
 * callback to addSubscription. Every subscription goes into one CompositeDisposable, so a single
 * detachView stops all requests still running.
 */
package com.ixlavia.couple.mvp.presenter;

import android.content.Context;

import com.ixlavia.couple.mvp.model.api.service.CoupleService;
import com.ixlavia.couple.network.CoupleApiCallback;
import com.jess.arms.utils.ArmsUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 配偶版本手写MVP的Presenter基类: attachView 时取 CoupleService, 请求在 io 线程, 回调在主线程,
 * detachView 时取消全部请求.
 */
public class CoupleBasePresenter<V> {
    public V mvpView;
    protected CoupleService apiStores;
    private CompositeDisposable mCompositeDisposable;

    public void attachView(V mvpView) {
        this.mvpView = mvpView;
        // The cast requires the view to be a Context such as an Activity; any other view type
        // throws ClassCastException here.
        apiStores = ArmsUtils.obtainAppComponentFromContext((Context) mvpView).repositoryManager()
                .obtainRetrofitService(CoupleService.class);
    }

    public void detachView() {
        this.mvpView = null;
        // Still null if no request was ever added, hence the check.
        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
        }
    }

    public <T> void addSubscription(Observable<T> observable, CoupleApiCallback<T> callback) {
        // Created lazily on the first request. After detachView has disposed it, RxJava disposes
        // anything added later at once, so requests made after detach never run.
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(callback));
    }
}
