/*
 * Shows one post with its comments: the post id and group bean come from the intent, a header
 * (title, author, avatar, time and a web view for the body) sits above a paged comment list, and
 * an emoticon keyboard at the bottom holds the reply editor and a digg button. getData asks the
 * presenter for page mCurrentPage, and the presenter answers through addData or getDataError. In
 * addData, page 1 replaces the list and refills the header, while later pages append. Reply and
 * digg actions also go through the presenter. On success, a reply reloads page 1, and a digg
 * change flips mSnsPostInfoBean's digg flag and the button icon. initKeyboard and initHeader must
 * run before the first getData, because the callbacks use the adapter, the header views and
 * mDiggMenu.
 */
package com.ixlavia.community.mvp.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixlavia.commonres.CustomWebView;
import com.ixlavia.commonres.DividerLine;
import com.ixlavia.commonres.statistics.StatisticsTool;
import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.community.R;
import com.ixlavia.community.R2;
import com.ixlavia.community.app.SnsUser;
import com.ixlavia.community.di.component.DaggerSnsPostDetailComponent;
import com.ixlavia.community.di.module.SnsPostDetailModule;
import com.ixlavia.community.mvp.contract.SnsPostDetailContract;
import com.ixlavia.community.mvp.model.bean.SnsGroupBean;
import com.ixlavia.community.mvp.model.bean.SnsMemberBean;
import com.ixlavia.community.mvp.model.bean.SnsPostCommentBean;
import com.ixlavia.community.mvp.model.bean.SnsPostDataBean;
import com.ixlavia.community.mvp.model.bean.SnsPostInfoBean;
import com.ixlavia.community.mvp.presenter.SnsPostDetailPresenter;
import com.ixlavia.community.mvp.ui.adapter.SnsPostCommentAdapter;
import com.ixlavia.community.utils.SnsContentUtils;
import com.ixlavia.community.utils.SnsTimeUtils;
import com.ixlavia.community.utils.SnsUtils;
import com.ixlavia.community.widget.CommentDialog;
import com.ixlavia.community.widget.ListFaceView;
import com.ixlavia.community.widget.keyboard.EmoticonsKeyboard;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import ezy.ui.layout.LoadingLayout;

import java.util.Arrays;
import java.util.List;

/**
 * 描述：帖子详情页面
 */
public class SnsPostDetailActivity extends BaseActivity<SnsPostDetailPresenter> implements SnsPostDetailContract.View {
    @BindView(R2.id.titlebar)
    CommonTitleBar mTitleBar;
    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.keyboard)
    EmoticonsKeyboard mKeyboard;
    @BindView(R2.id.loadingLayout)
    LoadingLayout mLoadingLayout;

    /**
     * Page the next getData call requests. It starts at 1, rises by one after every non-null
     * addData, and goes back to 1 on retry and after a successful reply, so that response replaces
     * the list instead of appending to it.
     */
    private int mCurrentPage = 1;
    /**
     * Comment picked through the reply menu; reply() sets it and it stays set for later sends.
     */
    private SnsPostCommentBean mPostCommentBean;
    private SnsGroupBean mSnsGroupBean;
    private SnsPostCommentAdapter mSnsCommentAdapter;
    private ImageLoader mImageLoader;

    private ListFaceView mListFaceView;
    private View mHeader;
    private ImageView mAvatar;
    private TextView mUserName;
    private TextView mPostTitle;
    private TextView mPostTime;
    private TextView mPostTag;

    /**
     * Renders the post body as HTML inside the header; destroyed in onDestroy.
     */
    private CustomWebView x5WebView;

    /**
     * Digg toggle placed in the keyboard's extend menu; updateDiggList swaps its icon after each
     * change to the post's digg flag.
     */
    private ImageButton mDiggMenu;

    private String postId;

    public static final String EXTRA_POST_ID = "postId";
    public static final String EXTRA_GROUP_BEAN = "groupBean";

    /**
     * Null until a page-1 response carries info; the digg click returns early while it is null.
     */
    private SnsPostInfoBean mSnsPostInfoBean;//帖子头部信息

    /**
     * Starts this screen with the post id and group bean stored under the extra keys that initData
     * reads back; the group bean is read there with getParcelableExtra.
     */
    public static void startActivity(Context context, String postId, SnsGroupBean groupBean){
        Intent intent = new Intent();
        intent.setClass(context, SnsPostDetailActivity.class);
        intent.putExtra(EXTRA_POST_ID, postId);
        intent.putExtra(EXTRA_GROUP_BEAN, groupBean);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component from the app component and a module wrapping this view, then
        // injects the presenter into mPresenter.
        DaggerSnsPostDetailComponent
                .builder()
                .appComponent(appComponent)
                .snsPostDetailModule(new SnsPostDetailModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.sns_activity_sns_post_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Extras and the image loader are set first because getData sends postId and getAdapter
        // passes mImageLoader to the comment adapter.
        postId = getIntent().getStringExtra(EXTRA_POST_ID);
        mSnsGroupBean = getIntent().getParcelableExtra(EXTRA_GROUP_BEAN);
        mImageLoader = ArmsUtils.obtainAppComponentFromContext(SnsPostDetailActivity.this).imageLoader();

        // Runs before initHeader and getData so mDiggMenu exists when updateHeader calls
        // updateDiggList.
        initKeyboard();
        mTitleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                    finish();
                }
            }
        });
        mLoadingLayout.setErrorText(getResources().getString(R.string.api_error));
        mLoadingLayout.setRetryText(getResources().getString(R.string.error_text));
        // Retry shows the spinner and starts over from page 1, so the response replaces whatever
        // the list held.
        mLoadingLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoadingLayout.showLoading();
                mCurrentPage = 1;
                getData();
            }
        });
        // The adapter and recycler view are wired here, before the first request, since addData
        // writes into mSnsCommentAdapter directly.
        initHeader();
        getData();
    }

    protected void initHeader() {
        // Inflated without a parent and kept hidden until the first page-1 response, when addData
        // shows it.
        mHeader = LayoutInflater.from(this).inflate(R.layout.sns_include_post_detail_header, null);
        mPostTitle = (TextView) mHeader.findViewById(R.id.tv_post_title);
        mAvatar = (ImageView) mHeader.findViewById(R.id.img_post_user_header);
        mAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
            }
        });
        mUserName = (TextView) mHeader.findViewById(R.id.tv_post_user_name);
        mPostTime = (TextView) mHeader.findViewById(R.id.tv_post_time);
        mPostTag = (TextView) mHeader.findViewById(R.id.tv_tag);
        x5WebView = (CustomWebView) mHeader.findViewById(R.id.x5WebView);
        mHeader.setVisibility(View.GONE);
        // Settings are applied before any content is loaded; updateHeader loads the body later.
        initWebSettings();
        // The first call to getAdapter creates the adapter, which needs the mImageLoader set in
        // initData.
        getAdapter().addHeaderView(mHeader);

        DividerLine dividerLine = new DividerLine(1);
        dividerLine.setSize(1);
        dividerLine.setColor(0xffDDDDDD);
        mRecyclerView.addItemDecoration(dividerLine);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(getAdapter());
    }

    private void getData() {
        // If injection left no presenter, no request is made and the loading state stays as it
        // was.
        if (mPresenter != null) {
            mPresenter.getPostComment(postId, mCurrentPage);
        }
    }

    private void initWebSettings() {
        CustomerWebChromeClient client = new CustomerWebChromeClient();
        x5WebView.setWebChromeClient(client);
        // Returning true consumes long presses, so the web view's own long-press handling does not
        // run.
        x5WebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                return true;
            }
        });

        x5WebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        // Scripts are off and file URLs may not reach other files or origins, while DOM storage
        // and local file access stay on.
        x5WebView.getSettings().setJavaScriptEnabled(false);
        x5WebView.getSettings().setDomStorageEnabled(true);
        x5WebView.getSettings().setAllowFileAccess(true);
        x5WebView.getSettings().setUseWideViewPort(true);
        x5WebView.getSettings().setLoadWithOverviewMode(true);
        x5WebView.getSettings().setDefaultTextEncodingName("UTF-8");
        // Network images start blocked so the text lays out first; CustomerWebChromeClient
        // unblocks them when loading reaches 100.
        x5WebView.getSettings().setBlockNetworkImage(true);
        x5WebView.getSettings().setAllowFileAccessFromFileURLs(false);
        x5WebView.getSettings().setAllowUniversalAccessFromFileURLs(false);

    }

    /**
     * Creates the adapter once and reuses it; the first call wires the row click to the comment
     * menu and the load-more trigger to getData.
     */
    private SnsPostCommentAdapter getAdapter() {
        if (mSnsCommentAdapter == null) {
            mSnsCommentAdapter = new SnsPostCommentAdapter(this, mImageLoader);
            mSnsCommentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // showMenuDialog ignores a null item.
                    showMenuDialog(mSnsCommentAdapter.getItem(position));
                }
            });
            mSnsCommentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                }
            });
            mSnsCommentAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    // Requests mCurrentPage, which addData has already moved past the last loaded
                    // page.
                    getData();
                }
            }, mRecyclerView);
        }
        return mSnsCommentAdapter;
    }

    @Override
    public void showMessage(@NonNull String message) {
        disPlayGeneralMsg(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {

    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    private void initKeyboard() {
        mListFaceView = new ListFaceView(SnsPostDetailActivity.this);
        mListFaceView.initSmileView(mKeyboard.getEditor());
        mKeyboard.addFuncView(mListFaceView);
        mKeyboard.getBtnSend().setOnClickListener(new View.OnClickListener() {//发送按钮
            @Override
            public void onClick(View v) {
                // The editor text is trimmed, so whitespace-only input becomes empty and
                // sendComment drops it.
                sendComment(mKeyboard.getEditor().getText().toString().trim());
            }
        });
        mDiggMenu = new ImageButton(SnsPostDetailActivity.this);
        mDiggMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a logged-in user can toggle; otherwise the click does nothing here.
                if (SnsUtils.isLogin(SnsPostDetailActivity.this)){
                    if (mPresenter == null || mSnsPostInfoBean == null){
                        return;
                    }
                    // A flag of 1 means the post is already dugg, so the click cancels; any other
                    // value adds a digg.
                    if (mSnsPostInfoBean.getIs_digg() == 1) {
                        mPresenter.cancelPostDigg(postId); //取消点赞
                    } else {
                        mPresenter.addPostDigg(postId); //点赞
                    }
                }
            }
        });
        mKeyboard.addExtendMenu(mDiggMenu);
    }

    @Override
    protected void onDestroy() {
        // The web view is destroyed before the base class tears down the activity.
        if (x5WebView != null) {
            x5WebView.destroy();
        }
        super.onDestroy();
    }

    private void showMenuDialog(final SnsPostCommentBean comment){
        if (comment == null){
            return;
        }
        final CommentDialog dialog = new CommentDialog(this);
        dialog.setMenu(Arrays.asList(CommentDialog.Menu.REPLY,
                CommentDialog.Menu.COPY,
                CommentDialog.Menu.CANCEL));
        dialog.setOnMenuItemClickListener(new CommentDialog.OnMenuItemClickListener<CommentDialog.Menu>() {
            @Override
            public void onItemClick(CommentDialog.Menu item) {
                // Menu actions run only for a logged-in user, but the dialog is dismissed in every
                // case.
                if (SnsUser.getInstance().isLogin()){
                    switch (item){
                        case REPLY:
                            //回复
                            reply(comment);
                            break;
                        case COPY:
                            ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                            // Copies the comment text as plain text with no label.
                            android.content.ClipData clipData = ClipData.newPlainText(null, comment.getComment());
                            clipboardManager.setPrimaryClip(clipData);
                            disPlayGeneralMsg("文本内容已经复制到系统剪切板");
                            break;
                        case CANCEL:
                            break;
                    }
                }
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    protected void reply(SnsPostCommentBean comment) {
        // A comment without a name is not addressed, so nothing changes and the keyboard stays
        // closed.
        if (TextUtils.isEmpty(comment.getName()))
            return;
        this.mPostCommentBean = comment;
        String name = mPostCommentBean.getName();
        String hint = "回复@" + name + "：";
        SpannableStringBuilder style = new SpannableStringBuilder(hint);
        // Colors the hint black from index 2, the '@', for name.length() characters.
        style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.black)), 2, name.length() + 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        mKeyboard.getEditor().setText(style);
        // Moves the cursor after the prefix so typed text follows it.
        mKeyboard.getEditor().setSelection(mKeyboard.getEditor().length());
        mKeyboard.popSoftKeyBoard();
    }

    @Override
    public void addData(SnsPostDataBean bean) {
        if (bean != null) {
            // Page 1 replaces the list; only that response is used to refresh the header.
            if (mCurrentPage == 1) {
                mSnsCommentAdapter.setNewData(bean.getCommentList());
                if (bean.getInfo() != null) {
                    mSnsPostInfoBean = bean.getInfo();
                    updateHeader();
                }
                // The first successful load reveals the header and enables the editor hint; later
                // loads skip this.
                if (mHeader.getVisibility() == View.GONE) {
                    mHeader.setVisibility(View.VISIBLE);
                    mKeyboard.getEditorHint().setEnabled(true);
                }
            } else {
                // Later pages append to the rows already shown.
                mSnsCommentAdapter.addData(bean.getCommentList());
            }

            // Load-more ends when the loaded count reaches the server total or a page comes back
            // empty. For example, total 25 with 25 items loaded ends it, while 20 loaded keeps it open.
            if (bean.getTotal() <= mSnsCommentAdapter.getData().size()
                    || bean.getCommentList() == null || bean.getCommentList().isEmpty()) {
                mSnsCommentAdapter.loadMoreEnd();
            } else {
                mSnsCommentAdapter.loadMoreComplete();
            }

            // Advanced after every non-null response, including one that ended load-more.
            mCurrentPage++;
            // Leaves the spinner state that a retry set with showLoading.
            mLoadingLayout.showContent();
            StatisticsTool tool = new StatisticsTool();
            // Skipped until a page-1 response has carried info.
            if (mSnsPostInfoBean != null) {
                tool.addData(this, SnsUser.getInstance().getSnsNewUserBean().getName(), mSnsPostInfoBean.getClassId(), "参与答疑", "", "C018", SnsUser.getInstance().getStudentId(), mSnsPostInfoBean.getClassId());
            }
        }
    }

    @Override
    public void addGroupFollow(List<SnsMemberBean> snsMemberBeans, int count) {

    }

    @Override
    public void getDataError() {
        // Errors switch the layout back to its content. On a page past 1, the load-more footer is
        // marked failed, and mCurrentPage is left unchanged so the next attempt asks for the same
        // page.
        mLoadingLayout.showContent();
        if (mCurrentPage > 1) {
            mSnsCommentAdapter.loadMoreFail();
        }
    }

    @Override
    public void getGroupFollowError() {

    }

    @Override
    public void addPostDiggSuccess() {
        disPlayFailMsg("点赞成功");
        // Marks the post as dugg, refreshes the icon, then records a statistics event for the
        // interaction.
        mSnsPostInfoBean.setIs_digg(1);
        updateDiggList();

        StatisticsTool tool = new StatisticsTool();
        tool.addData(this, SnsUser.getInstance().getSnsNewUserBean().getName(), mSnsPostInfoBean.getClassId(), "社区互动次数", "", "C012", SnsUser.getInstance().getStudentId(), mSnsPostInfoBean.getClassId());
    }

    @Override
    public void addPostDiggError() {
        disPlayFailMsg("点赞失败");
    }

    @Override
    public void cancelPostDiggSuccess() {
        disPlayFailMsg("取消点赞成功");
        // 2 marks the post as not dugg; updateDiggList treats any value other than 1 the same way.
        mSnsPostInfoBean.setIs_digg(2);
        updateDiggList();
    }

    @Override
    public void cancelPostDiggError() {
        disPlayFailMsg("取消点赞失败");
    }

    @Override
    public void postReplySuccess() {
        // Reloads from page 1 so the response replaces the list and refreshes the header.
        mCurrentPage = 1;
        getData();

        if (mSnsPostInfoBean != null) {
            StatisticsTool tool = new StatisticsTool();
            tool.addData(this, SnsUser.getInstance().getSnsNewUserBean().getName(), mSnsPostInfoBean.getClassId(), "回帖数", "", "C008", SnsUser.getInstance().getStudentId(), mSnsPostInfoBean.getClassId());
        }
    }

    @Override
    public void postReplyError() {
        disPlayFailMsg("评论失败");
    }

    private void updateHeader() {
        if (mSnsPostInfoBean != null) {
            if (!TextUtils.isEmpty(mSnsPostInfoBean.getContent())) {
                // The style prefix sets the paragraph font size, stretches images to full width
                // with their aspect kept, and sizes emoji images to 20 by 20 pixels ahead of the
                // converted content.
                String html = "<style>p {font-size:15px;}img { width:100%; height:auto}.emoji {width:20px; height:20px}img.emot {width:20px; height:20px}</style>" + SnsContentUtils.showContentaEmojiForWebview(mSnsPostInfoBean.getContent());
                // Loads the HTML with an empty base URL and UTF-8 encoding.
                x5WebView.loadDataWithBaseURL("", html, "text/html", "utf-8", "");
            }

            // Each field is set only when its value is non-empty; otherwise the view keeps its
            // previous text or image.
            if (!TextUtils.isEmpty(mSnsPostInfoBean.getName())) {
                mUserName.setText(mSnsPostInfoBean.getName());
            }

            if (!TextUtils.isEmpty(mSnsPostInfoBean.getAvatar())) {
                // Loads the avatar with corner radius 4 and a cross-fade.
                mImageLoader.loadImage(SnsPostDetailActivity.this,
                        ImageConfigImpl
                                .builder()
                                .url(mSnsPostInfoBean.getAvatar())
                                .imageView(mAvatar)
                                .imageRadius(4)
                                .isCrossFade(true)
                                .build());
            }

            if (!TextUtils.isEmpty(mSnsPostInfoBean.getPost_time())) {
                mPostTime.setText(SnsTimeUtils.friendlyTime(mSnsPostInfoBean.getPost_time()));
            }

            if (!TextUtils.isEmpty(mSnsPostInfoBean.getTitle())) {
                mPostTitle.setText(mSnsPostInfoBean.getTitle());
            }
            // The digg icon follows the same info on every header refresh.
            updateDiggList();
        }
    }

    private void updateDiggList(){
        // A flag of 1 picks the first icon; every other value picks the second.
        if (mSnsPostInfoBean.getIs_digg() == 1){
            mDiggMenu.setImageResource(R.mipmap.sns_qz_ydz);
        }else {
            mDiggMenu.setImageResource(R.mipmap.sns_qz_like);
        }
    }

    private class CustomerWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // At 100 the page has finished loading, so the images blocked in initWebSettings may
            // now load.
            if (newProgress == 100 && x5WebView != null) {
                x5WebView.getSettings().setBlockNetworkImage(false);
            }
        }
    }

    private void sendComment(String content){
        // Empty input is dropped without touching the keyboard or editor.
        if (TextUtils.isEmpty(content)){
            return;
        }
        // The keyboard is reset and the editor cleared before the request goes out.
        mKeyboard.reset();
        mKeyboard.getEditor().setText("");
        if (mPresenter != null){
            if (mPostCommentBean != null){
                // Sends the post id, the text and the current user's phone.
                mPresenter.postReply(postId , content, SnsUser.getInstance().getPhone());
            }else {
                mPresenter.postReply(postId , content, SnsUser.getInstance().getPhone());
            }
        }
    }
}
