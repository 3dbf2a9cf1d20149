/*
 * Chat record contract with two model queries. getChatRecord returns a ChatRecordBean list.
 * findChatRecord takes sendId, receiveId, beginTime and endTime and returns an
 * IMChatRecordDataBean, and only that type matches addChatRecord. Errors reach the view as a
 * string.
 */
package com.ixlavia.im.mvp.contract;

import com.ixlavia.im.mvp.model.bean.ChatRecordBean;
import com.ixlavia.im.mvp.model.bean.IMChatRecordDataBean;
import com.ixlavia.im.mvp.model.bean.IMHostBaseBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface IMChatRecordContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {

        void getError(String error);

        void addChatRecord(IMChatRecordDataBean chatRecordDataBeanList);


    }

    interface Model extends IModel {

        Observable<IMHostBaseBean<List<ChatRecordBean>>> getChatRecord(String userId,String className,String pageNum,int page,int pSize);

        /**
         * Paging is passed twice: pageNum and pSize as strings, and page and pageSize as ints.
         */
        Observable<IMHostBaseBean<IMChatRecordDataBean>> findChatRecord(String sendId,String receiveId,String pageNum,String pSize,String beginTime,String endTime,int page,int pageSize);

    }
}
