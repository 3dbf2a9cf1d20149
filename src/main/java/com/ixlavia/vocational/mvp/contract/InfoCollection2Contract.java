/*
 * Connects a data-collection screen to a Model whose calls all emit SocietyHostBean envelopes over
 * RxJava: fetching config, adding, deleting, listing and uploading a single file. The
 * request-shaped calls take dedicated body objects, while the upload takes a java.io.File
 * directly. The add and delete results are raw SocietyHostBean with no payload type, which matches
 * the argument-less addUserDataDone and deleteUserDataDone.
 */
package com.ixlavia.vocational.mvp.contract;

import com.ixlavia.vocational.mvp.model.bean.AddUserDataBody;
import com.ixlavia.vocational.mvp.model.bean.ConfigBean;
import com.ixlavia.vocational.mvp.model.bean.ConfigBody;
import com.ixlavia.vocational.mvp.model.bean.DeleteUserDataBody;
import com.ixlavia.vocational.mvp.model.bean.SocietyHostBean;
import com.ixlavia.vocational.mvp.model.bean.SocietyUploadFileBean;
import com.ixlavia.vocational.mvp.model.bean.SocietyUserDataBody;
import com.ixlavia.vocational.mvp.model.bean.UserDataContentBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;

/**
 * ================================================
 * //契约类:将View,Model层的接口都写在这里,这样便于管理和维护代码
 * ================================================
 */
public interface InfoCollection2Contract {
    //对于经常使用的关于UI的方法可以定义到IBaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        /**
         * Carries a message String to show; the contract sets no order between it and the Done
         * callbacks.
         */
        void showLoadMsg(String msg);

        /**
         * Takes no argument, so no error detail reaches the View through this contract.
         */
        void showError();

        /**
         * Receives the ConfigBean unwrapped from getConfig's SocietyHostBean.
         */
        void getConfigDone(ConfigBean configBean);

        void addUserDataDone();

        void deleteUserDataDone();

        /**
         * Receives the List unwrapped from societyUserData; an empty list arrives here like any
         * other.
         */
        void societyUserDataDone(List<UserDataContentBean> contentBeans);

        /**
         * 上传收集数据文件
         *
         * @param bean
         */
        void societyUploadFileDone(SocietyUploadFileBean bean, int position);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        /**
         * 获取配置信息
         */
        Observable<SocietyHostBean<ConfigBean>> getConfig(ConfigBody body);

        /**
         * 添加用户采集数据
         */
        Observable<SocietyHostBean> addUserData(AddUserDataBody body);

        /**
         * 删除用户采集数据
         */
        Observable<SocietyHostBean> deleteUserData(DeleteUserDataBody body);

        /**
         * 获取用户采集数据
         */
        Observable<SocietyHostBean<List<UserDataContentBean>>> societyUserData(SocietyUserDataBody body);

        /**
         * The upload takes only the File, but societyUploadFileDone also needs a position, so the
         * caller must keep the list index and pass it along with the result.
         */
        Observable<SocietyHostBean<SocietyUploadFileBean>> societyUploadFile(File file);


    }
}
