/*
 * Declares one Model call that fetches a CompanyInfoBean for a host string, wrapped in HostBean,
 * and a View callback that receives the unwrapped bean.
 */
package com.ixlavia.vocational.mvp.contract;

import com.ixlavia.vocational.mvp.model.bean.CompanyInfoBean;
import com.ixlavia.vocational.mvp.model.bean.HostBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface EnuoSplashContract {
    interface View extends IView {

        void getCompanyInfoDone(CompanyInfoBean body);
    }

    interface Model extends IModel {
        Observable<HostBean<CompanyInfoBean>> getCompanyInfo(String host);
    }
}
