package com.ixlavia.couple.mvp.presenter;

import com.ixlavia.couple.mvp.contract.CoupleWorkNoticeContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

/**
 * The contract declares no requests, so this presenter only ties the model to the view.
 */
@ActivityScope
public class CoupleWorkNoticePresenter extends BasePresenter<CoupleWorkNoticeContract.Model, CoupleWorkNoticeContract.View> {

    @Inject
    public CoupleWorkNoticePresenter(CoupleWorkNoticeContract.Model model, CoupleWorkNoticeContract.View rootView) {
        super(model, rootView);
    }
}
