/*
 * Drives a member picker with two requests. One fetches the departments under a company and parent
 * id; the other pages through one department's users, filtered by a key and a type. Both show
 * loading around the request and hand data to CoupleChoiceMemberView only on code 200. Otherwise
 * they show the server or error message.
 */
package com.ixlavia.couple.mvp.presenter;

import com.ixlavia.couple.mvp.model.bean.CoupleBaseBean;
import com.ixlavia.couple.mvp.model.bean.CoupleDepartmentBean;
import com.ixlavia.couple.mvp.model.bean.CoupleDepartmentUserBean;
import com.ixlavia.couple.mvp.model.bean.CouplePageBean;
import com.ixlavia.couple.mvp.view.CoupleChoiceMemberView;
import com.ixlavia.couple.network.CoupleApiCallback;

import java.util.List;

public class CoupleChoiceMemberPresenter extends CoupleBasePresenter<CoupleChoiceMemberView> {
    public CoupleChoiceMemberPresenter(CoupleChoiceMemberView view) {
        attachView(view);
    }

    public void getDepartmentList(String companyId, String id){
        addSubscription(apiStores.getDepartmentList(companyId,id),new CoupleApiCallback<CoupleBaseBean<List<CoupleDepartmentBean>>>() {


            @Override
            public void onBegin() {
                mvpView.showLoading();
            }

            @Override
            public void onSuccess(final CoupleBaseBean<List<CoupleDepartmentBean>> bean) {
                if (bean.code == 200) {
                    mvpView.addDepartmentList(bean.data);

                }else{
                    mvpView.showError(bean.msg);
                }
            }

            @Override
            public void onWrong(int i, String msg) {
                mvpView.showError(msg);
            }

            @Override
            public void onEnd() {
                mvpView.hideLoading();
            }
        });
    }

    /**
     * Pages hold a fixed 20 users. The flag passed to addDepartmentUserList is true while pages
     * exceeds current; for example, pages 5 with current 5 gives false and marks the last page.
     */
    public void getDepartmentUserList(String companyId, String departmentId, String key , String type , int current){


        addSubscription(apiStores.getDepartmentUserList(companyId,departmentId,key,type,current,20),new CoupleApiCallback<CoupleBaseBean<CouplePageBean<List<CoupleDepartmentUserBean>>>>() {


            @Override
            public void onBegin() {
                mvpView.showLoading();
            }

            @Override
            public void onSuccess(final CoupleBaseBean<CouplePageBean<List<CoupleDepartmentUserBean>>> bean) {
                if (bean.code == 200) {
                    // User records come from the page's list field, whereas the task list in the
                    // agent presenter reads records.
                    mvpView.addDepartmentUserList(bean.data.list,bean.data.pages>current);

                }else{
                    mvpView.showError(bean.msg);
                }
            }

            // The numeric argument is ignored; the view gets only the message.
            @Override
            public void onWrong(int i, String msg) {
                mvpView.showError(msg);
            }

            @Override
            public void onEnd() {
                mvpView.hideLoading();
            }
        });
    }



}
