/*
 * Declares an empty View and a Model with duration reporting, answered as a raw String, and member
 * sync through FaceHostBean; neither call has a View callback.
 */
package com.ixlavia.vocational.mvp.contract;

import com.ixlavia.vocational.mvp.model.bean.FaceHostBean;
import com.ixlavia.vocational.mvp.model.bean.ReportDurationBody;
import com.ixlavia.vocational.mvp.model.bean.SyncMemberBody;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface Home2Contract {
    interface View extends IView {
    }

    interface Model extends IModel {
        Observable<String> reportDuration(ReportDurationBody json);

        Observable<FaceHostBean> syncMember(SyncMemberBody syncMemberBody);
    }
}
