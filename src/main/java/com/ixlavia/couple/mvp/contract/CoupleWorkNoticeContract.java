/*
 * Empty view and model contracts that add nothing to the base IView and IModel.
 */
package com.ixlavia.couple.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface CoupleWorkNoticeContract {
    interface View extends IView {

    }

    interface Model extends IModel {

    }
}
