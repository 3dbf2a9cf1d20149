/*
 * Runs a live tutoring session: it reads the room and user details from the launching intent,
 * joins the room through a Player, and shows a video area above three tabs (document, chat,
 * questions), with a shared emoji keyboard for the two text tabs. initData creates the Player
 * before building the fragments, because each fragment is handed the same Player instance. Join
 * results and errors come back through mOnPlayListener, which sets mRetryClick and switches the
 * loading layout between loading, content and error. A single editor is shared by the chat and
 * question tabs, so the text typed on each tab is cached on tab switch and restored on return.
 * Rotation resizes the video area between a 4:3 portrait box and full screen height.
 */
package com.ixlavia.live.mvp.ui.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SizeUtils;
import com.ixlavia.commonres.TabPageIndicator;
import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.commonsdk.util.NumRegexUtils;
import com.ixlavia.commonsdk.util.WeakHandlerTool;
import com.ixlavia.live.R;
import com.ixlavia.live.R2;
import com.ixlavia.live.app.LiveConstants;
import com.ixlavia.live.di.component.DaggerLiveTutoringComponent;
import com.ixlavia.live.mvp.contract.LiveTutoringContract;
import com.ixlavia.live.mvp.model.bean.LiveStateInfoBean;
import com.ixlavia.live.mvp.presenter.LiveTutoringPresenter;
import com.ixlavia.live.mvp.ui.adapter.LiveChatEmojiAdapter;
import com.ixlavia.live.mvp.ui.adapter.LiveEmojiPagerAdapter;
import com.ixlavia.live.mvp.ui.dialog.LiveExitDialog;
import com.ixlavia.live.mvp.ui.fragment.LiveAnswerFragment;
import com.ixlavia.live.mvp.ui.fragment.LiveChatFragment;
import com.ixlavia.live.mvp.ui.fragment.LiveDocFragment;
import com.ixlavia.live.mvp.ui.fragment.LiveFragment;
import com.ixlavia.live.utils.LiveOnKeyboardDismissListener;
import com.ixlavia.live.utils.LiveSimplePlayListener;
import com.ixlavia.live.widget.LiveEmoticonsKeyboard;
import com.ixlavia.live.widget.LiveLinearLayout;
import com.gensee.adapter.SelectAvatarInterface;
import com.gensee.chat.gif.SpanResource;
import com.gensee.common.ServiceType;
import com.gensee.entity.InitParam;
import com.gensee.player.OnPlayListener;
import com.gensee.player.Player;
import com.gyf.barlibrary.ImmersionBar;
import com.jess.arms.base.AdapterViewPager;
import com.jess.arms.di.component.AppComponent;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * des:直播辅导
 */

@Route(path = "/Live/LiveTutoringActivity")
public class LiveTutoringActivity extends BaseActivity<LiveTutoringPresenter> implements LiveTutoringContract.View, SelectAvatarInterface {

    @BindView(R2.id.loading)
    LoadingLayout loading;
    @BindView(R2.id.rl_tutoring)
    RelativeLayout rlTutoring;
    /**
     * The three-tab pager. Its page indices must match the order of mFragments and tabList (0
     * document, 1 chat, 2 questions), because the tab listener and sendMessage test those indices
     * directly.
     */
    @BindView(2131427635)
    ViewPager mViewPager;
    @BindView(R2.id.tabs)
    TabPageIndicator tabs;
    @BindView(R2.id.ll_video_view)
    LinearLayout llVideoView;
    @BindView(R2.id.keyboard)
    LiveEmoticonsKeyboard keyboard;
    @BindView(R2.id.tutoring)
    FrameLayout tutoring;
    @BindView(2131427615)
    LiveLinearLayout liveContentView;

    public static final String EXTRA_ROOM_NUMBER = "room_number";
    public static final String EXTRA_ROOM_TOKEN = "room_token";
    public static final String EXTRA_USER_ID = "user_id";
    public static final String EXTRA_USER_NAME = "user_name";
    public static final String EXTRA_MOBILE = "mobile";
    public static final String EXTRA_TITLE = "title";
    public static final String EMPTY_PARAMS = "";

    /**
     * These four fields stay null when the intent has no extras. Otherwise they are filled from
     * either the LiveInfo parcel or the separate EXTRA_* strings.
     */
    private String mRoomNumber;//房间号（服务号)
    private String mRoomToken;//访问密码
    private String mStudentId;//学号
    private String mName;//用户昵称
    private String mTitle;//课程标题

    /**
     * Created once in initPlayer and shared by every fragment. It is left and released in
     * onDestroy.
     */
    private Player player;
    private LiveExitDialog mExitDialog;
    private LiveChatFragment mChatFragment;
    private LiveDocFragment mDocFragment;
    private LiveAnswerFragment mAnswerFragment;
    private String mobile;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Tab titles. Their order matches the fragments added to mFragments in initMView.
     */
    private String[] tabList = {"文档", "聊天", "问答"};
    /**
     * Set in onStop only when a player exists. onStart uses it to undo the stop-time audio and
     * video calls just once.
     */
    private boolean mBackground = false;

    /**
     * Set only when onJoin reports a join the code accepts. Until then, Back closes the activity
     * immediately instead of asking for confirmation.
     */
    private boolean mJoinSuccess = false;

    /**
     * 0 means the retry button does nothing. The error branches set 1 or 2, and the retry click
     * resets it to 0 after acting, so each error state handles one click.
     */
    private int mRetryClick;// 重试点击状态 1为退出  2为重试加入

    /**
     * Number of emojis per page in the emoji pager. It is used both for the page count and for
     * each page's start index.
     */
    public static final int COUNT_PER_PAGER = 36;
    public final static String EDITOR_CHAT = "editor_chat";
    public final static String EDITOR_ANSWER = "editor_answer";
    /**
     * Holds unsent editor text per tab, keyed by EDITOR_CHAT or EDITOR_ANSWER. Before a tab's
     * first visit get returns null, and the update methods treat that as empty.
     */
    private Map<String, String> mTempEditorCache = new HashMap<>();
    /**
     * The tab that was showing before the latest page change. Its editor text is saved under that
     * tab's key.
     */
    private int mLastPosition = 0;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the dependency component with this activity as the view and injects the presenter
        // into it.
        DaggerLiveTutoringComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.live_activity_tutoring;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // Sets a transparent status bar with light icons before any content setup.
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .navigationBarDarkIcon(false)
                .transparentStatusBar()
                .init();
        //获取呗传入的参数
        initArguments();
        // The retry button acts on the mRetryClick value left by the last error. With 1 it closes
        // the screen, with 2 it joins again through connect, and with 0 it only resets.
        loading.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mRetryClick == 1) {
                    finish();
                } else if (mRetryClick == 2) {
                    connect();
                }
                mRetryClick = 0;
            }
        });
        //初始化直播信息
        initPlayer();
        //初始化视图，并加载文档
        initMView();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String msg) {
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
    public boolean useFragment() {
        return true;
    }

    /**
     * 从后台返回时重新设置音视频
     */
    @Override
    protected void onStart() {
        super.onStart();
        // Runs only after an onStop that had a player. The false arguments reverse the true passed
        // in onStop.
        if (mBackground) {
            mBackground = false;
            if (player != null) {
                player.videoSet(false);
                player.audioSet(false);
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // On every stop the player gets true for both video and audio, and mBackground records
        // that onStart must reverse this.
        if (player != null) {
            mBackground = true;
            player.videoSet(true);
            player.audioSet(true);
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the document fragment first, then leaves and releases the player, all before
        // super.onDestroy tears down the activity.
        if (null != mDocFragment) {
            mDocFragment.release();
        }
        if (null != player) {
            player.leave();
            player.release(this);
        }
        super.onDestroy();

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape switches to the full-height video layout. Every other orientation restores the
        // portrait layout.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            enterFullScreen();
        } else {
            exitFullScreen();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Before a join succeeds, Back finishes at once with no dialog.
            if (!mJoinSuccess) {
                finish();
                return true;
            }
            // In full screen, Back forces sensor portrait instead of exiting. A second Back then
            // reaches the exit dialog.
            if (isAllScreen()) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
            } else {
                showExitLiveDialog();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void selectAvatar(String key, Drawable value) {
        // Called with the key of a tapped emoji. The key is turned into an image span and inserted
        // at the cursor of the shared editor, so the emoji appears inline rather than as raw text.
        keyboard.getEditor().getText().insert(keyboard.getEditor().getSelectionStart(), com.gensee.chat.gif.SpanResource.convetToSpan(key, this));
    }


    private boolean isAllScreen() {
        // Any requested orientation other than the two portrait constants counts as full screen,
        // and that includes the unspecified default.
        int orientation = getRequestedOrientation();
        return orientation != ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT && orientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    private void showExitLiveDialog() {
        // The dialog is built lazily once and reused. Confirming it finishes the activity.
        if (null == mExitDialog) {
            mExitDialog = new LiveExitDialog(this);
            mExitDialog.setOnDialogConfirmListener(new LiveExitDialog.OnDialogConfirmListener() {
                @Override
                public void onConfirm() {
                    finish();
                }
            });
        }
        // Prevents a second show when Back is pressed while the dialog is already open.
        if (!mExitDialog.isShowing()) {
            mExitDialog.show();
        }
    }

    private void initArguments() {
        Bundle arguments = getIntent().getExtras();
        if (null != arguments) {
            // A LiveInfo parcel takes priority. In that case the student id and name come from
            // LiveConstants, not from the intent extras.
            LiveStateInfoBean dataBean = arguments.getParcelable("LiveInfo");
            mStudentId = LiveConstants.USER_ID;
            mName = LiveConstants.USER_NAME;
            if (null != dataBean) {
                // The room number is whatever follows a fixed URL prefix in the join URL. For
                // example, prefix + "abc" splits into ["", "abc"] and gives "abc". If the URL
                // lacks the prefix, the split has one element and mRoomNumber stays null.
                String[] split = dataBean.getStudentJoinUrl().split("http://webcast.example/training/site/s/");
                if (split.length > 1) {
                    mRoomNumber = split[1];
                }
                mRoomToken = dataBean.getStudentToken();
            } else {
                // Without a parcel, each missing extra defaults to EMPTY_PARAMS.
                mRoomNumber = arguments.getString(EXTRA_ROOM_NUMBER, EMPTY_PARAMS);
                mRoomToken = arguments.getString(EXTRA_ROOM_TOKEN, EMPTY_PARAMS);
                mStudentId = arguments.getString(EXTRA_USER_ID, EMPTY_PARAMS);
                mName = arguments.getString(EXTRA_USER_NAME, EMPTY_PARAMS);
            }
            // The phone number and title are read from extras on both paths.
            mobile = arguments.getString(EXTRA_MOBILE, EMPTY_PARAMS);
            mTitle = arguments.getString(EXTRA_TITLE, EMPTY_PARAMS);
        }
    }


    private void initPlayer() {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rlTutoring.getLayoutParams();
        // Sizes the video area to 4:3 from the screen width. For example, a width of 1080 px gives
        // 1080 × 0.75 = 810 px.
        params.height = (int) ((float) getScreenWidth() * 0.75f);
        rlTutoring.setLayoutParams(params);

        // The player must exist before initMView, which hands it to every fragment. The join
        // starts here, before those fragments are attached.
        player = new Player();
        connect();//加入直播
    }

    private void initMView() {
        initKeyboard();

        // With three pages, a limit of 2 keeps all three fragments alive from any tab, so chat and
        // question history survive tab switches.
        mViewPager.setOffscreenPageLimit(2);
        mDocFragment = new LiveDocFragment();
        mDocFragment.setData(player);
        mChatFragment = new LiveChatFragment();
        mChatFragment.setData(player);
        mAnswerFragment = new LiveAnswerFragment();
        mAnswerFragment.setData(player);
        mFragments.add(mDocFragment);
        mFragments.add(mChatFragment);
        mFragments.add(mAnswerFragment);

        // The adapter receives the fragment list and titles in the same order, and the indicator
        // then binds to the pager.
        AdapterViewPager pagerAdapter = new AdapterViewPager(getSupportFragmentManager(), mFragments, tabList);
        mViewPager.setAdapter(pagerAdapter);
        tabs.setViewPager(mViewPager);
        initTabPageIndicator();

        LiveFragment fragment = new LiveFragment();
        Bundle bundle = getIntent().getExtras();
        // The title is forwarded to the video fragment only when the intent carries it.
        if (null != bundle && bundle.containsKey(EXTRA_TITLE)) {
            Bundle arguments = new Bundle();
            arguments.putString(EXTRA_TITLE, getIntent().getExtras().getString(EXTRA_TITLE));
            fragment.setArguments(arguments);
        }
        fragment.setPlayer(player);
        // Puts the video fragment into the tutoring container, replacing anything already there.
        getSupportFragmentManager().beginTransaction().replace(R.id.tutoring, fragment).commit();

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                //切换时记录编写框内容
                if (mLastPosition == 1) {
                    // Saves the editor text of the tab being left. Leaving the document tab saves
                    // nothing, since its editor is hidden.
                    mTempEditorCache.put(EDITOR_CHAT, !TextUtils.isEmpty(keyboard.getEditor().getText().toString()) ? keyboard.getEditor().getText().toString() : "");
                } else if (mLastPosition == 2) {
                    mTempEditorCache.put(EDITOR_ANSWER, !TextUtils.isEmpty(keyboard.getEditor().getText().toString()) ? keyboard.getEditor().getText().toString() : "");
                }

                mLastPosition = position;

                // The document tab hides the editor. The chat tab restores its cached text and
                // shows the emoji button. The questions tab restores its text and hides the emoji
                // button.
                if (position == 0) {
                    keyboard.getEditorLayout().setVisibility(View.GONE);
                } else {
                    if (position == 1) {
                        keyboard.getEditor().setHint("输入聊天内容");
                        // Chat text is restored through updateChatEditor so that emoji keys show
                        // again as image spans.
                        updateChatEditor(mTempEditorCache.get(EDITOR_CHAT));
                        keyboard.getBtnEmoji().setVisibility(View.VISIBLE);
                    } else {
                        keyboard.getEditor().setHint("有问题及时问老师");
                        updateAnswerEditor(mTempEditorCache.get(EDITOR_ANSWER));
                        keyboard.getBtnEmoji().setVisibility(View.GONE);
                    }
                    keyboard.getEditorLayout().setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The send button sends the trimmed editor text to whichever tab is current.
        keyboard.getBtnSend().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String edtString = keyboard.getEditor().getText().toString();
                sendMessage(edtString.trim());
            }
        });

        liveContentView.setOnKeyboardDismissListener(new LiveOnKeyboardDismissListener() {
            @Override
            public boolean onDismiss() {
                // Returns true only when it closed an open emoji or input keyboard.
                if (null != keyboard && keyboard.isKeyboardShow()) {
                    keyboard.reset();
                    return true;
                }
                return false;
            }
        });
    }

    private void updateChatEditor(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            // Converts emoji keys in the cached text back to spans, then puts the cursor at the
            // end. For example, a 5-character message leaves the selection at 5.
            keyboard.getEditor().setText(com.gensee.chat.gif.SpanResource.convetToSpan(msg, this));
            keyboard.getEditor().setSelection(msg.length());
        } else {
            keyboard.getEditor().setText("");
        }
    }

    private void updateAnswerEditor(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            // Questions keep plain text with no emoji conversion, and the cursor goes to the end.
            keyboard.getEditor().setText(msg);
            keyboard.getEditor().setSelection(msg.length());
        } else {
            keyboard.getEditor().setText("");
        }
    }

    private void sendMessage(String msg) {
        int currentItem = mViewPager.getCurrentItem();
        // The message goes to the fragment of the current tab, and that tab's cache entry is
        // cleared so the sent text is not restored later. On the document tab nothing is sent.
        if (currentItem == 1) {
            mTempEditorCache.put(EDITOR_CHAT, "");
            if (mChatFragment != null) {
                mChatFragment.sendMessage(msg);
            }
        } else if (currentItem == 2) {
            mTempEditorCache.put(EDITOR_ANSWER, "");
            if (mAnswerFragment != null) {
                mAnswerFragment.sendMessage(msg);
            }
        }
        // The editor is cleared and the keyboard reset after every send attempt, whichever tab is
        // showing.
        keyboard.getEditor().setText("");
        keyboard.reset();
    }

    private void initTabPageIndicator() {
        // Styles the tab strip: white indicator and selected text, grey unselected text, no
        // divider or underline, and 14 sp text converted to pixels.
        tabs.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_NOWEIGHT_NOEXPAND_SAME);
        tabs.setDividerColor(android.R.color.transparent);
        tabs.setIndicatorColor(Color.parseColor("#ffffff"));
        tabs.setUnderlineColor(Color.TRANSPARENT);
        tabs.setTextColorSelected(Color.parseColor("#ffffff"));
        tabs.setTextColor(Color.parseColor("#707171"));
        tabs.setTextSize(SizeUtils.sp2px(14));
    }


    /**
     * Shows the loading state and joins with parameters rebuilt from the current fields. The retry
     * button calls this again for another join attempt.
     */
    private void connect() {
        loading.showLoading();
        InitParam param = getParam();
        player.join(this, param, mOnPlayListener);
    }

    private OnPlayListener mOnPlayListener = new LiveSimplePlayListener() {
        /**
         * 加入直播间的结果回调
         */
        @Override
        public void onJoin(int result) {
            // Result 6 marks the join as successful and reveals the content. 7 keeps the loading
            // view. 16 and 11 show errors whose button closes the screen. Any other value shows an
            // error whose button reconnects.
            if (result == 6) {
                mJoinSuccess = true;
                // mJoinSuccess is set directly, but the layout change is posted through the shared
                // weak handler.
                WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        loading.showContent();
                    }
                });
            } else if (result == 7) {
                WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        loading.showLoading();
                    }
                });
            } else if (result == 16) {
                WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        // Retry state 1 makes the button finish the activity. It is set inside the
                        // posted task, just before the error is shown.
                        mRetryClick = 1;
                        loading.setErrorText("您已经在其他设备上观看直播！无法重新进入");
                        loading.setRetryText("退出直播");
                        loading.setErrorImage(R.mipmap.empty);
                        loading.showError();
                    }
                });
            } else if (result == 11) {
                WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        mRetryClick = 1;
                        loading.setErrorText("直播还没开始呢！请稍后再来");
                        loading.setRetryText("退出直播");
                        loading.setErrorImage(R.mipmap.empty);
                        loading.showError();
                    }
                });
            } else {
                // Every other result sets retry state 2 and the error image, so the button calls
                // connect again.
                WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        mRetryClick = 2;
                        loading.setErrorText("直播连接失败");
                        loading.setRetryText("重新连接");
                        loading.setErrorImage(R.mipmap.error);
                        loading.showError();
                    }
                });
            }
        }

        @Override
        public void onLeave(int reason) {
            // Reasons 1 through 5 each pick a message. Any other reason passes an empty string to
            // toastMsg.
            String leaveReason = "";
            switch (reason) {
                case 3:
                    leaveReason = "连接超时，您已经退出直播间";
                    break;
                case 2:
                    leaveReason = "您已被踢出直播间";
                    break;
                case 4:
                    leaveReason = "直播已经停止";
                    break;
                case 1:
                    leaveReason = "您已经退出直播间";
                    break;
                case 5:
                    leaveReason = "您已退出直播间，请检查网络、直播间等状态";
                    break;
            }
            // toastMsg posts the message through the handler instead of showing it inside this
            // callback.
            toastMsg(leaveReason);
        }

        @Override
        public void onErr(final int err) {
            // Applies the same 16, 11 and other mapping as onJoin, then shows the error once after
            // whichever branch ran.
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (err == 16) {
                        mRetryClick = 1;
                        loading.setErrorText("您已经在其他设备上观看直播！无法重新进入");
                        loading.setRetryText("退出直播");
                        loading.setErrorImage(R.mipmap.empty);
                    } else if (err == 11) {
                        mRetryClick = 1;
                        loading.setErrorText("直播还没开始呢！请稍后再来");
                        loading.setRetryText("退出直播");
                        loading.setErrorImage(R.mipmap.empty);
                    } else {
                        mRetryClick = 2;
                        loading.setErrorText("直播连接失败");
                        loading.setRetryText("重新连接");
                        loading.setErrorImage(R.mipmap.error);
                    }
                    loading.showError();
                }
            });
        }

        @Override
        public void onReconnecting() {
            toastMsg("正在重连......");
        }
    };

    private int getScreenWidth() {
        // Reads the default display's current metrics, so the result changes with rotation.
        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        return metric.widthPixels;
    }

    private int getScreenHeight() {
        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        return metric.heightPixels;
    }


    private InitParam getParam() {
        InitParam initParam = new InitParam();
        initParam.setDomain("webcast.example");
        initParam.setNumber(mRoomNumber);
        initParam.setNickName(mName);
        initParam.setJoinPwd(mRoomToken);
        // The user id is set only for a non-empty numeric student id. Otherwise it is left unset,
        // while the nickname, room number and password may be null.
        if (!TextUtils.isEmpty(mStudentId) && NumRegexUtils.isNumeric(mStudentId)) {
            initParam.setUserId(Long.parseLong(mStudentId));
        }
        initParam.setServiceType(ServiceType.TRAINING);
        return initParam;
    }

    private void initKeyboard() {
        // The expression resources must be initialised before the emoji view, which reads the
        // emoji map, is built.
        com.ixlavia.live.utils.LiveExpressionResource.initExpressionResource(this);
        keyboard.addFuncView(getEmoticonsView());
    }

    protected View getEmoticonsView() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.live_expression, null);
        // This local pager is the emoji pager inside the inflated layout. It shadows the tab pager
        // field.
        ViewPager mViewPager = contentView.findViewById(R.id.viewpager);
        final LinearLayout lyPageIndex = contentView.findViewById(R.id.chatexpressaddimg);
        // The page count is the number of emoji keys divided by 36, rounded up. For example, 100
        // emojis gives 100 / 36 = 2 with remainder 28, so 3 pages, while 72 emojis gives exactly
        // 2. With 0 emojis no pages or dots are created.
        int count = SpanResource.getBrowMap(this).keySet().toArray().length;
        final int pageCount;
        if (count % COUNT_PER_PAGER == 0) {
            pageCount = count / COUNT_PER_PAGER;
        } else {
            pageCount = count / COUNT_PER_PAGER + 1;
        }
        List<View> views = new ArrayList<>();
        View gridView;
        // Each page gets its own grid and one dot in the index row. Only the first dot starts
        // highlighted.
        for (int i = 0; i < pageCount; i++) {
            gridView = LayoutInflater.from(this).inflate(R.layout.live_chat_expression, null);
            ImageView item = new ImageView(this);
            if (i == 0) {
                item.setBackgroundResource(R.mipmap.live_chat_viewpage_fource);
            } else {
                item.setBackgroundResource(R.mipmap.live_chat_viewpage_unfource);
            }
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 10, 10, 10);
            item.setLayoutParams(params);
            lyPageIndex.addView(item);

            // The page's emoji range is passed as a start index and the page's emoji count,
            // COUNT_PER_PAGER; the first page gets 0 and 36, the second 36 and 36.
            int startIndex = (i % pageCount) * COUNT_PER_PAGER;
            LiveChatEmojiAdapter adapter = new LiveChatEmojiAdapter(this, this, startIndex, COUNT_PER_PAGER);
            GridView gv = gridView.findViewById(R.id.allexpressionGrid);
            gv.setAdapter(adapter);
            views.add(gridView);
        }
        LiveEmojiPagerAdapter adapter = new LiveEmojiPagerAdapter(views);
        mViewPager.setVisibility(View.VISIBLE);
        mViewPager.setAdapter(adapter);
        mViewPager.setCurrentItem(0);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Highlights the dot whose index matches the selected page and dims all others.
                for (int i = 0; i < lyPageIndex.getChildCount(); i++) {
                    ImageView item = (ImageView) lyPageIndex.getChildAt(i);
                    if (i == (position) % pageCount) {
                        item.setBackgroundResource(R.mipmap.live_chat_viewpage_fource);
                    } else {
                        item.setBackgroundResource(R.mipmap.live_chat_viewpage_unfource);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Hides the editor here because the pager starts on the document tab, and onPageSelected
        // is not called for that first page.
        keyboard.getEditorLayout().setVisibility(View.GONE);
        return contentView;
    }

    /**
     * 横屏
     */
    private void enterFullScreen() {
        // Full screen hides the editor and the tab area, then stretches the video area to the
        // current screen height.
        keyboard.getEditor().setVisibility(View.GONE);
        llVideoView.setVisibility(View.GONE);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rlTutoring.getLayoutParams();
        params.height = getScreenHeight();
        rlTutoring.setLayoutParams(params);
    }

    /**
     * 竖屏
     */
    private void exitFullScreen() {
        keyboard.getEditor().setVisibility(View.VISIBLE);
        llVideoView.setVisibility(View.VISIBLE);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rlTutoring.getLayoutParams();
        // Restores the 4:3 height using the width measured after the rotation.
        params.height = (int) ((float) getScreenWidth() * 0.75f);
        rlTutoring.setLayoutParams(params);
    }

    private void toastMsg(final String msg) {
        // Posts the message through the shared weak handler, so callbacks from the player can use
        // it.
        WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
            @Override
            public void run() {
                disPlayGeneralMsg(msg);
            }
        });
    }

}
