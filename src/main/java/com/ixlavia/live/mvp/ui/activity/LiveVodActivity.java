/*
 * Plays back a recorded training session. initData reads the room, token and user details, either
 * from separate intent extras or from a parceled LiveStateInfoBean plus LiveConstants, builds
 * document, chat and Q&A tabs, and asks VodSite for the vod object. The VodSite listener callbacks
 * do no UI work themselves: each wraps its result in a Message and posts it to WeakMHandler. The
 * handler dispatches on its own thread to getVodObjectSuccess, onVodInitError or the chat and Q&A
 * fragments. Once the vod id arrives, the player is set up and every fragment gets the id;
 * lifecycle methods forward pause, resume and release to the player.
 */
package com.ixlavia.live.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SizeUtils;
import com.ixlavia.commonres.TabPageIndicator;
import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.commonsdk.util.NumRegexUtils;
import com.ixlavia.live.R;
import com.ixlavia.live.app.LiveConstants;
import com.ixlavia.live.di.component.DaggerLiveVodComponent;
import com.ixlavia.live.mvp.contract.LiveVodContract;
import com.ixlavia.live.mvp.model.bean.LiveStateInfoBean;
import com.ixlavia.live.mvp.model.bean.LiveVodChatBean;
import com.ixlavia.live.mvp.model.bean.LiveVodQaBean;
import com.ixlavia.live.mvp.presenter.LiveVodPresenter;
import com.ixlavia.live.mvp.ui.fragment.LiveVodAnswerFragment;
import com.ixlavia.live.mvp.ui.fragment.LiveVodChatFragment;
import com.ixlavia.live.mvp.ui.fragment.LiveVodDocFragment;
import com.ixlavia.live.utils.LiveOrientationUtils;
import com.ixlavia.live.utils.LiveSimpleVideoCallback;
import com.ixlavia.live.widget.LiveVideoPlayer;
import com.gensee.common.ServiceType;
import com.gensee.entity.ChatMsg;
import com.gensee.entity.InitParam;
import com.gensee.entity.QAMsg;
import com.gensee.entity.VodObject;
import com.gensee.taskret.OnTaskRet;
import com.gensee.vod.VodSite;
import com.gyf.barlibrary.ImmersionBar;
import com.jess.arms.base.AdapterViewPager;
import com.jess.arms.di.component.AppComponent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 回放
 */
@Route(path = "/Live/LiveVodActivity")
public class LiveVodActivity extends BaseActivity<LiveVodPresenter> implements LiveVodContract.View, VodSite.OnVodListener {
    /**
     * The separate room and user keys are read only when EXTRA_DATA holds no bean; mobile and
     * title are read in either case.
     */
    public static final String EXTRA_ROOM_NUMBER = "room_number";
    public static final String EXTRA_ROOM_TOKEN = "room_token";
    public static final String EXTRA_MOBILE = "mobile";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_USER_ID = "user_id";
    public static final String EXTRA_USER_NAME = "user_name";
    public static final String EXTRA_DATA = "data";

    /**
     * Default for extras read with getString, so a missing key leaves an empty string instead of
     * null.
     */
    public static final String EMPTY_PARAMS = "";

    private String mRoomNumber;
    private String mRoomToken;
    private String mMobile;
    private String mTitle;
    private String mStudentId;
    private String mName;

    @BindView(R.id.videoView)
    LiveVideoPlayer videoView;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.tabs)
    TabPageIndicator tabs;
    @BindView(R.id.ll_video_view)
    LinearLayout llVideoView;

    /**
     * Created in initData before initViews, because the chat and Q&A fragments receive it there
     * through setData.
     */
    private VodSite mVodSite;

    private WeakMHandler mHandler;
    private LiveOrientationUtils orientationUtils;

    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Titles pair by index with mFragments: document, chat, then Q&A.
     */
    private String[] tabList = new String[]{"文档", "聊天", "问答"};
    private LiveVodDocFragment mVodDocFragment;
    private LiveVodChatFragment mVodChatFragment;
    private LiveVodAnswerFragment mVodAnswerFragment;

    /**
     * Extras passed this way make initArguments take the room number and token from the bean and
     * the user id and name from LiveConstants, ignoring the separate room and user extras.
     */
    public static void startActivity(Context context, LiveStateInfoBean data) {
        Intent intent = new Intent(context, LiveVodActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable(EXTRA_DATA, data);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerLiveVodComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build().inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.live_activity_vod;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        //状态栏透明和间距处理
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .navigationBarDarkIcon(false)
                .transparentStatusBar()
                .init();

        // Created before initPlayer registers this activity as the vod listener, so every callback
        // finds a handler to post to.
        mHandler = new WeakMHandler(this);

        // Must precede initPlayer, which copies mRoomNumber, mName, mRoomToken and mStudentId into
        // the InitParam.
        initArguments();

        // Must exist before initViews hands it to the fragments and before initPlayer requests the
        // vod object.
        mVodSite = new VodSite(this);
        initViews();

        VodSite.init(this, new OnTaskRet() {
            @Override
            public void onTaskRet(boolean isSuccess, int errorId, String desc) {

            }
        });

        // Runs last because it needs the bound views, the parsed arguments and mVodSite all in
        // place.
        initPlayer();
    }

    @Override
    protected void onDestroy() {
        // The document fragment is unregistered and the player released before super.onDestroy
        // tears down the fragments.
        if (mVodDocFragment != null) {
            mVodDocFragment.unRegister();
        }
        if (videoView != null) {
            videoView.onRelease();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (videoView != null) {
            videoView.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (videoView != null) {
            videoView.onResume();
        }
    }

    @Override
    public boolean useFragment() {
        return true;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String msg) {
        // Shares disPlayGeneralMsg with onVodInitError, so presenter messages and vod errors look
        // the same to the user.
        disPlayGeneralMsg(msg);
    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void onVodObject(String id) {
        // Message.obtain takes from the shared message pool. The vod id travels in obj and is cast
        // back to String in handleMessage.
        Message message = Message.obtain();
        message.what = MSG.MSG_ON_VOD_OBJECT;
        message.obj = id;
        mHandler.sendMessage(message);
    }

    @Override
    public void onVodDetail(VodObject vod) {

    }

    @Override
    public void onChatHistory(String vodId, List<ChatMsg> mHisMsgList, int totalCount, boolean isLastPage) {
        Message message = Message.obtain();
        // One page of chat history is bundled as total count, message list and last-page flag. The
        // handler passes it on only if the chat fragment exists.
        LiveVodChatBean chat = new LiveVodChatBean(totalCount, mHisMsgList, isLastPage);
        message.obj = chat;
        message.what = MSG.MSG_ON_VOD_CHAT;
        mHandler.sendMessage(message);
    }

    @Override
    public void onQaHistory(String vodId, List<QAMsg> mHisMsgList, int totalCount, boolean isLastPage) {
        Message message = Message.obtain();
        // Same bundling as chat, for Q&A history, delivered to the answer fragment.
        LiveVodQaBean qa = new LiveVodQaBean(totalCount, mHisMsgList, isLastPage);
        message.obj = qa;
        message.what = MSG.MSG_ON_VOD_QA;
        mHandler.sendMessage(message);
    }

    @Override
    public void onVodErr(int arg2) {
        Message message = Message.obtain();
        message.what = MSG.MSG_ON_VOD_ERROR;
        // The int is boxed into obj as an Integer, and the handler unboxes it with an (Integer)
        // cast, so obj must not be replaced with another type.
        message.obj = arg2;
        mHandler.sendMessage(message);
    }

    /**
     * 弱引用 Handler，避免内存泄漏的风险
     */
    static class WeakMHandler extends Handler {
        WeakReference<LiveVodActivity> mWeakReference = null;

        public WeakMHandler(LiveVodActivity vodActivity) {
            this.mWeakReference = new WeakReference<LiveVodActivity>(vodActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            LiveVodActivity vodActivity = mWeakReference.get();
            if (null != vodActivity) {
                // Codes not listed in MSG fall through the switch and do nothing.
                switch (msg.what) {
                    case MSG.MSG_ON_VOD_OBJECT:
                        vodActivity.getVodObjectSuccess((String) msg.obj);
                        break;
                    case MSG.MSG_ON_VOD_ERROR:
                        vodActivity.onVodInitError((Integer) msg.obj);
                        break;
                    case MSG.MSG_ON_VOD_CHAT:
                        if (vodActivity.mVodChatFragment != null)
                            vodActivity.mVodChatFragment.notifyAdapter((LiveVodChatBean) msg.obj);
                        break;
                    case MSG.MSG_ON_VOD_QA:
                        if (vodActivity.mVodAnswerFragment != null)
                            vodActivity.mVodAnswerFragment.notifyAdapter((LiveVodQaBean) msg.obj);
                        break;
                }
            }
        }
    }

    /**
     * handler 消息类型
     */
    public interface MSG {
        /**
         * These values are matched only inside this activity's handler, so each must stay
         * distinct.
         */
        int MSG_ON_VOD_OBJECT = 1; // 点播对象
        int MSG_ON_VOD_ERROR = 2; // 错误
        int MSG_ON_VOD_CHAT = 3; // 聊天
        int MSG_ON_VOD_QA = 4;  // 问答
    }

    /**
     * 处理intent数据
     */
    private void initArguments() {
        // With no extras at all, every room and user field stays null.
        Bundle islands = getIntent().getExtras();
        if (islands != null) {
            LiveStateInfoBean data = islands.getParcelable(EXTRA_DATA);
            if (data != null) {
                mStudentId = LiveConstants.USER_ID;
                mName = LiveConstants.USER_NAME;
                // The join URL is split on a fixed site prefix. For example, the prefix followed
                // by "abc123" yields ["", "abc123"], so mRoomNumber becomes "abc123". A URL
                // without the prefix gives a one-element array and mRoomNumber stays null.
                String[] uri = data.getVideoJoinUrl().split("http://vod.example/training/site/v/");
                if (uri.length > 1) {
                    mRoomNumber = uri[1];
                }
                mRoomToken = data.getVideoToken();
            } else {
                mRoomNumber = islands.getString(EXTRA_ROOM_NUMBER, EMPTY_PARAMS);
                mRoomToken = islands.getString(EXTRA_ROOM_TOKEN, EMPTY_PARAMS);
                mStudentId = islands.getString(EXTRA_USER_ID, EMPTY_PARAMS);
                mName = islands.getString(EXTRA_USER_NAME, EMPTY_PARAMS);
            }
            mMobile = islands.getString(EXTRA_MOBILE, EMPTY_PARAMS);
            mTitle = islands.getString(EXTRA_TITLE, EMPTY_PARAMS);
        }
    }

    private void initViews() {
        // With three pages, a limit of 2 keeps every page retained whichever tab is showing, so
        // the chat and Q&A fragments stay alive to take the updates the handler forwards.
        mViewPager.setOffscreenPageLimit(2);
        mVodDocFragment = new LiveVodDocFragment();
        mVodChatFragment = new LiveVodChatFragment();
        // Only the chat and Q&A fragments are given the VodSite; the document fragment is not.
        mVodChatFragment.setData(mVodSite);
        mVodAnswerFragment = new LiveVodAnswerFragment();
        mVodAnswerFragment.setData(mVodSite);

        mFragments.add(mVodDocFragment);
        mFragments.add(mVodChatFragment);
        mFragments.add(mVodAnswerFragment);
        final AdapterViewPager adapter = new AdapterViewPager(getSupportFragmentManager(), mFragments, tabList);
        mViewPager.setAdapter(adapter);
        tabs.setViewPager(mViewPager);
        initTabPageIndicator();
    }

    private void initTabPageIndicator() {
        tabs.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_NOWEIGHT_NOEXPAND_SAME);
        tabs.setDividerColor(android.R.color.transparent);
        tabs.setIndicatorColor(Color.parseColor("#ffffff"));
        tabs.setUnderlineColor(0);
        tabs.setTextColorSelected(Color.parseColor("#ffffff"));
        tabs.setTextColor(Color.parseColor("#707171"));
        // Text size is converted from sp to pixels for the current density, e.g. 14sp at scale 3
        // gives 42px.
        tabs.setTextSize(SizeUtils.sp2px(14));
    }

    private void initPlayer() {
        // The cast holds only while videoView sits in a LinearLayout; changing its parent
        // container type throws ClassCastException here.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) videoView.getLayoutParams();
        // The player takes one third of the display height, e.g. 1920px gives 640px.
        layoutParams.height = getScreenHeight() / 3;
        videoView.setLayoutParams(layoutParams);

        //外部辅助的旋转，帮助全屏
        orientationUtils = new LiveOrientationUtils(this, videoView);
        //初始化不打开外部的旋转
        orientationUtils.setEnable(false);

        //关闭自动旋转
        videoView.setIsTouchWiget(true);
        // Auto-rotation, landscape lock and full-lock are all off, so the only way into landscape
        // is the fullscreen button.
        videoView.setRotateViewAuto(false);
        videoView.setLockLand(false);
        videoView.setShowFullAnimation(false);
        videoView.setNeedLockFull(false);

        // resolveByClick turns the screen before startWindowFullscreen, hiding both the action bar
        // and the status bar.
        videoView.getFullScreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //直接横屏
                orientationUtils.resolveByClick();

                //第一个true是否需要隐藏actionbar，第二个true是否需要隐藏statusbar
                videoView.startWindowFullscreen(LiveVodActivity.this, true, true);
            }
        });
        // Document fragment registration follows fullscreen state: it is unregistered on entering,
        // and on leaving it is registered again after orientationUtils.backToProtVideo runs.
        videoView.setVideoCallback(new LiveSimpleVideoCallback() {
            @Override
            public void onEnterFullscreen(String url, Object... objects) {
                if (mVodDocFragment != null) {
                    mVodDocFragment.unRegister();
                }
            }

            @Override
            public void onQuitFullscreen(String url, Object... objects) {
                if (orientationUtils != null) {
                    orientationUtils.backToProtVideo();
                }
                if (mVodDocFragment != null) {
                    mVodDocFragment.register();
                }
            }

        });
        InitParam initParam = new InitParam();
        initParam.setDomain(LiveConstants.DOMAIN);
        initParam.setNumber(mRoomNumber);// 课堂号
        initParam.setNickName(mName);
        initParam.setJoinPwd(mRoomToken);
        // The user id is set only for a non-empty all-digit id, e.g. "12345" becomes 12345L;
        // anything else leaves the user id unset in InitParam.
        if (!TextUtils.isEmpty(mStudentId) && NumRegexUtils.isNumeric(mStudentId)) {
            initParam.setUserId(Long.parseLong(mStudentId));
        }
        initParam.setServiceType(ServiceType.TRAINING);
        // The listener is attached before getVodObject so the result callback, onVodObject or
        // onVodErr, cannot be missed.
        mVodSite.setVodListener(this);
        mVodSite.getVodObject(initParam);
    }

    private int getScreenHeight() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

    /**
     * 获取 vod 成功
     *
     * @param vodId
     */
    private void getVodObjectSuccess(String vodId) {
        // The player is prepared with the vod id. The chat and Q&A fragments get the same id, and
        // the document fragment is registered only now that the recording is known.
        if (null != videoView)
            videoView.setUp(vodId, false);
        if (mVodChatFragment != null) mVodChatFragment.updateVodId(vodId);
        if (mVodAnswerFragment != null) mVodAnswerFragment.updateVodId(vodId);
        if (mVodDocFragment != null) mVodDocFragment.register();
    }

    /**
     * 错误回调处理
     *
     * @param error
     */
    private void onVodInitError(int error) {
        // Each listed code shows its own message; any other code falls to the generic
        // unknown-error text.
        switch (error) {
            case 14:
                this.disPlayGeneralMsg("播放器初始化失败");
                break;
            case -108:
                this.disPlayGeneralMsg("认证失败");
                break;
            case 17:
                this.disPlayGeneralMsg("播放失败");
                break;
            case 15:
                this.disPlayGeneralMsg("视频不存在");
                break;
            case -105:
                this.disPlayGeneralMsg("视频已过期");
                break;
            case 18:
                this.disPlayGeneralMsg("该视频不支持移动设备播放");
                break;
            case -103:
                this.disPlayGeneralMsg("站点不可用");
                break;
            default:
                this.disPlayGeneralMsg("未知错误");
                break;
        }
    }

}
