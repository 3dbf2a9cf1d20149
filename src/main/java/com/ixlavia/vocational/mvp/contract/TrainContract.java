/*
 * Gathers the data a training home screen loads: training status, app config, company config,
 * yearly study time, an ad for a major, and a special count. Results come in three wrappers,
 * HostBean, FaceHostBean and SocietyHostBean, so whoever subscribes must unwrap each the right way
 * before calling the matching View method.
 */
package com.ixlavia.vocational.mvp.contract;

import com.ixlavia.vocational.mvp.model.bean.AdDataBean;
import com.ixlavia.vocational.mvp.model.bean.CompanyConfigBean;
import com.ixlavia.vocational.mvp.model.bean.ConfigBean;
import com.ixlavia.vocational.mvp.model.bean.ConfigBody;
import com.ixlavia.vocational.mvp.model.bean.FaceHostBean;
import com.ixlavia.vocational.mvp.model.bean.HostBean;
import com.ixlavia.vocational.mvp.model.bean.SocietyHostBean;
import com.ixlavia.vocational.mvp.model.bean.SpecialCountBean;
import com.ixlavia.vocational.mvp.model.bean.TrainStatusBean;
import com.ixlavia.vocational.mvp.model.bean.UserStudyTimeBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface TrainContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void getUserInfoDone(TrainStatusBean trainStatus);
        void getConfigDone(ConfigBean config);
        void getCompanyConfigDone(CompanyConfigBean companyConfig);
        void getUserStudyTimeDone(UserStudyTimeBean userStudyTime);
        void getAdDone(AdDataBean adData);
        void getMySpecialCountDone(SpecialCountBean specialCount);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<HostBean<SpecialCountBean>> getMySpecialCount();
        Observable<FaceHostBean<TrainStatusBean>> getUserInfo();
        /**
         * Takes a ConfigBody request object rather than plain strings, and answers in a
         * SocietyHostBean.
         */
        Observable<SocietyHostBean<ConfigBean>> getConfig(ConfigBody body);
        Observable<FaceHostBean<CompanyConfigBean>> getCompanyConfig(String companyId);
        /**
         * Same UserStudyTimeBean as getSocietyStudyTime but in a FaceHostBean; both can end in the
         * one getUserStudyTimeDone callback.
         */
        Observable<FaceHostBean<UserStudyTimeBean>> getUserStudyTime(String year);
        Observable<SocietyHostBean<UserStudyTimeBean>> getSocietyStudyTime(String year);
        Observable<HostBean<AdDataBean>> getAd(String major);
    }
}
