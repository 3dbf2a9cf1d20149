package com.ixlavia.study.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

/**
 * Both View and Model are empty here and add nothing to IView and IModel.
 */
public interface StudyAskContract {
    interface View extends IView {
    }

    interface Model extends IModel {
    }
}
