/*
 * Declares the join-company flow. The model searches companies by name and submits a join request,
 * both as Observables. The view receives either the list that was found or a completion signal.
 */
package com.ixlavia.couple.mvp.contract;

import com.ixlavia.couple.mvp.model.bean.CoupleCompanyBean;
import com.ixlavia.couple.mvp.model.bean.CoupleOtherHostBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface CoupleOrgJoinContract {
    interface View extends IView {
        void joinCompanyDone();

        void searchCompanyDone(List<CoupleCompanyBean> companyBeanList);
    }

    interface Model extends IModel {
        Observable<CoupleOtherHostBean<List<CoupleCompanyBean>>> searchCompany(String name);

        /**
         * Takes only the company id and a code. CoupleOrgJoinModel supplies the session auth code
         * itself.
         */
        Observable<CoupleOtherHostBean> joinCompany(String companyId, String auditCode);
    }
}
