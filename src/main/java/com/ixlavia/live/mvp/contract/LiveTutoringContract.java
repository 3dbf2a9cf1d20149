/*
 * Provides Model and View types with no methods of their own, beyond those of IModel and IView.
 */
package com.ixlavia.live.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

/**
 * <pre>
 *     desc   : 直播辅导
 * </pre>
 */

public interface LiveTutoringContract {

    interface Model extends IModel {

    }

    interface View extends IView {


    }
}
