/*
 * Lists a region screen's data calls and callbacks: hot cities, every province, a keyword search,
 * and a change of service region by province, city and area code. Each Model call returns an
 * Observable of a HostBean, and each View callback gets the unwrapped list or, for the change,
 * nothing.
 */
package com.ixlavia.vocational.mvp.contract;

import com.ixlavia.vocational.mvp.model.bean.HostBean;
import com.ixlavia.vocational.mvp.model.bean.HostCityBean;
import com.ixlavia.vocational.mvp.model.bean.RegionProvinceBean;
import com.ixlavia.vocational.mvp.model.bean.SearchRegionBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface RegionContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void getHostCityDone(List<HostCityBean> hostCities);
        void getAllCityDone(List<RegionProvinceBean> regionProvince);
        void searchRegionDone(List<SearchRegionBean> searchRegion);
        void changeServiceRegionDone();
        void showError();
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<HostBean<List<HostCityBean>>> getHostCity();
        Observable<HostBean<List<RegionProvinceBean>>> getAllCity();
        Observable<HostBean<List<SearchRegionBean>>> searchRegion(String keyword);
        /**
         * Raw HostBean with no payload type, matching the argument-free changeServiceRegionDone.
         */
        Observable<HostBean> changeServiceRegion(String provinceCode, String cityCode, String areaCode);
    }
}
