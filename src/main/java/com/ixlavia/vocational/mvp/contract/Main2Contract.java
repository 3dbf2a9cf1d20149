/*
 * Declares the View and Model for one screen. The Model checks a site, translates a region,
 * fetches an API code and then an access token, lists accounts and virtual items, checks for
 * updates, counts pending tasks, checks login and opens or closes push. Results come in HostBean,
 * FaceHostBean or a bare VersionBean, while the View callbacks take unwrapped beans or booleans.
 * Its members match MainContract one for one.
 */
package com.ixlavia.vocational.mvp.contract;

import com.ixlavia.vocational.mvp.model.bean.CityCodeBean;
import com.ixlavia.vocational.mvp.model.bean.FaceHostBean;
import com.ixlavia.vocational.mvp.model.bean.HostBean;
import com.ixlavia.vocational.mvp.model.bean.MyTaskNumBean;
import com.ixlavia.vocational.mvp.model.bean.OfficialAccountBean;
import com.ixlavia.vocational.mvp.model.bean.OpenApiCodeBean;
import com.ixlavia.vocational.mvp.model.bean.OpenApiTokenBean;
import com.ixlavia.vocational.mvp.model.bean.ReportDurationBody;
import com.ixlavia.vocational.mvp.model.bean.VersionBean;
import com.ixlavia.vocational.mvp.model.bean.VirtualBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.vector.update_app.UpdateAppBean;

import io.reactivex.Observable;

import java.util.List;

/**
 * ================================================
 * //契约类:将View,Model层的接口都写在这里,这样便于管理和维护代码
 * ================================================
 */
public interface Main2Contract {
    //对于经常使用的关于UI的方法可以定义到IBaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        /**
         * Gets a boolean, though checkSite emits a HostBean, so success must be read from the
         * envelope first.
         */
        void checkSiteDone(boolean isSuc);
        void regionTranslateDone(CityCodeBean cityCodeBean);
        void getApiCodeDone(OpenApiCodeBean openApiCodeBean);
        /**
         * getAccessToken needs the app key, a signature, a timestamp and the code, so
         * getApiCodeDone's result comes first in the sequence.
         */
        void getAccessTokenDone(OpenApiTokenBean openApiTokenBean);
        void officialListDone(List<OfficialAccountBean> officialAccountBeans);
        void virtualListDone(List<VirtualBean> bean);
        /**
         * Takes an UpdateAppBean from the update library while checkUpdate emits a VersionBean, so
         * a conversion sits between them; noUpdateSuccess covers the case with no update.
         */
        void checkUpdateSuccess(UpdateAppBean data);
        void noUpdateSuccess();
        void getMyTaskNumDone(MyTaskNumBean myTaskNumBean);
        /**
         * checkLogin emits a raw FaceHostBean, so this flag is derived from the envelope.
         */
        void checkLoginDone(boolean isLogon);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<HostBean> checkSite(String url);

        /**
         * Emits VersionBean with no envelope; params and cryptoSwitch are both Strings.
         */
        Observable<VersionBean> checkUpdate(String params, String cryptoSwitch);
        /**
         * Argument order is accountType, pageNum, pageSize, unlike
         * ImContainerContract.officialList, which puts accountType last; all are Strings, so a
         * mix-up still compiles.
         */
        Observable<FaceHostBean<List<OfficialAccountBean>>> officialList(String accountType, String pageNum, String pageSize);

        Observable<FaceHostBean<List<VirtualBean>>> virtualList(String type, String pageNum, String pageSize);/**
         * 获取masterKey
         */
        Observable<HostBean<OpenApiCodeBean>> getApiCode(String xAppKey, String mobile);

        /**
         * 根据Code获取accessToken
         */
        Observable<HostBean<OpenApiTokenBean>> getAccessToken(String xAppKey, String xSignature, String xTimestamp, String xCode);
        /**
         * 关闭推送
         */
        Observable<FaceHostBean> closeApns(String userId,String appId,String deviceToken,String os);

        /**
         * 打开推送
         */
        Observable<FaceHostBean> openApns(String userId,String appId,String deviceToken,String os);
        /**
         * Same call shape as regionTransformation in the init contracts, named regionTranslate
         * here.
         */
        Observable<HostBean<CityCodeBean>> regionTranslate(String name);
        Observable<String> reportDuration(ReportDurationBody reportDurationBody);
        /**
         * 获取我的待办任务数
         */
        Observable<FaceHostBean<MyTaskNumBean>> getMyTaskNum();

        /**
         * 人脸采集首次推送数据
         */
        Observable<FaceHostBean> checkLogin();
    }
}
