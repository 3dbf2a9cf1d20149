/*
 * Implements the public-account model. Each of the three methods fetches CoupleService from the
 * repository manager, passes its arguments through unchanged and returns the CoupleHostBean
 * Observable as is. Unlike the company models, it reads no global state, so the caller supplies
 * the auth code, user id and role id on every request.
 */
package com.ixlavia.couple.mvp.model;

import android.app.Application;

import com.ixlavia.couple.database.model.CoupleMicroServerMenu;
import com.ixlavia.couple.mvp.contract.CouplePublicAccountContract;
import com.ixlavia.couple.mvp.model.api.service.CoupleService;
import com.ixlavia.couple.mvp.model.bean.CoupleAccountDetailBean;
import com.ixlavia.couple.mvp.model.bean.CoupleArticleDataBean;
import com.ixlavia.couple.mvp.model.bean.CoupleHostBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class CouplePublicAccountModel extends BaseModel implements CouplePublicAccountContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public CouplePublicAccountModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this the model keeps no reference to Gson or Application.
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<CoupleHostBean<List<CoupleMicroServerMenu>>> getMicroServerMenu(String authCode, String userId,
                                                                                      String roleId, String paths) {
        // The arguments reach the service in the order received, and none is checked for null
        // here.
        return mRepositoryManager.obtainRetrofitService(CoupleService.class)
                .getMicroServerMenu(authCode, userId, roleId, paths);
    }

    @Override
    public Observable<CoupleHostBean<CoupleAccountDetailBean>> accountDetail(String authCode, String userId,
                                                                             String roleId, String accountId) {
        return mRepositoryManager.obtainRetrofitService(CoupleService.class)
                .accountDetail(authCode, userId, roleId, accountId);
    }

    @Override
    public Observable<CoupleHostBean<CoupleArticleDataBean>> articleList(String authCode, String userId,
                                                                         String token, String accountId, int pageNumber) {
        // The third argument and pageNumber go to the service in the same positions. A page such
        // as 2 is therefore requested exactly as given, with no offset added.
        return mRepositoryManager.obtainRetrofitService(CoupleService.class)
                .articleList(authCode, userId, token, accountId, pageNumber);
    }
}
