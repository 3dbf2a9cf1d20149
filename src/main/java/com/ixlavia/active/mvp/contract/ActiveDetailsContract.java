package com.ixlavia.active.mvp.contract;

import com.ixlavia.active.mvp.model.bean.ActiveDetailBean;
import com.ixlavia.active.mvp.model.bean.ActiveDetailBody;
import com.ixlavia.active.mvp.model.bean.ActiveDetailContentBean;
import com.ixlavia.active.mvp.model.bean.ActiveFinishBean;
import com.ixlavia.active.mvp.model.bean.ActiveJoinGroupBean;
import com.ixlavia.active.mvp.model.bean.ActiveJoinGroupBody;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

/**
 * Specifies what the details screen exchanges. The model exposes four request Observables (detail,
 * group join, live group join, finish), and the view has one completion callback for each, plus a
 * shared showError.
 */
public interface ActiveDetailsContract {
    
    interface View extends IView {
        void activeDetailDone(ActiveDetailContentBean bean);

        void joinGroupDone();

        void joinLiveGroupDone();

        void activeFinishDone();

        void showError();
    }
    
    interface Model extends IModel {
        Observable<ActiveDetailBean> activeDetail(String userId, String imid, int classId);

        /**
         * joinGroup takes an ActiveJoinGroupBody, while joinLiveGroup and activeFinish take an
         * ActiveDetailBody; both join calls still yield ActiveJoinGroupBean.
         */
        Observable<ActiveJoinGroupBean> joinGroup(ActiveJoinGroupBody body);

        Observable<ActiveFinishBean> activeFinish(ActiveDetailBody body);

        Observable<ActiveJoinGroupBean> joinLiveGroup(ActiveDetailBody body);
    }
}
