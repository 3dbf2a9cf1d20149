/*
 * Requests one page of posts for the elective video list, taking the caller's identity from the
 * User singleton. A logged-in user sends their ucid and, when it is set, their company id, with
 * the guest flag off. A guest sends "1" for both with the guest flag on. The remaining request
 * arguments are fixed literals. Gson and Application are cleared in onDestroy.
 */
package com.ixlavia.vocational.mvp.model;

import android.app.Application;
import android.text.TextUtils;

import com.ixlavia.vocational.app.User;
import com.ixlavia.vocational.mvp.contract.ElectivtVideoContract;
import com.ixlavia.vocational.mvp.model.api.service.AppService;
import com.ixlavia.vocational.mvp.model.bean.ElectiveVideoBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class ElectivtVideoModel extends BaseModel implements ElectivtVideoContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ElectivtVideoModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<ElectiveVideoBean> getPostsList(int currentPage) {
        boolean guest_access;
        if (User.getInstance().isLogin()) {
            guest_access = false;
        } else {
            //未登陆时以1作为参数
            guest_access = true;
        }
        String ucid;
        if (User.getInstance().isLogin()) {
            ucid = User.getInstance().getUcid();
        } else {
            //未登陆时以1作为参数
            ucid = "1";
        }
        // The company falls back to "1" for guests and also for logged-in users whose company id
        // is null or empty. For example, a logged-in user with ucid u42 and no company sends
        // guest_access false, ucid "u42" and companyId "1".
        String companyId;
        if (User.getInstance().isLogin() && !TextUtils.isEmpty(User.getInstance().getCompanyId())) {
            companyId = User.getInstance().getCompanyId();
        } else {
            //未选择院校时以1作为参数
            companyId = "1";
        }
        return mRepositoryManager.obtainRetrofitService(AppService.class)
                .getPostsList(currentPage, guest_access, ucid, companyId, "company", 10, 46);
    }
}
