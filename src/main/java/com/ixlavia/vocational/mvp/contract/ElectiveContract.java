/*
 * Declares empty View and Model interfaces that add nothing beyond IView and IModel.
 */
package com.ixlavia.vocational.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface ElectiveContract {
    interface View extends IView {

    }

    interface Model extends IModel {

    }
}
