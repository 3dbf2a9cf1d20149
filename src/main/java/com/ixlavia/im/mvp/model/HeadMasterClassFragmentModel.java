/*
 * Data access for a fragment-scoped screen. Each method fetches the IMService Retrofit interface
 * from the repository manager and returns its Observable unchanged, so subscribing, threading and
 * error handling belong to the caller. Gson and Application are field-injected after construction
 * and cleared in onDestroy.
 */
package com.ixlavia.im.mvp.model;

import android.app.Application;

import com.ixlavia.im.mvp.contract.HeadMasterClassFragmentContract;
import com.ixlavia.im.mvp.model.api.service.IMService;
import com.ixlavia.im.mvp.model.bean.IMMaliListBean;
import com.ixlavia.im.mvp.model.bean.IMStudentBean;
import com.ixlavia.im.mvp.model.bean.IMTeacherBaseBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@FragmentScope
public class HeadMasterClassFragmentModel extends BaseModel implements HeadMasterClassFragmentContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;


    @Inject
    public HeadMasterClassFragmentModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Parent cleanup runs first, then the injected Gson and Application references are set to
     * null. Neither may be used after this call.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * The service receives the fixed values 1 and 10000 ahead of the caller's four strings, which
     * pass through in order. For example, getStudents("20","7","3","") calls
     * getStudents(1,10000,"20","7","3","").
     */
    @Override
    public Observable<IMTeacherBaseBean<List<IMStudentBean>>> getStudents(String pageSize, String grade, String classNo, String searchKey) {
        return mRepositoryManager.obtainRetrofitService(IMService.class).getStudents(1,10000,pageSize,grade,classNo,searchKey);
    }

    /**
     * This uses the same getFilter endpoint as getClassFilter, with an empty string in the class
     * position instead of a caller value.
     */
    @Override
    public Observable<IMTeacherBaseBean<IMMaliListBean>> getTermFilter(String grade) {
        return mRepositoryManager.obtainRetrofitService(IMService.class).getFilter(grade, "");
    }

    /**
     * grade and classNo go to getFilter unchanged and in the same order.
     */
    @Override
    public Observable<IMTeacherBaseBean<IMMaliListBean>> getClassFilter(String grade, String classNo) {
        return mRepositoryManager.obtainRetrofitService(IMService.class).getFilter(grade, classNo);
    }
}
