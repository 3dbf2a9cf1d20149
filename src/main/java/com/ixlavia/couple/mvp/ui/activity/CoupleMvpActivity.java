/*
 * Base for couple-version screens that hold a presenter of type P: the subclass builds it in
 * createPresenter, and onDestroy detaches its view. The loading and error methods forward to the
 * inherited display helpers.
 */
package com.ixlavia.couple.mvp.ui.activity;

import android.os.Bundle;

import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.couple.mvp.presenter.CoupleBasePresenter;

/**
 * <pre>
 *     desc   : 配偶版本BaseActivity
 * </pre>
 */

public abstract class CoupleMvpActivity<P extends CoupleBasePresenter> extends BaseActivity {

    protected P mvpPresenter;

    protected abstract P createPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The presenter is created before super.onCreate, so the field is already set while the
        // base class's onCreate runs.
        mvpPresenter = createPresenter();
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // createPresenter may return null, so the detach is guarded.
        if (mvpPresenter != null) {
            mvpPresenter.detachView();
        }
    }

    public void showLoading() {
        disPlayLoading();
    }


    public void hideLoading() {
        closeLoading();
    }


    public void showError(String message) {
        disPlayGeneralMsg(message);
    }
}
