package com.ixlavia.vocational.mvp.presenter;

import android.content.Context;

import com.ixlavia.vocational.mvp.model.api.service.AppService;
import com.ixlavia.vocational.mvp.model.bean.FaceHostBean;
import com.ixlavia.vocational.mvp.model.bean.UpdateStudyTimeBody;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * Not an MVP presenter: the screens create it with new and it has no view. It tells the server that a
 * study of the chosen course began (updateStudentStudyTime), through the app's repository.
 */
public class UpdateStudyTimePresenter {

    public void updateStudyTime(Context context, String chooseId) {
        AppComponent appComponent = ArmsUtils.obtainAppComponentFromContext(context);
        UpdateStudyTimeBody body = new UpdateStudyTimeBody();
        body.setChooseId(chooseId);
        appComponent.repositoryManager().obtainRetrofitService(AppService.class)
                .updateStudentStudyTime(body)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<FaceHostBean>(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(FaceHostBean bean) {
                        // 静默调用: 结果不需要展示
                    }
                });
    }
}
