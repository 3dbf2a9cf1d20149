/*
 * Pairs the calendar screen's view callbacks with a model that returns activity data as an RxJava
 * Observable, keeping the request apart from the display.
 */
package com.ixlavia.active.mvp.contract;

import com.ixlavia.active.mvp.model.bean.ActiveBean;
import com.ixlavia.active.mvp.model.bean.ActiveContentBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface ActiveCalendarContract {
    
    interface View extends IView {
        void activeListDone(List<ActiveContentBean> activeList);
        void showError();
    }
    
    interface Model extends IModel {
        /**
         * month and day are passed as plain ints, and no range is enforced at this level.
         */
        Observable<ActiveBean> activeList(String userId, String imid,int month,int day);
    }
}
