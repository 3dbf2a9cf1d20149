/*
 * Teacher list contract. studentMyTeacher takes studentId and type and returns IMTeacherBaseBean
 * wrapping an ImHmTeacherBean list. The list goes to studentMyTeacherDone, or showError is called
 * on failure, with no message.
 */
package com.ixlavia.im.mvp.contract;

import com.ixlavia.im.mvp.model.bean.IMTeacherBaseBean;
import com.ixlavia.im.mvp.model.bean.ImHmTeacherBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Query;

public interface ImHmTeacherContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {

        void showError();

        void studentMyTeacherDone(List<ImHmTeacherBean> dataBeanList);

    }

    interface Model extends IModel {

        Observable<IMTeacherBaseBean<List<ImHmTeacherBean>>> studentMyTeacher(@Query("studentId") String studentId,
                                                                      @Query("type") String type);

    }
}
