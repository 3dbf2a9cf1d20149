/*
 * The Model reports login and logout with no arguments, each emitting a String. The View declares
 * no callbacks.
 */
package com.ixlavia.study.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface StudyMainContract {
    interface View extends IView {
    }

    interface Model extends IModel {
        Observable<String> monitorLogin();

        Observable<String> monitorLogout();
    }
}
