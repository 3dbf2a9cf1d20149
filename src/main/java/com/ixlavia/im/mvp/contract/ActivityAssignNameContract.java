/*
 * Contract for loading tasks. The model's getTask returns an Observable of IMHostBaseBean wrapping
 * a TaskBean list. The view receives either that list through addTaskList or a message through
 * getError.
 */
package com.ixlavia.im.mvp.contract;

import com.ixlavia.im.mvp.model.bean.IMHostBaseBean;
import com.ixlavia.im.mvp.model.bean.TaskBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface ActivityAssignNameContract {
    interface View extends IView {


        void getError(String msg);

        void addTaskList(List<TaskBean> taskList);

    }

    interface Model extends IModel {

        Observable<IMHostBaseBean<List<TaskBean>>> getTask(String userId, String groupId, boolean isCommunity);

    }
}
