/*
 * Contacts contract. getContactsList takes studentId and type and yields IMHostBaseBean wrapping
 * IMContactsDataBean, which the view gets through addData. getError carries no detail about the
 * failure.
 */
package com.ixlavia.im.mvp.contract;

import com.ixlavia.im.mvp.model.bean.IMContactsDataBean;
import com.ixlavia.im.mvp.model.bean.IMHostBaseBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface ContactsContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {

        void addData(IMContactsDataBean dataBeanList);

        void getError();
    }

    interface Model extends IModel {

        Observable<IMHostBaseBean<IMContactsDataBean>> getContactsList(String studentId,String type);

    }
}
