/*
 * Shows the details of one activity message and the actions a user can take on it. initData reads
 * msgId, IMId and type from the launch extras, sets up the title bar, the X5 web view and the
 * retry view, then calls getData, which asks the presenter for the detail. activeDetailDone caches
 * the returned bean in mContentBean and fills the header, the HTML description, the countdown and
 * the button labels, based on ACTIVITY_STATUS and type. onViewClicked then dispatches on those
 * label texts, so the labels set there and the string comparisons in the click handler must change
 * together. A retry tap or an "ActiveForm" event reloads everything through getData.
 */
package com.ixlavia.active.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.ixlavia.active.R;
import com.ixlavia.active.R2;
import com.ixlavia.active.app.ActiveConstants;
import com.ixlavia.active.di.component.DaggerActiveDetailsComponent;
import com.ixlavia.active.mvp.contract.ActiveDetailsContract;
import com.ixlavia.active.mvp.model.bean.ActiveDetailBody;
import com.ixlavia.active.mvp.model.bean.ActiveDetailContentBean;
import com.ixlavia.active.mvp.model.bean.ActiveJoinGroupBody;
import com.ixlavia.active.mvp.presenter.ActiveDetailsPresenter;
import com.ixlavia.commonres.CustomWebView;
import com.ixlavia.commonres.WaveDrawable;
import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.commonservice.event.ActiveFormEvent;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import ezy.ui.layout.LoadingLayout;

import org.simple.eventbus.Subscriber;

/**
 * ARouter opens this screen by this path; startActivity below is a direct alternative that sets
 * the same extras.
 */
@Route(path = "/active/ActiveDetailActivity")
public class ActiveDetailsActivity extends BaseActivity<ActiveDetailsPresenter> implements ActiveDetailsContract.View {
    @BindView(R2.id.iconActive)
    ImageView iconActive;
    @BindView(R2.id.timeType)
    TextView timeType;
    @BindView(R2.id.activeTitle)
    TextView activeTitle;
    @BindView(R2.id.order)
    TextView order;
    @BindView(R2.id.submit)
    TextView submit;
    @BindView(R2.id.iv_loading)
    ImageView ivLoading;
    @BindView(R2.id.x5WebView)
    CustomWebView x5WebView;
    @BindView(R2.id.countdownView)
    CountdownView countdownView;
    @BindView(R2.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R2.id.teacherActive)
    TextView teacherActive;
    @BindView(R2.id.loading)
    LoadingLayout loading;
    @BindView(R2.id.countdownLayout)
    LinearLayout countdownLayout;
    @BindView(R2.id.orderLayout)
    LinearLayout orderLayout;
    @BindView(R2.id.groupIcon)
    TextView groupIcon;
    /**
     * msgId and IMId identify the message and user; they go to every presenter request and into
     * the form page address.
     */
    private String msgId;
    private String IMId;
    /**
     * Chooses the button layout per status: 9 is the live/group flow, 3 the form flow, 7 uses
     * server button words, 8 the group flow; any other value leaves labels untouched in the status
     * 2 and 3 branches.
     */
    private int type;
    private ImageLoader mImageLoader;
    /**
     * Last non-null detail from activeDetailDone; it stays null until the first successful load,
     * and the click handlers and join callbacks read room, group, template and link fields from
     * it.
     */
    private ActiveDetailContentBean mContentBean;

    /**
     * Stores the three values under the same keys that initData reads back, so a key renamed here
     * must also be renamed there.
     */
    public static void startActivity(Context context, String msgId, String IMId, int type) {
        Bundle bundle = new Bundle();
        bundle.putString("msgId", msgId);
        bundle.putString("IMId", IMId);
        bundle.putInt("type", type);
        Intent intent = new Intent(context, ActiveDetailsActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component from the app component and this view, then injects
        // mPresenter; getData checks mPresenter for null, so no request is made if injection has
        // not run.
        DaggerActiveDetailsComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // Returns the layout resource that the base activity uses for this screen.
        return R.layout.act_activity_active_details;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Used in activeDetailDone to load the header picture.
        mImageLoader = ArmsUtils.obtainAppComponentFromContext(this).imageLoader();
        // Without extras, msgId and IMId stay null and type stays 0, and the request is still sent
        // with those values.
        if(getIntent().getExtras()!=null){
            msgId = getIntent().getExtras().getString("msgId");
            IMId = getIntent().getExtras().getString("IMId");
            type = getIntent().getExtras().getInt("type");
        }
        // Sets the title text to "Activity details"; only the left button is handled, and it
        // closes the screen.
        titleBar.getCenterTextView().setText("活动详情");
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                    finish();
                }
            }
        });
        // An indeterminate wave drawable is the page-loading indicator; onPageStarted shows it and
        // onPageFinished hides it.
        WaveDrawable waveDrawable =new WaveDrawable(this,R.mipmap.web_loading);
        waveDrawable.setIndeterminate(true);
        ivLoading.setImageDrawable(waveDrawable);

        WebSettings webSettings = x5WebView.getSettings();
        // Skips the cache so each load of the description fetches content again.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSupportZoom(true);

        // Wide viewport with overview mode scales the page to the screen width, and the
        // single-column algorithm reflows text to fit it.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        // Renders text at 250 percent of the default size.
        webSettings.setTextZoom(250);
        // JavaScript must be on for the javascript: URL run by imgReset to take effect.
        webSettings.setJavaScriptEnabled(true);
        x5WebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView webView, String url, Bitmap favicon) {
                super.onPageStarted(webView, url, favicon);
                if(ivLoading!=null){
                    ivLoading.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                if(ivLoading!=null){
                    ivLoading.setVisibility(View.GONE);
                }
                // Runs after every page finishes, so images are resized again after each
                // navigation inside the view.
                imgReset();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                // Loads every link inside this same web view; returning true marks the navigation
                // as handled here.
                webView.loadUrl(s);
                return true;
            }
        });
        loading.setErrorText(getResources().getString(R.string.api_error));
        loading.setRetryText(getResources().getString(R.string.error_text));
        // A retry first shows the loading state, then requests the detail again; the outcome
        // arrives through activeDetailDone or showError.
        loading.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loading.showLoading();
                getData();
            }
        });
        // First request on entry; the result comes back asynchronously through the View callbacks.
        getData();
    }

    public void showLoading() {
        disPlayLoading();
    }

    public void hideLoading() {
        closeLoading();
    }

    public void showMessage(String message) {
        disPlayGeneralMsg(message);
    }

    @Override
    public void killMyself() {
        this.finish();
    }

    /**
     * Left empty, so a launchActivity call from the presenter does nothing here.
     */
    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public boolean useEventBus() {
        return true;
    }


    @Override
    public void onDestroy() {
        // Destroys the web view before the base teardown so its resources are released while the
        // view is still bound.
        if(x5WebView!=null){
            x5WebView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Intentionally empty; the activeFinish calls made on button taps produce no UI change here.
     */
    @Override
    public void activeFinishDone() {

    }

    /**
     * Opens the IM chat for the activity's group, using the group id as the chat user id with
     * chatType 2; it reads mContentBean, which a loaded detail has set.
     */
    @Override
    public void joinGroupDone() {
        Bundle bundle = new Bundle();
        bundle.putString("userId", mContentBean.getGROUP_ID());
        bundle.putInt("chatType", 2);
        bundle.putString("nickName", mContentBean.getGROUP_NAME());
        ARouter.getInstance().build("/im/ChatActivity").with(bundle).navigation(this);
    }

    /**
     * Same chat destination as joinGroupDone; this one answers the joinLiveGroup request sent from
     * the group icon.
     */
    @Override
    public void joinLiveGroupDone() {
        Bundle bundle = new Bundle();
        bundle.putString("userId", mContentBean.getGROUP_ID());
        bundle.putInt("chatType", 2);
        bundle.putString("nickName", mContentBean.getGROUP_NAME());
        ARouter.getInstance().build("/im/ChatActivity").with(bundle).navigation(this);
    }

    /**
     * Does nothing when no presenter was injected; otherwise the presenter answers through
     * activeDetailDone or showError.
     */
    private void getData() {
        if (mPresenter != null) {
            mPresenter.activeDetail(msgId, IMId ,type);
        }
    }

    /**
     * A null result shows the empty view. Otherwise each field is applied only when non-empty, so
     * on a reload an empty field keeps the value shown before. The content view is shown once all
     * branches have run.
     */
    @Override
    public void activeDetailDone(ActiveDetailContentBean activeDetailContentBean) {
        if(activeDetailContentBean!=null){
            mContentBean = activeDetailContentBean;
            if(!TextUtils.isEmpty(activeDetailContentBean.getEXPLAINED())){
                // Loads the description as HTML text with no base URL; onPageFinished then runs
                // imgReset on it.
                x5WebView.loadDataWithBaseURL(null, activeDetailContentBean.getEXPLAINED(), "text/html", "UTF-8", null);
            }
            if(!TextUtils.isEmpty(activeDetailContentBean.getPIC_URL())){
                mImageLoader.loadImage(this, ImageConfigImpl.builder()
                        .errorPic(R.mipmap.act_bg_active)
                        .fallback(R.mipmap.act_bg_active)
                        .url(activeDetailContentBean.getPIC_URL())
                        .imageView(iconActive)
                        .build());
            }
            if(!TextUtils.isEmpty(activeDetailContentBean.getTITLE())){
                activeTitle.setText(activeDetailContentBean.getTITLE());
            }
            if(!TextUtils.isEmpty(activeDetailContentBean.getSEND_USER())){
                teacherActive.setText("导师："+activeDetailContentBean.getSEND_USER());
            }
            // Statuses 0 and 1 show a countdown to the start and a grey order button; status 2
            // counts down to the end; status 3 uses the submit button. Any other value only shows
            // the header fields.
            if(activeDetailContentBean.getACTIVITY_STATUS()==0){//未开始

                timeType.setText("距开始：");
                order.setText("待开始");
                order.setBackgroundColor(Color.parseColor("#AFAFAF"));
                countdownLayout.setVisibility(View.VISIBLE);
                if(!TextUtils.isEmpty(activeDetailContentBean.getACTIVITY_START_TIME())){
                    // getTimeSpanByNow parses the start time with the library's default date
                    // pattern and returns start minus now in milliseconds; for example, a start
                    // one hour ahead gives 3600000, which the countdown runs down from.
                    long millis = TimeUtils.getTimeSpanByNow(activeDetailContentBean.getACTIVITY_START_TIME(),
                            TimeConstants.MSEC);
                    countdownView.start(millis);
                }
                // Type 9 shows the group icon only when a group id is present; its tap goes to
                // joinLiveGroup.
                if(type==9){
                    if(!TextUtils.isEmpty(activeDetailContentBean.getGROUP_ID())){
                        groupIcon.setVisibility(View.VISIBLE);
                    }
                }
                // The grey label does not disable the button: this label matches none of the
                // labels checked in onViewClicked, so a tap runs that method's final branch.
                orderLayout.setVisibility(View.VISIBLE);
            }else if(activeDetailContentBean.getACTIVITY_STATUS()==1){//即将开始
                timeType.setText("距开始：");
                order.setText("即将开始");
                order.setBackgroundColor(Color.parseColor("#AFAFAF"));
                countdownLayout.setVisibility(View.VISIBLE);
                if(!TextUtils.isEmpty(activeDetailContentBean.getACTIVITY_START_TIME())){
                    long millis = TimeUtils.getTimeSpanByNow(activeDetailContentBean.getACTIVITY_START_TIME(),
                            TimeConstants.MSEC);
                    countdownView.start(millis);
                }
                if(type==9){
                    if(!TextUtils.isEmpty(activeDetailContentBean.getGROUP_ID())){
                        groupIcon.setVisibility(View.VISIBLE);
                    }
                }
                orderLayout.setVisibility(View.VISIBLE);
            }else if(activeDetailContentBean.getACTIVITY_STATUS()==2){//进行中
                // Counts down to the end time; the same span arithmetic applies, using
                // ACTIVITY_END_TIME.
                timeType.setText("距结束：");
                countdownLayout.setVisibility(View.VISIBLE);
                if(!TextUtils.isEmpty(activeDetailContentBean.getACTIVITY_END_TIME())){
                    long millis = TimeUtils.getTimeSpanByNow(activeDetailContentBean.getACTIVITY_END_TIME(),
                            TimeConstants.MSEC);
                    countdownView.start(millis);
                }
                if(type==9){
                    order.setText("立即观看");
                    if(!TextUtils.isEmpty(activeDetailContentBean.getGROUP_ID())){
                        groupIcon.setVisibility(View.VISIBLE);
                    }
                }else if(type==3){
                    // IS_FINISH "Y" gives the view-submitted-info label and "N" the fill-in-now
                    // label; any other value leaves the label as it was.
                    if("Y".equals(activeDetailContentBean.getIS_FINISH())){
                        order.setText("查询填写信息");
                    }else if("N".equals(activeDetailContentBean.getIS_FINISH())){
                        order.setText("立即填表");
                    }
                }else if(type==7){
                    // Label text comes from the server; unless it equals one of the fixed labels,
                    // a tap falls through to the template-type routing.
                    order.setText(activeDetailContentBean.getSKIP_WORDS());
                }else if(type==8){
                    order.setText("进入小组");
                }
                orderLayout.setVisibility(View.VISIBLE);
            } else if(activeDetailContentBean.getACTIVITY_STATUS()==3){//已结束
                // Ended activities act through the submit button; orderLayout is not made visible
                // in this branch.
                if(type==9){
                    // Replay is offered only when both a room number and a token are present,
                    // since the replay screen receives both.
                    if(!TextUtils.isEmpty(activeDetailContentBean.getROOM_NO())&&!TextUtils.isEmpty(activeDetailContentBean.getTOKEN())){
                        submit.setText("回看");
                        submit.setVisibility(View.VISIBLE);
                    }else{
                        submit.setVisibility(View.GONE);
                    }
                    // The group icon appears for an ended type 9 activity only when STUDY_TYPE is
                    // "1" and a group id exists.
                    if("1".equals(activeDetailContentBean.getSTUDY_TYPE())){
                        if(!TextUtils.isEmpty(activeDetailContentBean.getGROUP_ID())){
                            groupIcon.setVisibility(View.VISIBLE);
                        }
                    }
                }else if(type==3){
                    // STUDY_TYPE "0" hides the button; with "1" the label follows IS_FINISH as in
                    // the in-progress case; other values leave it unchanged.
                    if("0".equals(activeDetailContentBean.getSTUDY_TYPE())){
                        submit.setVisibility(View.GONE);
                    }else if("1".equals(activeDetailContentBean.getSTUDY_TYPE())){
                        if("Y".equals(activeDetailContentBean.getIS_FINISH())){
                            submit.setText("查询填写信息");
                            submit.setVisibility(View.VISIBLE);
                        }else if("N".equals(activeDetailContentBean.getIS_FINISH())){
                            submit.setText("立即填表");
                            submit.setVisibility(View.VISIBLE);
                        }
                    }
                }else if(type==7){
                    if("0".equals(activeDetailContentBean.getSTUDY_TYPE())){
                        submit.setVisibility(View.GONE);
                    }else if("1".equals(activeDetailContentBean.getSTUDY_TYPE())){
                        submit.setText(activeDetailContentBean.getSKIP_WORDS());
                        submit.setVisibility(View.VISIBLE);
                    }
                }else if(type==8){
                    if("0".equals(activeDetailContentBean.getSTUDY_TYPE())){
                        submit.setVisibility(View.GONE);
                    }else if("1".equals(activeDetailContentBean.getSTUDY_TYPE())){
                        submit.setText("进入小组");
                        submit.setVisibility(View.VISIBLE);
                    }
                }
            }
            loading.showContent();
        }else{
            loading.showEmpty();
        }
    }

    @Override
    public void showError() {
        loading.showError();
    }

    //css和js处理
    private void imgReset() {
        // Sets every img in the page to full width with automatic height, so images fit the screen
        // width and keep their aspect ratio.
        if (x5WebView != null) {
            x5WebView.loadUrl("javascript:(function(){" +
                    "var objs = document.getElementsByTagName('img'); " +
                    "for(var i=0;i<objs.length;i++)  " +
                    "{" +
                    "var img = objs[i];       " +
                    "img.style.width = '100%';       " +
                    "img.style.height = 'auto';   " +
                    "}" +
                    "})()");
        }
    }

    /**
     * Dispatches first on the view id, then on the current label text, so a label changed in
     * activeDetailDone must match these comparisons exactly.
     */
    @OnClick({R2.id.order, R2.id.submit, R2.id.groupIcon})
    public void onViewClicked(View view) {

        if (view.getId() == R.id.order) {//按钮一
            // Watch-now reports the activity through activeFinish, then opens the live tutoring
            // screen with room number, token and title from mContentBean.
            if(order.getText().toString().equals("立即观看")){
                if(mPresenter!=null){
                    ActiveDetailBody body = new ActiveDetailBody();
                    body.setIMId(IMId);
                    body.setMsgId(msgId);
                    mPresenter.activeFinish(body);
                }
                Bundle bundle = new Bundle();
                // With no stored name the literal guest name is used, and with no student id the
                // device Android ID is used, so the live screen always receives non-empty user
                // values.
                String name = TextUtils.isEmpty(ActiveConstants.Name)?"游客":ActiveConstants.Name;
                String id = TextUtils.isEmpty(ActiveConstants.Student_Id)? DeviceUtils.getAndroidID():ActiveConstants.Student_Id;


                bundle.putString("user_name", name);
                bundle.putString("user_id", id);
                bundle.putString("room_number", mContentBean.getROOM_NO());
                bundle.putString("room_token", mContentBean.getTOKEN());
                bundle.putString("title",mContentBean.getTITLE());
                bundle.putString("mobile",ActiveConstants.Phone);
                ARouter.getInstance().build("/Live/LiveTutoringActivity").with(bundle).navigation(this);
            } else if(order.getText().toString().equals("查询填写信息")){
                Bundle bundle = new Bundle();
                // Both form labels open the same form page in the in-app web screen, with msgId
                // and IMId appended as query parameters and status=0.
                bundle.putString("url", "http://study.example/message/form/write?messageId="+msgId+"&userId="+IMId+"&status=0");
                ARouter.getInstance().build("/app/CustomWebActivity").with(bundle).navigation();
            } else if(order.getText().toString().equals("立即填表")){
                Bundle bundle = new Bundle();
                bundle.putString("url", "http://study.example/message/form/write?messageId="+msgId+"&userId="+IMId+"&status=0");
                ARouter.getInstance().build("/app/CustomWebActivity").with(bundle).navigation();
            }else if(order.getText().toString().equals("进入小组")){
                // A successful join comes back through joinGroupDone, which opens the group chat.
                if(mPresenter!=null){
                    ActiveJoinGroupBody body = new ActiveJoinGroupBody();
                    body.setMessageId(msgId);
                    body.setStudentId(ActiveConstants.Student_Id);
                    mPresenter.joinGroup(body);
                }
            }else {
                // Reports the activity through activeFinish, then routes on TEMPLATE_TYPE; any
                // value other than "1", "2" or "3" opens SKIP_LINK in the in-app web screen.
                if(mPresenter!=null){
                    ActiveDetailBody body = new ActiveDetailBody();
                    body.setIMId(IMId);
                    body.setMsgId(msgId);
                    mPresenter.activeFinish(body);
                }
                if("1".equals(mContentBean.getTEMPLATE_TYPE())){//成绩查询
                    Bundle bundle = new Bundle();
                    bundle.putString("USER_ID", ActiveConstants.Student_Id);
                    ARouter.getInstance().build("/learn/LearnScoreActivity").with(bundle).navigation(this);
                }else if("2".equals(mContentBean.getTEMPLATE_TYPE())){//考试预约
                  Bundle bundle = new Bundle();
                    bundle.putString("USER_ID", ActiveConstants.Student_Id);
                    bundle.putString("IDCARD", ActiveConstants.ID_CARD);
                    bundle.putString("STUDENT_NO", ActiveConstants.Student_No);
                    ARouter.getInstance().build("/learn/LearnExamIndexActivity").with(bundle).navigation(this);
                }else if("3".equals(mContentBean.getTEMPLATE_TYPE())){ //名师面授/课程报名
                    Bundle bundle = new Bundle();
                    bundle.putString("PHONE", ActiveConstants.Phone);
                    bundle.putString("IDCARD", ActiveConstants.ID_CARD);
                    bundle.putString("SCHOOL_CODE", ActiveConstants.SCHOOL_CODE);
                    bundle.putString("USER_NAME", ActiveConstants.Name);
                    ARouter.getInstance().build("/learn/LearnOrderPaymentActivity").with(bundle).navigation(this);
                }
                else{
                    Bundle bundle = new Bundle();
                    bundle.putString("url", mContentBean.getSKIP_LINK());
                    ARouter.getInstance().build("/app/CustomWebActivity").with(bundle).navigation();
                }

            }
        } else if (view.getId() == R.id.submit) { //按钮二
            // Replay passes the same values as watch-now, but opens the recorded-video screen
            // instead of the live one.
            if(submit.getText().toString().equals("回看")){
                if(mPresenter!=null){
                    ActiveDetailBody body = new ActiveDetailBody();
                    body.setIMId(IMId);
                    body.setMsgId(msgId);
                    mPresenter.activeFinish(body);
                }
                Bundle bundle = new Bundle();
                String name = TextUtils.isEmpty(ActiveConstants.Name)?"游客":ActiveConstants.Name;
                String id = TextUtils.isEmpty(ActiveConstants.Student_Id)? DeviceUtils.getAndroidID():ActiveConstants.Student_Id;
                bundle.putString("user_name", name);
                bundle.putString("user_id", id);
                bundle.putString("room_number", mContentBean.getROOM_NO());
                bundle.putString("room_token", mContentBean.getTOKEN());
                bundle.putString("title",mContentBean.getTITLE());
                bundle.putString("mobile",ActiveConstants.Phone);
                ARouter.getInstance().build("/Live/LiveVodActivity").with(bundle).navigation(this);
            }else if(submit.getText().toString().equals("进入小组")){
                if(mPresenter!=null){
                    ActiveJoinGroupBody body = new ActiveJoinGroupBody();
                    body.setMessageId(msgId);
                    body.setStudentId(ActiveConstants.Student_Id);
                    mPresenter.joinGroup(body);
                }
            }else if(submit.getText().toString().equals("立即填表")){
                Bundle bundle = new Bundle();
                bundle.putString("url", "http://study.example/message/form/write?messageId="+msgId+"&userId="+IMId+"&status=0");
                ARouter.getInstance().build("/app/CustomWebActivity").with(bundle).navigation();
            }else if(submit.getText().toString().equals("查询填写信息")){
                Bundle bundle = new Bundle();
                bundle.putString("url", "http://study.example/message/form/write?messageId="+msgId+"&userId="+IMId+"&status=0");
                ARouter.getInstance().build("/app/CustomWebActivity").with(bundle).navigation();
            }else {
                if(mPresenter!=null){
                    ActiveDetailBody body = new ActiveDetailBody();
                    body.setIMId(IMId);
                    body.setMsgId(msgId);
                    mPresenter.activeFinish(body);
                }
                if("1".equals(mContentBean.getTEMPLATE_TYPE())){//成绩查询
                    Bundle bundle = new Bundle();
                    bundle.putString("USER_ID", ActiveConstants.Student_Id);
                    ARouter.getInstance().build("/learn/LearnScoreActivity").with(bundle).navigation(this);
                }else if("2".equals(mContentBean.getTEMPLATE_TYPE())){//考试预约
                    Bundle bundle = new Bundle();
                    bundle.putString("USER_ID", ActiveConstants.Student_Id);
                    bundle.putString("IDCARD", ActiveConstants.ID_CARD);
                    bundle.putString("STUDENT_NO", ActiveConstants.Student_No);
                    ARouter.getInstance().build("/learn/LearnExamIndexActivity").with(bundle).navigation(this);
                }else if("3".equals(mContentBean.getTEMPLATE_TYPE())){ //名师面授/课程报名
                    Bundle bundle = new Bundle();
                    bundle.putString("PHONE", ActiveConstants.Phone);
                    bundle.putString("IDCARD", ActiveConstants.ID_CARD);
                    bundle.putString("SCHOOL_CODE", ActiveConstants.SCHOOL_CODE);
                    bundle.putString("USER_NAME", ActiveConstants.Name);
                    ARouter.getInstance().build("/learn/LearnOrderPaymentActivity").with(bundle).navigation(this);
                }
                else{
                    Bundle bundle = new Bundle();
                    bundle.putString("url", mContentBean.getSKIP_LINK());
                    ARouter.getInstance().build("/app/CustomWebActivity").with(bundle).navigation();
                }
            }
        } else if (view.getId() == R.id.groupIcon) {

            // The live-group join sends "S" prefixed to the student id as IMId; for example,
            // student id 1024 gives "S1024". Success comes back through joinLiveGroupDone.
            if(mPresenter!=null){
                ActiveDetailBody body = new ActiveDetailBody();
                body.setMsgId(msgId);
                body.setIMId("S"+ActiveConstants.Student_Id);
                mPresenter.joinLiveGroup(body);
            }
        }
    }




    /**
     * Receives ActiveFormEvent posts tagged "ActiveForm" because useEventBus returns true; it
     * reloads the detail so labels driven by IS_FINISH are refreshed.
     */
    @Subscriber(tag = "ActiveForm")
    private void updateWithTag(ActiveFormEvent fileBody) {
        loading.showLoading();
        getData();
    }
}
