/*
 * Picks an exam site for an order. getExaminationPoint searches sites by course, province, city,
 * area and name, one page at a time, and saveExaminationPoint stores the chosen parkId against the
 * orderSID.
 */
package com.ixlavia.learnservice.mvp.contract;

import com.ixlavia.learnservice.mvp.model.bean.LearnHostBaseBean;
import com.ixlavia.learnservice.mvp.model.bean.LearnPointContentBean;
import com.ixlavia.learnservice.mvp.model.bean.LearnPointInfoDataBean;
import com.ixlavia.learnservice.mvp.model.bean.LearnSaveExamPointBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface LearnExamSchoolChooseContract {

    interface View extends IView {

        /**
         * Reports the outcome as a single boolean rather than through separate success and failure
         * callbacks.
         */
        void savePointDone(boolean isOk);

        void getExaminationPointDone(List<LearnPointContentBean> beans);

        void showError();


    }

    interface Model extends IModel {

        Observable<LearnHostBaseBean<LearnSaveExamPointBean>> saveExaminationPoint(String orderSID, String parkId, String userid);

        /**
         * currentPageNo and pageSize are Strings, like every other argument.
         * getExaminationPointDone takes a list of LearnPointContentBean, not the wrapped
         * LearnPointInfoDataBean.
         */
        Observable<LearnHostBaseBean<LearnPointInfoDataBean>> getExaminationPoint(String orderSID, String examCourseId, String selProvince, String selCity, String selArea, String pointName, String currentPageNo, String pageSize, String userid);

    }

}
