/*
 * Declares a posts list whose Model call takes an int and returns an ElectiveVideoBean with no
 * host wrapper; the View gets it or an error.
 */
package com.ixlavia.vocational.mvp.contract;

import com.ixlavia.vocational.mvp.model.bean.ElectiveVideoBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface ElectivtVideoContract {
    interface View extends IView {

        void showError();

        void getPostsListDone(ElectiveVideoBean body);
    }

    interface Model extends IModel {
        Observable<ElectiveVideoBean> getPostsList(int i );
    }
}
