/*
 * Both nested interfaces are empty markers that only inherit IModel and IView.
 */
package com.ixlavia.live.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

/**
 * <pre>
 *     desc   : 直播首页
 * </pre>
 */

public interface LiveStudyMainContract {

    interface Model extends IModel {

    }

    interface View extends IView {


    }
}
