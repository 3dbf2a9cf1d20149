/*
 * Task list contract. getTask takes userId, groupId and an isCommunity flag and returns a TaskBean
 * list for addTaskList. It has the same shape as ActivityAssignNameContract.
 */
package com.ixlavia.im.mvp.contract;

import com.ixlavia.im.mvp.model.bean.IMHostBaseBean;
import com.ixlavia.im.mvp.model.bean.TaskBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface IMTaskContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {

        void getError(String error);

        void addTaskList(List<TaskBean> taskList);


    }

    interface Model extends IModel {

        Observable<IMHostBaseBean<List<TaskBean>>> getTask(String userId, String groupId, boolean isCommunity);

    }
}
