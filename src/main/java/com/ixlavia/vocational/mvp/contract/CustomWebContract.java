/*
 * Declares a wide contract that gathers company config, login, bindWx, site check, config lookup,
 * region translation, study-time lookup, duration reporting and member sync. Results come back
 * through three wrappers, HostBean, FaceHostBean and SocietyHostBean, or as a raw String.
 * reportDuration and syncMember have no View callback.
 */
package com.ixlavia.vocational.mvp.contract;

import com.ixlavia.vocational.mvp.model.bean.CityCodeBean;
import com.ixlavia.vocational.mvp.model.bean.CompanyConfigBean;
import com.ixlavia.vocational.mvp.model.bean.ConfigBean;
import com.ixlavia.vocational.mvp.model.bean.ConfigBody;
import com.ixlavia.vocational.mvp.model.bean.FaceHostBean;
import com.ixlavia.vocational.mvp.model.bean.HostBean;
import com.ixlavia.vocational.mvp.model.bean.ReportDurationBody;
import com.ixlavia.vocational.mvp.model.bean.SocietyHostBean;
import com.ixlavia.vocational.mvp.model.bean.SyncMemberBody;
import com.ixlavia.vocational.mvp.model.bean.UserBean;
import com.ixlavia.vocational.mvp.model.bean.UserStudyTimeBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface CustomWebContract {
    interface View extends IView {
        void getCompanyConfigDone(CompanyConfigBean body);

        void loginDone();

        void getUserStudyTimeDone(UserStudyTimeBean userStudyTimeBean);

        void bindWxDone();

        /**
         * checkSiteDone receives an isHide flag, whereas checkSite returns a raw HostBean with no
         * typed payload.
         */
        void checkSiteDone(boolean isHide);

        void getConfigDone(ConfigBean body);

        void regionTranslateDone(CityCodeBean bean);
    }

    interface Model extends IModel {
        Observable<String> reportDuration(ReportDurationBody json);

        Observable<FaceHostBean<CompanyConfigBean>> getCompanyConfig(String host);

        Observable<HostBean<UserBean>> login(String username, String password);

        Observable<HostBean> bindWx(String userId, String code);

        Observable<SocietyHostBean<ConfigBean>> getConfig(ConfigBody configBody);

        Observable<HostBean> checkSite(String uuid);

        /**
         * getUserStudyTime and getSocietyStudyTime both carry UserStudyTimeBean, through
         * FaceHostBean and SocietyHostBean respectively, and the View has one getUserStudyTimeDone
         * for that bean.
         */
        Observable<FaceHostBean<UserStudyTimeBean>> getUserStudyTime(String strStudentId);

        Observable<SocietyHostBean<UserStudyTimeBean>> getSocietyStudyTime(String strStudentId);

        Observable<HostBean<CityCodeBean>> regionTranslate(String cityCode);

        Observable<FaceHostBean> syncMember(SyncMemberBody syncMemberBody);
    }
}
