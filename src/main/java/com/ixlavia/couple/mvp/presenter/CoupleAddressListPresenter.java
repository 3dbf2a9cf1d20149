/*
 * Loads the top contact list for the address list screen and passes it to the attached view,
 * showing loading for the length of the request.
 */
package com.ixlavia.couple.mvp.presenter;

import com.ixlavia.couple.app.CoupleGlobal;
import com.ixlavia.couple.mvp.model.bean.CoupleIMBaseBean;
import com.ixlavia.couple.mvp.model.bean.CoupleIMContactsBean;
import com.ixlavia.couple.mvp.view.CoupleAddressListView;
import com.ixlavia.couple.network.CoupleApiCallback;

public class CoupleAddressListPresenter extends CoupleBasePresenter<CoupleAddressListView> {
    public CoupleAddressListPresenter(CoupleAddressListView mvpView) {
        attachView(mvpView);
    }

    public void getTopContactList() {
        // This request authenticates with the access token, unlike the schedule requests, which
        // send the auth code.
        addSubscription(apiStores.getTopContactsList(CoupleGlobal.getAccessToken()),
                new CoupleApiCallback<CoupleIMBaseBean<CoupleIMContactsBean>>() {
                    @Override
                    public void onBegin() {
                        mvpView.showLoading();
                    }

                    @Override
                    public void onSuccess(CoupleIMBaseBean<CoupleIMContactsBean> model) {
                        // Only a 200 code delivers dataList to the view. Any other code calls
                        // nothing on the view, not even showError.
                        if (model.code == 200) {
                            mvpView.addContactList(model.dataList);
                        }
                    }

                    @Override
                    public void onWrong(int code, String msg) {
                        mvpView.showError(msg);
                    }

                    @Override
                    public void onEnd() {
                        mvpView.hideLoading();
                    }
                });
    }
}
