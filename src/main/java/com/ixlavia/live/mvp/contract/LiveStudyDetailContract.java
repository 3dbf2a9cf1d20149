/*
 * Declares empty Model and View types that add no methods to IModel and IView.
 */
package com.ixlavia.live.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

/**
 * <pre>
 *     desc   : 直播详情
 * </pre>
 */

public interface LiveStudyDetailContract {

    interface Model extends IModel {

    }

    interface View extends IView {


    }
}
