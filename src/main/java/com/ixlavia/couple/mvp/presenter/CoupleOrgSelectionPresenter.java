package com.ixlavia.couple.mvp.presenter;

import com.ixlavia.couple.mvp.contract.CoupleOrgSelectionContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

/**
 * The contract declares no requests, so this presenter only ties the model to the view.
 */
@ActivityScope
public class CoupleOrgSelectionPresenter extends BasePresenter<CoupleOrgSelectionContract.Model, CoupleOrgSelectionContract.View> {

    @Inject
    public CoupleOrgSelectionPresenter(CoupleOrgSelectionContract.Model model, CoupleOrgSelectionContract.View rootView) {
        super(model, rootView);
    }
}
