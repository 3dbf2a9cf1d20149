/*
 * Fetches company info by orgId for the splash screen; the Model wraps the CompanyInfoBean in a
 * HostBean and the View receives it unwrapped.
 */
package com.ixlavia.vocational.mvp.contract;

import com.ixlavia.vocational.mvp.model.bean.CompanyInfoBean;
import com.ixlavia.vocational.mvp.model.bean.HostBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface SplashAdContract {
    interface View extends IView {
        void getCompanyInfoDone(CompanyInfoBean companyInfo);
    }

    interface Model extends IModel {
        Observable<HostBean<CompanyInfoBean>> getCompanyInfo(String orgId);
    }
}
