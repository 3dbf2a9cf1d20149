/*
 * Empty View and Model interfaces that declare nothing beyond IView and IModel.
 */
package com.ixlavia.learnservice.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface LearnExamHelpContract {

    interface View extends IView {


    }

    interface Model extends IModel {

    }

}
