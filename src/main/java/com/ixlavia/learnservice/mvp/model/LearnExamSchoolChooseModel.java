/*
 * Backs the exam point screen with two course-host calls. getExaminationPoint pages through points
 * filtered by region and name, and saveExaminationPoint stores the chosen point for an order. Both
 * fetch the Retrofit LearnService and emit wrapped results as Observables.
 */
package com.ixlavia.learnservice.mvp.model;

import android.app.Application;

import com.ixlavia.learnservice.mvp.contract.LearnExamSchoolChooseContract;
import com.ixlavia.learnservice.mvp.model.api.service.LearnService;
import com.ixlavia.learnservice.mvp.model.bean.LearnHostBaseBean;
import com.ixlavia.learnservice.mvp.model.bean.LearnPointInfoDataBean;
import com.ixlavia.learnservice.mvp.model.bean.LearnSaveExamPointBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Model of the exam point search and choice. Both calls pass their arguments on in order.
 */
@ActivityScope
public class LearnExamSchoolChooseModel extends BaseModel implements LearnExamSchoolChooseContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public LearnExamSchoolChooseModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        // Cleared after super.onDestroy, so the destroyed model holds no Application.
        this.mApplication = null;
    }

    @Override
    public Observable<LearnHostBaseBean<LearnSaveExamPointBean>> saveExaminationPoint(String orderSID, String parkId, String userid) {
        return mRepositoryManager.obtainRetrofitService(LearnService.class).saveExaminationPoint(orderSID, parkId, userid);
    }

    @Override
    public Observable<LearnHostBaseBean<LearnPointInfoDataBean>> getExaminationPoint(String orderSID, String examCourseId, String selProvince, String selCity, String selArea, String pointName, String currentPageNo, String pageSize, String userid) {
        return mRepositoryManager.obtainRetrofitService(LearnService.class).getExaminationPoint(orderSID, examCourseId, selProvince, selCity, selArea, pointName, currentPageNo, pageSize, userid);
    }
}
