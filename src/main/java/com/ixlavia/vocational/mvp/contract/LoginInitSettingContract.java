/*
 * Offers the same region-translation and duration-report calls as InitSettingContract, with a
 * shorter registration call. appInfoInit2 takes only a push id, a device type and a city code, and
 * emits a raw HostBean, so appInfoInit2Done has no argument.
 */
package com.ixlavia.vocational.mvp.contract;

import com.ixlavia.vocational.mvp.model.bean.CityCodeBean;
import com.ixlavia.vocational.mvp.model.bean.HostBean;
import com.ixlavia.vocational.mvp.model.bean.ReportDurationBody;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

/**
 * ================================================
 * //契约类:将View,Model层的接口都写在这里,这样便于管理和维护代码
 * ================================================
 */
public interface LoginInitSettingContract {
    //对于经常使用的关于UI的方法可以定义到IBaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void appInfoInit2Done();
        void regionTransformationDone(CityCodeBean bean);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<HostBean<CityCodeBean>> regionTransformation(String name);
        Observable<String> reportDuration(ReportDurationBody body);
        /**
         * Arguments run jPushId, deviceType, configCityCode, all Strings.
         */
        Observable<HostBean> appInfoInit2(String jPushId, String deviceType,String configCityCode);
    }
}
