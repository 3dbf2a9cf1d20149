/*
 * Declares the calls for a public-account screen. The model fetches a menu list, account details
 * and a page of articles, each wrapped in CoupleHostBean and each taking the auth code, user id
 * and role id first. The view has one Done callback per result plus a separate showError.
 */
package com.ixlavia.couple.mvp.contract;

import com.ixlavia.couple.database.model.CoupleMicroServerMenu;
import com.ixlavia.couple.mvp.model.bean.CoupleAccountDetailBean;
import com.ixlavia.couple.mvp.model.bean.CoupleArticleDataBean;
import com.ixlavia.couple.mvp.model.bean.CoupleHostBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface CouplePublicAccountContract {
    interface View extends IView {
        void getMicroServerMenuDone(List<CoupleMicroServerMenu> microServerMenus);

        void accountDetailDone(CoupleAccountDetailBean detailBean);

        void articleListDone(CoupleArticleDataBean articleDataBean);

        /**
         * Takes no argument, so the view learns nothing about what failed.
         */
        void showError();
    }

    interface Model extends IModel {
        Observable<CoupleHostBean<List<CoupleMicroServerMenu>>> getMicroServerMenu(String authCode, String userId,
                                                                                   String roleId, String paths);
        Observable<CoupleHostBean<CoupleAccountDetailBean>> accountDetail(String authCode, String userId,
                                                                          String roleId, String accountId);

        /**
         * pageNumber is a plain int passed on each call. CouplePublicAccountModel keeps no paging
         * state, so the caller must track which page comes next.
         */
        Observable<CoupleHostBean<CoupleArticleDataBean>> articleList(String authCode, String userId,
                                                                      String roleId, String accountId, int pageNumber);
    }
}
