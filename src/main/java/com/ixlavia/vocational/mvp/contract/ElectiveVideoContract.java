/*
 * Declares an atlas lookup: the Model fetches lists of AtlasesBean by product id or by store id,
 * and the View receives either list through getAtlasesDone or an error.
 */
package com.ixlavia.vocational.mvp.contract;

import com.ixlavia.vocational.mvp.model.bean.AtlasesBean;
import com.ixlavia.vocational.mvp.model.bean.FaceHostBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface ElectiveVideoContract {
    interface View extends IView {
        void showError();

        void getAtlasesDone(List<AtlasesBean> atlasesBeans);
    }

    interface Model extends IModel {
        Observable<FaceHostBean<List<AtlasesBean>>> getProductAtlases(String id);

        Observable<FaceHostBean<List<AtlasesBean>>> getStoreAtlases(String id);

    }
}
