/*
 * Links the main screen view, which receives either one ActiveMainContentBean or an error signal,
 * to a model that loads an ActiveMainBean for a user id.
 */
package com.ixlavia.active.mvp.contract;

import com.ixlavia.active.mvp.model.bean.ActiveMainBean;
import com.ixlavia.active.mvp.model.bean.ActiveMainContentBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface ActiveMainContract {
    
    interface View extends IView {
        void loadActiveDone(ActiveMainContentBean activeBean);
        void showError();
    }
    
    interface Model extends IModel {
        Observable<ActiveMainBean> activeNewList(String userId);
    }
}
