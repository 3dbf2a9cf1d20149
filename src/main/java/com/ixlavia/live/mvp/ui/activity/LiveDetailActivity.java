/*
 * Shows the detail screen for one live session: it requests the session by id, renders its status,
 * time, purpose and teacher sections, and sends the user into a live room, a replay or a web page.
 * initData wires the title bar and the retry action, reads the intent extras, then calls getData.
 * When launched with the ARouter flag, it also copies the user and course extras into
 * LiveConstants static fields. The presenter answers through addData or getError. addData stores
 * the bean and, when a course id exists, asks for teacher info, whose reply getLiveTeacherInfoDone
 * fills the teacher blocks. Sharing and the live button both read mLiveDetailBean, so they do
 * nothing before the first addData.
 */
package com.ixlavia.live.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.allen.library.SuperButton;
import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.commonservice.app.service.ShareService;
import com.ixlavia.live.R;
import com.ixlavia.live.R2;
import com.ixlavia.live.app.LiveConstants;
import com.ixlavia.live.di.component.DaggerLiveDetailComponent;
import com.ixlavia.live.di.module.LiveDetailModule;
import com.ixlavia.live.mvp.contract.LiveDetailContract;
import com.ixlavia.live.mvp.model.bean.LiveDetailBean;
import com.ixlavia.live.mvp.model.bean.LiveHeadTeacherBean;
import com.ixlavia.live.mvp.model.bean.LiveTeacherInfoBean;
import com.ixlavia.live.mvp.model.bean.LiveTutorshipTeacherBean;
import com.ixlavia.live.mvp.presenter.LiveDetailPresenter;
import com.ixlavia.live.widget.LiveNoticeDialog;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import de.hdodenhof.circleimageview.CircleImageView;

import ezy.ui.layout.LoadingLayout;

/**
 * @Description: 活动直播
 */
@Route(path = "/Live/LiveDetailActivity")
public class LiveDetailActivity extends BaseActivity<LiveDetailPresenter> implements LiveDetailContract.View{
    /**
     * Intent extra key for the session id; startActivity writes it and initData reads it into
     * actionId.
     */
    public static final String EXTRA_LIVE_ID="live_id";//直播ID
    @BindView(R2.id.titleBar)
    CommonTitleBar titleBar;

    @BindView(R2.id.imgBg)
    ImageView imgBg;

    @BindView(R2.id.txtState)
    SuperButton mTxtState;

    @BindView(R2.id.txtTitle)
    TextView mTxtTitle;

    @BindView(R2.id.txtTime)
    TextView mTxtTime;

    @BindView(R2.id.btnLive)
    Button mBtnLive;

    @BindView(R2.id.loadingLayout)
    LoadingLayout mLoadingLayout;

    @BindView(R2.id.tutorIcon)
    CircleImageView tutorIcon;// 导师图标

    @BindView(R2.id.tutorName)
    TextView tutorName;// 导师名称

    @BindView(R2.id.tutorSchool)
    TextView tutorSchool;// 学校名称

    @BindView(R2.id.tutorInfo)
    TextView tutorInfo;// 导师介绍

    @BindView(R2.id.assistantIcon)
    CircleImageView assistantIcon;// 助教图标

    @BindView(R2.id.assistantName)
    TextView assistantName;// 助教名称

    @BindView(R2.id.assistantSchool)
    TextView assistantSchool;// 助教学校

    @BindView(R2.id.purpose)
    TextView purpose;// 直播目的

    @BindView(R2.id.tutorLayout)
    LinearLayout tutorLayout;// 导师模块

    @BindView(R2.id.tutorInfoLayout)
    LinearLayout tutorInfoLayout;// 导师简介模块

    @BindView(R2.id.assistantLayout)
    LinearLayout assistantLayout;// 助教模块

    @BindView(R2.id.purposeLayout)
    LinearLayout purposeLayout;// 直播目的模块

    @BindView(R2.id.infoLayout)
    LinearLayout infoLayout;// 导师，助教，直播目的模块

    private ImageLoader mImageLoader;


    /**
     * Null until addData runs; the share action and dispatchLive return early while it is null.
     */
    private LiveDetailBean mLiveDetailBean;// 保存当前的数据

    /**
     * Read once in initData and sent with both the detail request and the watch-record calls.
     */
    private String actionId;//直播的ID


    /**
     * Starts this screen with only the session id, so isRoute stays false and this instance
     * neither fills nor clears LiveConstants.
     */
    public static void startActivity(Context context, String id) {
        Intent in = new Intent(context, LiveDetailActivity.class);
        in.putExtra(EXTRA_LIVE_ID,id);
        context.startActivity(in);
    }

    /**
     * True only when the extras carried ARouter=true; only then does this activity write the
     * LiveConstants user and course fields on start and null them in onDestroy.
     */
    private boolean isRoute;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

        // mPresenter is set through this component; the code still null-checks it before each
        // presenter call.
        DaggerLiveDetailComponent
                .builder()
                .appComponent(appComponent)
                .liveDetailModule(new LiveDetailModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.live_activity_live_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        titleBar. setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Only action codes 2 and 4 are handled; any other title bar click is ignored.
                if(action== 2){
                    // 返回
                    finish();
                }else if(action==4){
                    // 分享
                    if(mLiveDetailBean!=null){
                        // The share link carries the session id as its id query parameter.
                        String plUrl = "http://study.example/wx/weixin/live-broadcast/live-broadcast-details.html?id=" + mLiveDetailBean.getId();
                        String shareContent=null;
                        // Picks the share text by LiveConstants.APP_VERSION_TYPE; a value outside
                        // the four cases leaves shareContent null, and it is passed to showShare
                        // as null.
                        switch (LiveConstants.APP_VERSION_TYPE) {
                            case 15:
                                shareContent="一起来参加示例甲校的直播吧!";
                                break;
                            case 101:
                                shareContent="一起来参加示例乙校的直播吧!";
                                break;
                            case 100:
                                shareContent="一起来参加示例丙校的直播吧!";
                                break;
                            case 20:
                                shareContent="一起来参加示例丁校的直播吧!";
                                break;
                        }

                        // ShareService is looked up through ARouter on each share; the title and
                        // image come from the stored bean.
                        ARouter.getInstance().navigation(ShareService.class).showShare(LiveDetailActivity.this,mLiveDetailBean.getLessonName(),shareContent
                                ,plUrl,mLiveDetailBean.getImgUrl());
                    }

                }
            }
        });

        mImageLoader = ArmsUtils.obtainAppComponentFromContext(this).imageLoader();

        if(getIntent().getExtras()!=null) {
            isRoute = getIntent().getExtras().getBoolean("ARouter", false);
            if (isRoute) {
                // These are static fields, so the values written here are shared across the
                // process until onDestroy clears them.
                LiveConstants.TERM_COURSE_ID = getIntent().getExtras().getString("TERMCOURSE_ID");
                LiveConstants.COURSE_ID = getIntent().getExtras().getString("COURSE_ID");
                LiveConstants.CLASS_ID = getIntent().getExtras().getString("CLASS_ID");
                LiveConstants.USER_ID = getIntent().getExtras().getString("USER_ID");
                LiveConstants.USER_NAME = getIntent().getExtras().getString("USER_NAME");
                LiveConstants.PHONE=getIntent().getExtras().getString("Phone");
            }
        }

        // Read after the route block; a missing extra leaves actionId null, and it is still sent
        // to getLiveDetail.
        actionId=getIntent().getStringExtra(EXTRA_LIVE_ID);

        mLoadingLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry switches back to the loading view before re-requesting, so the user sees
                // progress until addData or getError responds.
                mLoadingLayout.showLoading();
                getData();
            }
        });


        getData();

    }

    /**
     * The loading state is driven through mLoadingLayout, so these contract hooks are left empty.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        disPlayGeneralMsg(message);
    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {
        finish();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the instance that filled LiveConstants clears it; a directly started instance
        // leaves the shared values untouched.
        if (isRoute) {
            LiveConstants.TERM_COURSE_ID = null;
            LiveConstants.COURSE_ID = null;
            LiveConstants.CLASS_ID = null;
            LiveConstants.USER_ID = null;
            LiveConstants.USER_NAME = null;
            LiveConstants.PHONE=null;
        }
    }

    @OnClick(R2.id.btnLive)
    public void onViewClicked(View view) {

        // Only btnLive is bound to this handler; the id check keeps any other view from starting
        // playback.
        if(view.getId()==R.id.btnLive){

           dispatchLive();

        }

    }

    @Override
    public void addData(LiveDetailBean liveDetailBean) {

        // Stored first so that sharing and dispatchLive can use the data while the teacher request
        // is still pending.
        this.mLiveDetailBean=liveDetailBean;

        //背景图片
        if(!TextUtils.isEmpty(liveDetailBean.getImgUrl()))
            mImageLoader.loadImage(this, ImageConfigImpl
                    .builder()
                    .url(liveDetailBean.getImgUrl())
                    .imageView(imgBg)
                    .build());
        else
            imgBg.setImageResource(R.mipmap.live_default);

        // The same lesson name fills both the title bar's centre text and the page title.
        titleBar.getCenterTextView().setText(liveDetailBean.getLessonName());
        mTxtTitle.setText(liveDetailBean.getLessonName());

        //状态
        //直播状态 0:未开始  1:直播中 2：回放中
        if(liveDetailBean.getStatus()==0){
            // Each status branch sets the badge colour, badge text, button text and button
            // background together; a status other than 0, 1 or 2 changes none of them.
            mTxtState
                    .setShapeCornersRadius(3)
                    .setShapeSolidColor(Color.parseColor("#ffa302"))
                    .setUseShape();
            mTxtState.setText("未开始");
            mBtnLive.setText("直播未开始");
            mBtnLive.setBackgroundColor(Color.parseColor("#ffa302"));
        }else if(liveDetailBean.getStatus()==1){
            mTxtState
                    .setShapeCornersRadius(3)
                    .setShapeSolidColor(Color.parseColor("#1bbd17"))
                    .setUseShape();
            mTxtState.setText("直播中");
            mBtnLive.setText("进入直播");
            mBtnLive.setBackgroundColor(Color.parseColor("#1bbd17"));
        }else if(liveDetailBean.getStatus()==2){
            mTxtState
                    .setShapeCornersRadius(3)
                    .setShapeSolidColor(Color.parseColor("#e639cc"))
                    .setUseShape();
            mTxtState.setText("回放中");
            mBtnLive.setText("观看录播");
            mBtnLive.setBackgroundColor(Color.parseColor("#e639cc"));
        }

        // The start time is appended as returned, with no formatting; a null value shows as the
        // text null.
        mTxtTime.setText("直播时间："+liveDetailBean.getStartTime());

        // An empty purpose hides its whole block instead of showing a blank field.
        if(!TextUtils.isEmpty(liveDetailBean.getDesc())){
            purpose.setText(liveDetailBean.getDesc());
        }else {
            purposeLayout.setVisibility(View.GONE);
        }

        // A non-empty tips string opens a notice dialog every time addData runs, including after a
        // retry.
        if(!TextUtils.isEmpty(liveDetailBean.getTips())){
            LiveNoticeDialog liveNoticeDialog = new LiveNoticeDialog(this, liveDetailBean.getTips());
            liveNoticeDialog.show();
        }

        // With a course id, content is shown only later, in getLiveTeacherInfoDone; without one,
        // the teacher blocks are hidden and content is shown at once.
        if(!TextUtils.isEmpty(liveDetailBean.getCourseId())){
            if(mPresenter!=null)
                mPresenter.getLiveTeacherInfo(LiveConstants.USER_ID,liveDetailBean.getCourseId());
        }else {
            tutorInfoLayout.setVisibility(View.GONE);
            tutorLayout.setVisibility(View.GONE);
            assistantLayout.setVisibility(View.GONE);
            mLoadingLayout.showContent();
        }

    }

    @Override
    public void getError() {
        // Shows the error view, whose retry listener from initData runs getData again.
        mLoadingLayout.showError();
    }

    @Override
    public void getLiveTeacherInfoDone(LiveTeacherInfoBean liveTeacherInfoBean) {

        // A null reply hides all teacher blocks but still calls showContent, so the page leaves
        // the loading state either way.
        if(liveTeacherInfoBean!=null){

            LiveTutorshipTeacherBean tutorshipTeacher = liveTeacherInfoBean.getTutorshipTeacher();

            LiveHeadTeacherBean headTeacher = liveTeacherInfoBean.getHeadTeacher();

            // Empty tutor fields keep whatever the layout shows; only an empty introduction hides
            // its block.
            if(tutorshipTeacher!=null){

                if(!TextUtils.isEmpty(tutorshipTeacher.getTutorshipTeacherPic())) {
                  mImageLoader.loadImage(this, ImageConfigImpl
                          .builder().url(tutorshipTeacher.getTutorshipTeacherPic())
                          .imageView(tutorIcon).build());
                }

                if(!TextUtils.isEmpty(tutorshipTeacher.getTutorshipTeacherName())) {
                    tutorName.setText(tutorshipTeacher.getTutorshipTeacherName());
                }

                if(!TextUtils.isEmpty(tutorshipTeacher.getGraduationSchool())) {
                    tutorSchool.setText(tutorshipTeacher.getGraduationSchool());
                }

                if(!TextUtils.isEmpty(tutorshipTeacher.getPersonIntroduction())) {
                    tutorInfo.setText(tutorshipTeacher.getPersonIntroduction());
                }else {
                    tutorInfoLayout.setVisibility(View.GONE);
                }

            }else {
                tutorLayout.setVisibility(View.GONE);
                tutorInfoLayout.setVisibility(View.GONE);
            }

            // The head teacher fills the assistant views; when there is none, the assistant block
            // is hidden.
            if(headTeacher!=null){

                if(!TextUtils.isEmpty(headTeacher.getHeadTeacherPic())) {
                    mImageLoader.loadImage(this, ImageConfigImpl
                            .builder().url(headTeacher.getHeadTeacherPic())
                            .imageView(assistantIcon).build());
                }

                if(!TextUtils.isEmpty(headTeacher.getHeadTeacherName())) {
                    assistantName.setText(headTeacher.getHeadTeacherName());
                }

                if(!TextUtils.isEmpty(headTeacher.getGraduationSchool())) {
                    assistantSchool.setText(headTeacher.getGraduationSchool());
                }

            }else {
                assistantLayout.setVisibility(View.GONE);
            }

            mLoadingLayout.showContent();

        }else {
            tutorInfoLayout.setVisibility(View.GONE);
            tutorLayout.setVisibility(View.GONE);
            assistantLayout.setVisibility(View.GONE);
            mLoadingLayout.showContent();
        }
    }

    /**
     * @Description:获取所有数据
     */
    private void getData() {
        // Without a presenter nothing is requested and the loading layout keeps its current state.
        if(mPresenter==null){
            return ;
        }
        // The reply comes back through addData or getError.
        mPresenter.getLiveDetail(LiveConstants.USER_ID,actionId);
    }



    /**
     * @Description: 进入直播
     */
    private void dispatchLive() {

        // Returns silently before the data has loaded, for a session that has not started, or when
        // no user id is set.
        if(mLiveDetailBean==null){
            return ;
        }
        //判断直播是否开始
        if(mLiveDetailBean.getStatus() == 0){
            return ;
        }
        if(LiveConstants.USER_ID==null){
            return ;
        }

        // Records viewing before navigating; the last argument is "0" for a live session and "1"
        // for a replay.
        if(mLiveDetailBean.getStatus() == 1) {
            if(mPresenter!=null)
               mPresenter.saveLiveVedioRecord(LiveConstants.USER_ID,actionId,"1","0");
        }else if(mLiveDetailBean.getStatus() == 2) {
            if(mPresenter!=null)
               mPresenter.saveLiveVedioRecord(LiveConstants.USER_ID,actionId,"1","1");
        }

        // Online type B with a non-empty join url opens that url in a web page; every other case
        // goes to the in-app player.
        if ("B".equals(mLiveDetailBean.getOnlineType()) && !TextUtils.isEmpty(mLiveDetailBean.getJoinUrl())) {
            Bundle bundle = new Bundle();
            bundle.putString("url", mLiveDetailBean.getJoinUrl());
            ARouter.getInstance().build("/app/CustomWebActivity").with(bundle).navigation();
        }else {// 进入音视频

            // The user name, id and phone come from LiveConstants, not from the bean.
            Bundle bundle = new Bundle();
            bundle.putString("user_name",LiveConstants.USER_NAME);
            bundle.putString("user_id",LiveConstants.USER_ID);
            bundle.putString("title",mLiveDetailBean.getLessonName());
            bundle.putString("mobile",LiveConstants.PHONE);

            // Live sessions pass the client token and room id to LiveTutoringActivity; replays
            // pass the video token and video room id to LiveVodActivity under the same keys.
            if(mLiveDetailBean.getStatus() == 1){//直播中
                bundle.putString("room_token",mLiveDetailBean.getClientToken());
                bundle.putString("room_number",mLiveDetailBean.getRoomId());
                Intent intent = new Intent(LiveDetailActivity.this, LiveTutoringActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }else if(mLiveDetailBean.getStatus() ==2){//回放中

                bundle.putString("room_token",mLiveDetailBean.getVideoToken());
                bundle.putString("room_number",mLiveDetailBean.getVideoRoomId());
                Intent intent = new Intent(LiveDetailActivity.this, LiveVodActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);

            }

        }

    }
}
