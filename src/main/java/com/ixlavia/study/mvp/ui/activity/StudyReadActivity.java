/*
 * Displays one reading item in an X5 web view and records that it was read. initData sets up the
 * title bar, a wave loading image and the web settings, then getData copies the intent extras into
 * fields and asks the presenter for the item. The presenter answers through getReadInfoDone, which
 * either shows a blocking error dialog or loads the content, sends a read-progress update unless
 * progress is "Y", and schedules the daily-learning step. The update's result comes back through
 * updateReadDone, which posts EventBus events chosen by openType or offers a retry that reuses the
 * stored ids.
 */
package com.ixlavia.study.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.blankj.utilcode.util.ThreadUtils;
import com.ixlavia.commonres.CustomWebView;
import com.ixlavia.commonres.WaveDrawable;
import com.ixlavia.commonres.event.StudyDoneEvent;
import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.study.R;
import com.ixlavia.study.R2;
import com.ixlavia.study.di.component.DaggerStudyReadComponent;
import com.ixlavia.study.mvp.contract.StudyReadContract;
import com.ixlavia.study.mvp.model.bean.StudyReadBean;
import com.ixlavia.study.mvp.presenter.StudyReadPresenter;
import com.ixlavia.study.mvp.ui.event.StudyRefreshEvent;
import com.ixlavia.study.mvp.ui.event.StudyVideoActFinishEvent;
import com.ixlavia.study.utils.DailyLearnUtils;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.jess.arms.di.component.AppComponent;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.concurrent.TimeUnit;

import org.simple.eventbus.EventBus;

/**
 * @描述 阅读详情
 **/
public class StudyReadActivity extends BaseActivity<StudyReadPresenter> implements StudyReadContract.View {

    /**
     * These three views are filled by StudyReadActivity_ViewBinding, whose unbind sets them back
     * to null; that is why the web callbacks and onDestroy check them for null.
     */
    @BindView(R2.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R2.id.x5WebView)
    CustomWebView x5WebView;
    @BindView(R2.id.ivLoading)
    ImageView ivLoading;

    /**
     * actId, actType and taskId come from the intent in getData and are sent again unchanged by
     * every updateReadAct call, including retries from the failure dialog.
     */
    private String actId;
    private String actType;
    private String taskId;
    /**
     * Only the exact string "Y" suppresses the progress update; a missing extra leaves this null,
     * and "Y".equals(null) is false, so an update is still sent.
     */
    private String progress;
    /**
     * Read with getInt, so a missing "OpenType" extra gives 0 and no event is posted after a
     * successful update; 1 and 2 select the two event sets in updateReadDone.
     */
    private int openType;

    /**
     * Builds the Dagger component from the app component and this view, and injects the presenter
     * that later calls back into getReadInfoDone and updateReadDone.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerStudyReadComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.study_activity_read;
    }

    /**
     * getData runs last so the web view has its clients and settings before any content can arrive
     * from the presenter.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener(){

            @Override
            public void onClicked(View v, int action, String extra) {
                //左侧返回
                if (action == 2){
                    // Action code 2 only closes the screen; other actions are ignored here.
                    StudyReadActivity.this.finish();
                }
            }
        });

        // Indeterminate so it animates without a progress value; CustomerWebClient shows and hides
        // this image around each page load.
        WaveDrawable waveDrawable = new WaveDrawable(this, R.mipmap.web_loading);
        waveDrawable.setIndeterminate(true);
        ivLoading.setImageDrawable(waveDrawable);

        CustomerWebClient customerWebClient = new CustomerWebClient();
        CustomerWebChromeClient customerWebChromeClient = new CustomerWebChromeClient();
        x5WebView.setWebViewClient(customerWebClient);
        x5WebView.setWebChromeClient(customerWebChromeClient);
        // Returning true consumes the long press, so the web view's own long-press handling never
        // runs.
        x5WebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        x5WebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        x5WebView.getSettings().setJavaScriptEnabled(true);
        x5WebView.getSettings().setDomStorageEnabled(true);
        // File access stays on, while the two settings below stop pages loaded from file URLs from
        // reading other files or other origins.
        x5WebView.getSettings().setAllowFileAccess(true);
        x5WebView.getSettings().setUseWideViewPort(true);
        x5WebView.getSettings().setLoadWithOverviewMode(true);
        // Only the default; HTML content is loaded in getReadInfoDone with an explicit "gbk"
        // encoding.
        x5WebView.getSettings().setDefaultTextEncodingName("UTF-8");
        // Network images stay blocked until CustomerWebChromeClient sees progress 100, so the page
        // text can render first.
        x5WebView.getSettings().setBlockNetworkImage(true);
        x5WebView.getSettings().setAllowFileAccessFromFileURLs(false);
        x5WebView.getSettings().setAllowUniversalAccessFromFileURLs(false);

        getData();
    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void showLoading() {
        disPlayLoading();
    }

    @Override
    public void hideLoading() {
        closeLoading();
    }

    @Override
    public void showMessage(String message) {
        disPlayGeneralMsg(message);
    }

    @Override
    public void killMyself() {
        this.finish();
    }

    /**
     * The web view is destroyed before the base class runs its own teardown.
     */
    @Override
    public void onDestroy() {
        if (null != x5WebView) {
            x5WebView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Lifts the image block once loading reports 100; progress values below that leave images
     * blocked.
     */
    private class CustomerWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // Every page that reaches 100 sets the flag to false again, which has no further
            // effect after the first time.
            if (100 == newProgress && null != x5WebView) {
                x5WebView.getSettings().setBlockNetworkImage(false);
            }
        }
    }

    private class CustomerWebClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
            super.onPageStarted(webView, s, bitmap);

            if (null != ivLoading) {
                ivLoading.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPageFinished(WebView webView, String s) {
            super.onPageFinished(webView, s);

            if (null != ivLoading) {
                ivLoading.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Order matters: an error message returns before any loading, progress update or timer, while
     * a supported item is loaded, then reported, then given the 10-second daily step.
     */
    @Override
    public void getReadInfoDone(StudyReadBean readBean) {
        if(!TextUtils.isEmpty(readBean.getACT_NAME())){
            titleBar.getCenterTextView().setText(readBean.getACT_NAME());
        }
        // A non-empty ERROR_MSG opens a dialog that cannot be dismissed by touching outside; its
        // only button closes the screen.
        if(!TextUtils.isEmpty(readBean.getERROR_MSG())){
            final NormalDialog dialog= new NormalDialog(this);
            dialog.setCanceledOnTouchOutside(false);
            dialog.content(readBean.getERROR_MSG())
                    .btnNum(1)
                    .btnText("返回")
                    .show();

            dialog.setOnBtnClickL(new OnBtnClickL() {
                @Override
                public void onBtnClick() {
                    dialog.dismiss();
                    StudyReadActivity.this.finish();
                }
            });
            return;
        }

        // ADD_TYPE "1" treats CONTENT as an address to load; any other value, including null,
        // treats it as HTML markup.
        if("1".equals(readBean.getADD_TYPE())){
            // A plain substring test, so any CONTENT containing "zip" or "pdf" anywhere is
            // refused, not only file endings.
            if(readBean.getCONTENT().contains("zip") || readBean.getCONTENT().contains("pdf")){
                final NormalDialog dialog= new NormalDialog(this);
                dialog.setCanceledOnTouchOutside(false);
                dialog.content("因阅读材料格式APP暂不支持,请移步PC端查看,谢谢")
                        .btnNum(1)
                        .btnText("返回")
                        .show();

                dialog.setOnBtnClickL(new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                        StudyReadActivity.this.finish();
                    }
                });
                return;
            }
            x5WebView.loadUrl(readBean.getCONTENT());
        }else{
            if(!TextUtils.isEmpty(readBean.getCONTENT())){
                // Loaded with no base URL; empty content leaves the page blank, but the progress
                // update below is still sent.
                x5WebView.loadDataWithBaseURL(null, readBean.getCONTENT(),"text/html", "gbk", null);
            }
        }

        if(!"Y".equals(progress)){
            if(null != mPresenter){
                mPresenter.updateReadAct(actId, taskId, actType);
            }
        }
        //10s后执行每日一学处理
        ThreadUtils.executeBySingleWithDelay(new ThreadUtils.SimpleTask<String>() {
            @Override
            public String doInBackground() throws Throwable {
                // No background work is done; the task exists only so onSuccess runs after the
                // 10-second delay on ThreadUtils' single-thread executor.
                return null;
            }

            @Override
            public void onSuccess(String result) {
                DailyLearnUtils.goDaily();
            }
        }, 10, TimeUnit.SECONDS);
    }

    /**
     * Success posts events only for openType 1 (tags "Refresh" and "StudyDone") or 2 (tag
     * "VideoActFinish"); subscribers must use the same tag strings.
     */
    @Override
    public void updateReadDone(boolean isSuccess) {
        if(isSuccess){
            if (1 == openType){
                //每日一学完成事件，主界面更新进度
                EventBus.getDefault().post(new StudyRefreshEvent(), "Refresh");
                EventBus.getDefault().post(new StudyDoneEvent(), "StudyDone");
            }else if (2 == openType){
                //从视频任务进入的阅读，发布完成通知事件
                EventBus.getDefault().post(new StudyVideoActFinishEvent(), "VideoActFinish");
            }
        }else{
            // Two listeners are given: the first only dismisses, the second dismisses and resends
            // the same update, so a repeated failure brings this dialog back.
            final NormalDialog dialog= new NormalDialog(this);
            dialog.setCanceledOnTouchOutside(false);
            dialog.content("上传学习进度失败,请点击'确定'重新上传学习进度")
                    .show();

            dialog.setOnBtnClickL(new OnBtnClickL() {
                @Override
                public void onBtnClick() {
                    dialog.dismiss();
                }
            }, new OnBtnClickL() {
                @Override
                public void onBtnClick() {
                    dialog.dismiss();
                    if(null != mPresenter){
                        mPresenter.updateReadAct(actId, taskId, actType);
                    }
                }
            });
        }
    }

    /**
     * Without extras no request is made and the page stays empty; with extras the fields are set
     * before getReadInfo so later callbacks can reuse them.
     */
    private void getData() {
        if (null != this.getIntent().getExtras()) {
            this.actId = this.getIntent().getExtras().getString("ActId");
            this.actType = this.getIntent().getExtras().getString("ActType");
            this.taskId = this.getIntent().getExtras().getString("TaskId");
            this.openType = this.getIntent().getExtras().getInt("OpenType");
            this.progress = this.getIntent().getExtras().getString("Progress");
            if(null != mPresenter){
                mPresenter.getReadInfo(actId, taskId, actType);
            }
        }
    }
}
