/*
 * Tag contract. The model loads student tags by keyword and teacher tags by userId, and saves a
 * tag from an AddStudentTagBody. Each of these three operations has its own success or list
 * callback and its own error callback on the view.
 */
package com.ixlavia.im.mvp.contract;

import com.ixlavia.im.mvp.model.bean.IMHostBaseBean;
import com.ixlavia.im.mvp.model.bean.TagBean;
import com.ixlavia.im.mvp.model.body.AddStudentTagBody;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface IMTagContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void getAllStudentTag(List<TagBean> tagBeanList);

        void getAllTeacherTag(List<TagBean> tagBeanList);

        void getAllStudentTagError();

        void getAllTeacherTagError();

        void addTagSuccess();

        void addTagError();
    }

    interface Model extends IModel {

        Observable<IMHostBaseBean<List<TagBean>>> getAllStudentTag(String keyword);

        Observable<IMHostBaseBean<List<TagBean>>> queryAllTeacherTag(String userId);

        /**
         * Returns a bare IMHostBaseBean with no payload type, so the view learns only
         * addTagSuccess or addTagError.
         */
        Observable<IMHostBaseBean> addStudentTag(AddStudentTagBody body);
    }
}
