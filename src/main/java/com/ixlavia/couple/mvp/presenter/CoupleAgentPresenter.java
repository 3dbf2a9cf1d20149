/*
 * Loads agent task data for a CoupleAgentView through two requests: a paged task list filtered by
 * a status value, and a full list of unfinished items. Each request wraps the call in showLoading
 * and hideLoading. The records go to the view only when the response code is 200; otherwise the
 * server message or error text is shown.
 */
package com.ixlavia.couple.mvp.presenter;

import com.ixlavia.couple.app.CoupleGlobal;
import com.ixlavia.couple.mvp.model.bean.CoupleAgentAllBean;
import com.ixlavia.couple.mvp.model.bean.CoupleAgentBean;
import com.ixlavia.couple.mvp.model.bean.CoupleBaseBean;
import com.ixlavia.couple.mvp.model.bean.CouplePageBean;
import com.ixlavia.couple.mvp.view.CoupleAgentView;
import com.ixlavia.couple.network.CoupleApiCallback;

import java.util.List;

public class CoupleAgentPresenter extends CoupleBasePresenter<CoupleAgentView> {
    public CoupleAgentPresenter(CoupleAgentView view) {
        attachView(view);
    }

    /**
     * Requests page current with a fixed page size of 20 and tells the view whether more pages
     * remain. With pages 3, current 2 gives true; current 3 gives false, so the view can stop
     * paging.
     */
    public void getTaskList(int statue , int current){
        addSubscription(apiStores.getTaskList(CoupleGlobal.getAuthCode(),current, 20, statue,"","","" ),new CoupleApiCallback<CoupleBaseBean<CouplePageBean<List<CoupleAgentBean>>>>() {

            @Override
            public void onBegin() {
                mvpView.showLoading();
            }

            @Override
            public void onSuccess(final CoupleBaseBean<CouplePageBean<List<CoupleAgentBean>>> bean) {
                if (bean.code == 200) {
                    mvpView.addAgentData(bean.data.records,bean.data.pages>current);

                }else{
                    mvpView.showError(bean.msg);
                }
            }

            // Only the message reaches the view; the int argument is not used.
            @Override
            public void onWrong(int i ,String msg) {
                mvpView.showError(msg);
            }

            @Override
            public void onEnd() {
                mvpView.hideLoading();
            }
        });
    }

    /**
     * Fetches the unfinished list in one call with no paging, so the whole list goes to
     * addMyAgentData at once.
     */
    public   void getUnfinshList(){
        addSubscription(apiStores.getUnfinshList(CoupleGlobal.getAuthCode()), new CoupleApiCallback<CoupleBaseBean<List<CoupleAgentAllBean>>>() {
            @Override
            public void onBegin() {
                mvpView.showLoading();
            }

            @Override
            public void onSuccess(CoupleBaseBean<List<CoupleAgentAllBean>> bean) {
                if (bean.code == 200) {
                    mvpView.addMyAgentData(bean.data);
                }else{
                    mvpView.showError(bean.msg);
                }
            }

            @Override
            public void onWrong(int i ,String msg) {
                mvpView.showError(msg);
            }

            @Override
            public void onEnd() {
                mvpView.hideLoading();
            }
        });
    }
}
