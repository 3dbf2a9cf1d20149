/*
 * Declares a parameterless cancelAccount Model call that returns an Observable of raw HostBean,
 * and a View callback with no arguments for its completion.
 */
package com.ixlavia.vocational.mvp.contract;

import com.ixlavia.vocational.mvp.model.bean.HostBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface CancelAccountContract {
    interface View extends IView {
        void cancelAccountDone();
    }

    interface Model extends IModel {
        Observable<HostBean> cancelAccount();
    }
}
