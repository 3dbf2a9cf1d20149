/*
 * Model and View here declare nothing, and serve only as types extending IModel and IView.
 */
package com.ixlavia.live.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

/**
 * <pre>
 *     desc   : 录播视频
 * </pre>
 */

public interface LiveVodContract {

    interface Model extends IModel {

    }

    interface View extends IView {


    }
}
