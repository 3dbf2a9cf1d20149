/*
 * Checks for an app update by os and app code; the Model yields a VersionBean, but the View
 * expects an UpdateAppBean, or a no-update call.
 */
package com.ixlavia.vocational.mvp.contract;

import com.ixlavia.vocational.mvp.model.bean.VersionBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.vector.update_app.UpdateAppBean;

import io.reactivex.Observable;

public interface SettingContract {
    interface View extends IView {

        void checkUpdateSuccess(UpdateAppBean updateApp);

        void noUpdateSuccess();
    }

    interface Model extends IModel {
        Observable<VersionBean> checkUpdate(String os,String appCode);
    }
}
