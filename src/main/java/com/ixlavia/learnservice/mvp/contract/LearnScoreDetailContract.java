package com.ixlavia.learnservice.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface LearnScoreDetailContract {

    interface View extends IView {


    }

    interface Model extends IModel {

    }

}
