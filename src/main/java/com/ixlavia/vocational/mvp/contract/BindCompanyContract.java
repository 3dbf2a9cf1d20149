/*
 * Declares a View with error, bind-done and company-list callbacks, and a Model that binds a
 * company by id or searches companies by keyword, both as RxJava Observables.
 */
package com.ixlavia.vocational.mvp.contract;

import com.ixlavia.vocational.mvp.model.bean.CoopCompanyDataBean;
import com.ixlavia.vocational.mvp.model.bean.HostBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface BindCompanyContract {
    interface View extends IView {
        void showError();

        void bindCompanyDone();

        void getCompanyListDone(CoopCompanyDataBean body);
    }

    interface Model extends IModel {
        Observable<HostBean> bindCompany(String companyId);

        /**
         * The list arrives as CoopCompanyDataBean inside HostBean, which getCompanyListDone
         * receives unwrapped.
         */
        Observable<HostBean<CoopCompanyDataBean>> getCompanyList(String keyword);
    }
}
