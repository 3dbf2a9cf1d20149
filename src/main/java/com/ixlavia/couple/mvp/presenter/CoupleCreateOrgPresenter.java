/*
 * Drives an organization-creation screen: it asks the contract Model for the company-scale and
 * industry option maps, converts a region code, and submits the new company. Each method runs the
 * Model's Observable on an io thread and shows loading on subscription. It hides loading when the
 * stream ends, delivers results on the main thread, ties the stream to the view's lifecycle and
 * routes stream errors to the injected RxErrorHandler. On a CoupleOtherHostBean result, the
 * matching status forwards data to a Done callback on the view, any other status shows the bean's
 * message, and a null bean shows a fixed message.
 */
package com.ixlavia.couple.mvp.presenter;

import android.app.Application;

import com.ixlavia.couple.mvp.contract.CoupleCreateOrgContract;
import com.ixlavia.couple.mvp.model.bean.CoupleCityCodeBean;
import com.ixlavia.couple.mvp.model.bean.CoupleOtherHostBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class CoupleCreateOrgPresenter extends BasePresenter<CoupleCreateOrgContract.Model, CoupleCreateOrgContract.View> {


    /**
     * Field-injected after construction; each request hands it to ErrorHandleSubscriber so failed
     * streams are reported through it.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    /**
     * The Model and View arrive by constructor injection and go to the base class, which exposes
     * them here as mModel and mRootView.
     */
    @Inject
    public CoupleCreateOrgPresenter(CoupleCreateOrgContract.Model model, CoupleCreateOrgContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    @Override
    public void onDestroy() {
        // Base cleanup runs first, then the injected references are dropped. mErrorHandler is read
        // when a request subscribes, so requests belong before this point.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }


    /**
    * 获取规模
    */
    public void getScale(){
        // A failed fetch is retried up to three times, with a delay argument of 2, before the
        // error reaches the handler.
        mModel.getScale()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                    // This doOnSubscribe sits above the main-thread subscribeOn, so showLoading
                    // runs on the main thread even though the fetch itself runs on io.
                    if (mRootView != null) mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // doFinally fires on completion, error or disposal, so the loading indicator
                    // is hidden however the stream ends.
                    if (mRootView != null) mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<CoupleOtherHostBean<Map<String,String>>>(mErrorHandler) {
                    @Override
                    public void onNext(CoupleOtherHostBean<Map<String,String>> bean) {
                        if(bean!=null)
                        {
                            // Status 200 means success for this endpoint, and the map goes to the
                            // view unchanged.
                            if(bean.getStatus() == 200)
                            {
                                mRootView.getScaleDone(bean.getData());
                            }else{
                                mRootView.showMessage(bean.getMsg());
                            }
                        }else{
                            mRootView.showMessage("服务器好像出了点问题，请稍后再试");
                        }
                    }
                });
    }

    /**
     * 获取行业
     */
    public void getIndustry(){
        // Same pipeline and retry policy as getScale; only the Model call and the view callback
        // differ.
        mModel.getIndustry()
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
                .subscribe(new ErrorHandleSubscriber<CoupleOtherHostBean<Map<String,String>>>(mErrorHandler) {
                    @Override
                    public void onNext(CoupleOtherHostBean<Map<String,String>> bean) {
                        if(bean!=null)
                        {
                            if(bean.getStatus() == 200)
                            {
                                mRootView.getIndustryDone(bean.getData());
                            }else{
                                mRootView.showMessage(bean.getMsg());
                            }
                        }else{
                            mRootView.showMessage("服务器好像出了点问题，请稍后再试");
                        }
                    }
                });
    }

    /**
     * 创建机构
     */
    public void createCompany(String companyName, String shortName, String industry_codes, String area_codes, String address, String contacts, String phone, String email, String scale, String info){
        // The retry count is 0 here, so a failed create request is not sent again.
        mModel.createCompany(companyName,shortName,industry_codes,area_codes,address,contacts,phone,email,scale,info)
        .subscribeOn(Schedulers.io())
        .retryWhen(new RetryWithDelay(0, 2))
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
                if(bean!=null)
                {
                    if(bean.getStatus() == 200)
                    {
                        // The create response carries nothing the view needs, so only a completion
                        // callback is made.
                        mRootView.createCompanyDone();
                    }else{
                        mRootView.showMessage(bean.getMsg());
                    }
                }else{
                    mRootView.showMessage("服务器好像出了点问题，请稍后再试");
                }
            }
        });

    }

    /**
     * 地区转换
     * @param region_code
     */
    public void  regionTranslate(String region_code){
        // Binds until the DESTROY event instead of to the current lifecycle stage. A conversion
        // started in, say, onResume is therefore not dropped at onPause.
        mModel.regionTranslate(region_code)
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
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<CoupleOtherHostBean<CoupleCityCodeBean>>(mErrorHandler) {
                    @Override
                    public void onNext(CoupleOtherHostBean<CoupleCityCodeBean> bean) {
                        if(bean!=null)
                        {
                            // Success here is status 1, not the 200 checked by the other three
                            // calls.
                            if(bean.getStatus() == 1)
                            {
                                mRootView.regionTranslateDone(bean.getData());
                            }else{
                                mRootView.showMessage(bean.getMsg());
                            }
                        }else{
                            mRootView.showMessage("服务器好像出了点问题，请稍后再试");
                        }
                    }
                });
    }


}
