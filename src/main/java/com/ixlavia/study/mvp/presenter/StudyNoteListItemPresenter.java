/*
 * Loads a list of notes selected by the two string arguments and passes it to the view. getNote
 * fetches on the IO scheduler with up to three retries and shows a loading indicator on the main
 * thread while the request is open. It hands the first reply element's RESULT_LIST to
 * noteDataDone. A failure that remains after the retries is reported by the shared handler and
 * then shown as the view's error state. The request is bound to the view's lifecycle.
 */
package com.ixlavia.study.mvp.presenter;

import android.app.Application;
import com.ixlavia.study.mvp.model.bean.StudyNoteGsonBean;

import java.util.List;
import com.ixlavia.study.mvp.contract.StudyNoteListItemContract;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@FragmentScope
public class StudyNoteListItemPresenter extends BasePresenter<StudyNoteListItemContract.Model, StudyNoteListItemContract.View> {

    /**
     * Shared handler that reports failures before showError is called.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public StudyNoteListItemPresenter(StudyNoteListItemContract.Model model, StudyNoteListItemContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Both arguments go to the model unchanged; this method does not check them or decide between
     * them.
     */
    public void getNote(String myNote, String shareNote) {
        // A failed request is retried up to 3 times, 2 seconds apart.
        mModel.getNote(myNote, shareNote)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView != null)
                        mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<StudyNoteGsonBean>>(mErrorHandler) {
                    // Only the first element's RESULT_LIST is read, and later elements are
                    // ignored. For an empty reply, noteDataDone receives null, so the view has to
                    // accept a null list.
                    @Override
                    public void onNext(List<StudyNoteGsonBean> data) {
                        // The notes are the first element's list; an empty answer is an empty list.
                        mRootView.noteDataDone(data != null && data.size() > 0 ? data.get(0).getRESULT_LIST() : null);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The base call goes first so the shared handler still reports the error
                        // before the view enters its error state.
                        super.onError(t);
                        mRootView.showError();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the injected helpers after the base class has run its teardown.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
