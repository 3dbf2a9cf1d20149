/*
 * Gathers four kinds of score data: graded results and education info by orderSID, credit totals
 * by sytork, and credit detail by userid. Each call is wrapped in LearnHostBaseBean and has its
 * own View callback.
 */
package com.ixlavia.learnservice.mvp.contract;

import com.ixlavia.learnservice.mvp.model.bean.LearnCreditDetailBean;
import com.ixlavia.learnservice.mvp.model.bean.LearnCreditResultsBean;
import com.ixlavia.learnservice.mvp.model.bean.LearnGradesBean;
import com.ixlavia.learnservice.mvp.model.bean.LearnHostBaseBean;
import com.ixlavia.learnservice.mvp.model.bean.LearnUserEduInfoBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface LearnScoreContract {

    interface View extends IView {

        void getCreditDone(LearnCreditResultsBean data);

        void addGradesData(List<LearnGradesBean> beans);

        void addCreditDetail(List<LearnCreditDetailBean> beans);

        void addUserEduInfo(LearnUserEduInfoBean bean);

        /**
         * The View's single error callback, which takes message text, while each of the four
         * result callbacks takes one typed result.
         */
        void getError(String msg);

    }

    interface Model extends IModel {

        Observable<LearnHostBaseBean<List<LearnGradesBean>>> getGradesData(String orderSID);

        Observable<LearnHostBaseBean<LearnCreditResultsBean>> getCredit(String sytork);

        Observable<LearnHostBaseBean<List<LearnCreditDetailBean>>> getCreditDetail(String userid);

        Observable<LearnHostBaseBean<LearnUserEduInfoBean>> getUserEduInfo(String orderSID);

    }

}
