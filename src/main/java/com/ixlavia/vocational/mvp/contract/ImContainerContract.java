/*
 * Declares the View callbacks and Model calls for one screen, covering member data, company
 * progress, an unfinished count, account lists and a work signature. Each Model method returns an
 * RxJava Observable of an envelope type (HostBean, FaceHostBean or FaceHostBean2). Each matching
 * View method takes the bare payload, so the envelope has to be unwrapped before the View is
 * called back. Two account-list calls exist but the View has only one list callback.
 */
package com.ixlavia.vocational.mvp.contract;

import com.ixlavia.vocational.mvp.model.bean.AuthMemberBean;
import com.ixlavia.vocational.mvp.model.bean.CompanyProgressBean;
import com.ixlavia.vocational.mvp.model.bean.FaceHostBean;
import com.ixlavia.vocational.mvp.model.bean.FaceHostBean2;
import com.ixlavia.vocational.mvp.model.bean.HostBean;
import com.ixlavia.vocational.mvp.model.bean.OfficialAccountBean;
import com.ixlavia.vocational.mvp.model.bean.TaskUnFinishCountBean;
import com.ixlavia.vocational.mvp.model.bean.WorkSignatureBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

/**
 * ================================================
 * //契约类:将View,Model层的接口都写在这里,这样便于管理和维护代码
 * ================================================
 */
public interface ImContainerContract {
    //对于经常使用的关于UI的方法可以定义到IBaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        /**
         * Takes the AuthMemberBean that getAuthMember emits inside a HostBean.
         */
        void getAuthMemberDone(AuthMemberBean authMemberBean);
        void getCompanyProgressDone(CompanyProgressBean companyProgressBean);
        void taskUnFinishCountDone(TaskUnFinishCountBean taskUnFinishCountBean);
        /**
         * Both officialList (FaceHostBean) and officialListSort (FaceHostBean2) carry a List of
         * OfficialAccountBean, so either can feed this callback; their arguments run pageNum,
         * pageSize, accountType, all Strings, so a swapped pair still compiles.
         */
        void officialListDone(List<OfficialAccountBean> officialAccountBeans);
        void getWorkSignatureDone(WorkSignatureBean workSignatureBean);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<HostBean<AuthMemberBean>> getAuthMember();
        Observable<HostBean<CompanyProgressBean>> getCompanyProgress();
        /**
         * Uses FaceHostBean rather than the HostBean of the two calls above, so its result is
         * unwrapped from a different envelope.
         */
        Observable<FaceHostBean<TaskUnFinishCountBean>> taskUnFinishCount();

        /**
         * 获取公众号列表
         */
        Observable<FaceHostBean<List<OfficialAccountBean>>> officialList(String pageNum, String pageSize, String accountType);

        /**
         * 获取公众号列表(置顶排序)
         */
        Observable<FaceHostBean2<List<OfficialAccountBean>>> officialListSort(String pageNum, String pageSize, String accountType);

        /**
         * All four identifiers are Strings in the order studentId, enterpriseId, orderNumber,
         * projectCode; the WorkSignatureBean inside feeds getWorkSignatureDone.
         */
        Observable<FaceHostBean<WorkSignatureBean>> getWorkSignature(String studentId, String enterpriseId, String orderNumber, String projectCode);
    }
}
