/*
 * Marker view and model contracts that add no methods to IView and IModel.
 */
package com.ixlavia.community.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface SnsCommunityContract {
    interface View extends IView {
    }

    interface Model extends IModel {

    }
}
