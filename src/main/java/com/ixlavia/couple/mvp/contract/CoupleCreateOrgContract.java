/*
 * Declares the view callbacks and model calls for creating a company. The model returns RxJava
 * Observables for scale options, industry options, company creation and city-to-region
 * translation. Each of these has a matching Done callback on the view that takes the result.
 */
package com.ixlavia.couple.mvp.contract;

import com.ixlavia.couple.mvp.model.bean.CoupleCityCodeBean;
import com.ixlavia.couple.mvp.model.bean.CoupleOtherHostBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

public interface CoupleCreateOrgContract {
    interface View extends IView {
        void getScaleDone(Map<String, String> map);

        void getIndustryDone(Map<String, String> map);

        void createCompanyDone();

        void regionTranslateDone(CoupleCityCodeBean regionBean);
    }

    interface Model extends IModel {
        Observable<CoupleOtherHostBean<Map<String, String>>> getScale();

        Observable<CoupleOtherHostBean<Map<String, String>>> getIndustry();

        /**
         * The ten String fields pass straight through. The auth code is not a parameter here,
         * because CoupleCreateOrgModel adds it. The raw CoupleOtherHostBean carries no payload
         * type, which matches createCompanyDone taking no argument.
         */
        Observable<CoupleOtherHostBean> createCompany(String name, String type, String scale, String cityCode,
                                                      String detailAddress, String contactsName, String contactPhone,
                                                      String contactEmail, String lawPerson, String imgUrl);

        Observable<CoupleOtherHostBean<CoupleCityCodeBean>> regionTranslate(String city);
    }
}
