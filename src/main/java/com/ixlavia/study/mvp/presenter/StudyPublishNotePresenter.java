/*
 * Creates and edits notes and hands the saved note back to the publish screen. addNote and
 * updateNote run the same pipeline: the model request on an I/O thread with retries, and a loading
 * indicator around it. On the main thread, parseNote reads the reply before noteDone is called.
 * parseNote accepts a note under "map" or at the top level and yields null for anything it cannot
 * read as a note, so the view must handle a null result.
 */
package com.ixlavia.study.mvp.presenter;

import android.app.Application;
import com.google.gson.Gson;
import com.ixlavia.study.mvp.model.bean.StudyNoteMapBean;

import org.json.JSONObject;
import com.ixlavia.study.mvp.contract.StudyPublishNoteContract;
import com.jess.arms.di.scope.ActivityScope;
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

@ActivityScope
public class StudyPublishNotePresenter extends BasePresenter<StudyPublishNoteContract.Model, StudyPublishNoteContract.View> {

    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public StudyPublishNotePresenter(StudyPublishNoteContract.Model model, StudyPublishNoteContract.View rootView) {
        super(model, rootView);
    }

    /**
     * isCommunion is forwarded to the model as given. There is no onError override, so request
     * failures are reported only through the error handler and noteDone is not called.
     */
    public void addNote(String title, String content, String isCommunion) {
        mModel.addNote(title, content, isCommunion)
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
                .subscribe(new ErrorHandleSubscriber<String>(mErrorHandler) {
                    @Override
                    public void onNext(String data) {
                        // noteDone can receive null when the reply holds no note id or is not
                        // JSON.
                        mRootView.noteDone(parseNote(data));
                    }
                });
    }

    /**
     * Same flow as addNote, but noteId picks the note the model updates.
     */
    public void updateNote(String noteId, String title, String content, String isCommunion) {
        mModel.updateNote(noteId, title, content, isCommunion)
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
                .subscribe(new ErrorHandleSubscriber<String>(mErrorHandler) {
                    @Override
                    public void onNext(String data) {
                        mRootView.noteDone(parseNote(data));
                    }
                });
    }

    /**
     * The saved note: the answer's "map" object, or the answer itself. Null when it is no note.
     */
    private StudyNoteMapBean parseNote(String json) {
        try {
            // A reply that is not a JSON object throws here and ends in the catch, giving null.
            JSONObject object = new JSONObject(json);
            JSONObject map = object.optJSONObject("map");
            // With no "map" object the whole reply is mapped. For example, {"map":{"NOTE_ID":"7"}}
            // and {"NOTE_ID":"7"} both give a bean with NOTE_ID 7.
            StudyNoteMapBean bean = new Gson().fromJson((map != null ? map : object).toString(), StudyNoteMapBean.class);
            // A missing NOTE_ID marks the reply as not a note, so a reply carrying only other
            // fields becomes null rather than an empty bean.
            return bean != null && bean.getNOTE_ID() != null ? bean : null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
