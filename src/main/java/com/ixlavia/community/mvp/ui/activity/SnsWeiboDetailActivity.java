/*
 * Shows one feed post in detail, with the avatars of users who liked it, a paged list of comments
 * and an emoticon keyboard for writing comments. initData reads the feed id, wires every listener,
 * then requests the post, its like list and the first comment page. The presenter answers through
 * the View callbacks below, such as addDetail, addDiggList and addCommentData. The post bean set
 * in addDetail is read by the like and follow handlers, and mCurrentPage is advanced after each
 * comment page and reset to 1 by retry, a sent comment or a deleted one. The header views stored
 * in addDetail are later rewritten by updateDigg and addFollowSuccess, so those callbacks rely on
 * addDetail having run first.
 */
package com.ixlavia.community.mvp.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixlavia.commonres.CustomLoadMoreView;
import com.ixlavia.commonres.NineGridView;
import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.community.R;
import com.ixlavia.community.R2;
import com.ixlavia.community.di.component.DaggerSnsWeiboDetailComponent;
import com.ixlavia.community.di.module.SnsWeiboDetailModule;
import com.ixlavia.community.mvp.contract.SnsWeiboDetailContract;
import com.ixlavia.community.mvp.model.bean.SnsCommentBean;
import com.ixlavia.community.mvp.model.bean.SnsCommentDataBean;
import com.ixlavia.community.mvp.model.bean.SnsDiggBean;
import com.ixlavia.community.mvp.model.bean.SnsImageBean;
import com.ixlavia.community.mvp.model.bean.SnsNewAttachInfoBean;
import com.ixlavia.community.mvp.model.bean.SnsNewWeiboBean;
import com.ixlavia.community.mvp.presenter.SnsWeiboDetailPresenter;
import com.ixlavia.community.mvp.ui.adapter.SnsAvatarAdapter;
import com.ixlavia.community.mvp.ui.adapter.SnsCommentAdapter;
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
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import de.hdodenhof.circleimageview.CircleImageView;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 微博详情
 */
public class SnsWeiboDetailActivity extends BaseActivity<SnsWeiboDetailPresenter> implements SnsWeiboDetailContract.View {
    /**
     * Intent extra key that startActivity writes and initData reads back as the feed id.
     */
    public static final String EXTRA_FEED_ID = "feedId";

    @BindView(R2.id.titlebar)
    CommonTitleBar mTitlebar;
    @BindView(R2.id.loading_layout)
    LoadingLayout mLoadingLayout;
    @BindView(R2.id.txtCommentTitle)
    TextView mTxtCommentTitle;
    @BindView(R2.id.recyclerViewDiggComment)
    RecyclerView mRecyclerViewDiggComment;
    @BindView(R2.id.recyclerViewDigg)
    RecyclerView mRecyclerViewDigg;
    @BindView(R2.id.keyboard)
    EmoticonsKeyboard mKeyboard;
    @BindView(R2.id.scroll)
    NestedScrollView mScroll;
    @BindView(R2.id.txtDiggCount)
    TextView mTxtDiggCount;
    @BindView(R2.id.layoutDigg)
    LinearLayout mLayoutDigg;
    @BindView(R2.id.layoutContent)
    FrameLayout mLayoutContent;
    @BindView(R2.id.layoutAll)
    LinearLayout mLayoutAll;

    private String mFeedId;
    /**
     * Post shown in the header; it stays null until addDetail receives a non-null item, and the
     * keyboard like button checks for that before using it.
     */
    private SnsNewWeiboBean mWeiboBean;
    private SnsAvatarAdapter mSnsAvatarAdapter;
    private SnsCommentAdapter mSnsCommentAdapter;
    /**
     * Extra button added to the emoticon keyboard; its icon is kept in step with the header like
     * icon in addDetail and updateDigg.
     */
    private ImageButton mDiggMenu;
    private ImageLoader mImageLoader;
    /**
     * Next comment page to request, starting at 1; page 1 replaces the list and any later page is
     * appended.
     */
    private int mCurrentPage = 1;

    /**
     * Header views found inside the layout inflated by addDetail, kept as fields so updateDigg and
     * addFollowSuccess can change them later.
     */
    private TextView txtComments;
    private TextView txtLike;
    private ImageView imgLike;
    private TextView txtFollow;
    protected ListFaceView mListFaceView;

    /**
     * 启动
     *
     * @param context
     * @param feedId
     */
    public static void startActivity(Context context, String feedId) {
        // Explicit intent carrying the feed id, the only input this screen reads from its intent.
        Intent intent = new Intent(context, SnsWeiboDetailActivity.class);
        intent.putExtra(EXTRA_FEED_ID, feedId);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component with this activity passed to the module as the contract View
        // and injects the presenter into it; mPresenter is null until this has run.
        DaggerSnsWeiboDetailComponent
                .builder()
                .appComponent(appComponent)
                .snsWeiboDetailModule(new SnsWeiboDetailModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // Layout resource that holds every view bound by the @BindView fields above.
        return R.layout.sns_activity_sns_weibo_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The id stays null when the extra is absent and is passed on unchanged to each presenter
        // request.
        mFeedId = getIntent().getStringExtra(EXTRA_FEED_ID);

        mTitlebar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Only title bar action code 2 closes the screen; every other action is ignored.
                if (action == 2) {
                    finish();
                }
            }
        });


        mTxtDiggCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the member list screen with the "weibo_digg_list" type and this feed id,
                // to show everyone who liked the post.
                SnsMemberActivity.startActivity(SnsWeiboDetailActivity.this, "weibo_digg_list", mFeedId);
            }
        });

        //加载图片的类
        mImageLoader = ArmsUtils.obtainAppComponentFromContext(this).imageLoader();

        // The face panel is bound to the keyboard's editor, so a chosen smiley is inserted into
        // the same text that the send button reads.
        mListFaceView = new ListFaceView(this);
        mListFaceView.initSmileView(mKeyboard.getEditor());
        mKeyboard.addFuncView(mListFaceView);
        mKeyboard.getBtnSend().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the trimmed editor text; sendComment drops it when it is empty or the user
                // is not logged in.
                sendComment(mKeyboard.getEditor().getText().toString().trim());
            }
        });
        // The editor hint stays disabled until the first comment page arrives; addCommentData
        // enables it again on page 1.
        mKeyboard.getEditorHint().setEnabled(false);
        mDiggMenu = new ImageButton(this);
        mDiggMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the like: a post that is already liked gets cancelDigg, otherwise
                // addDigg; the local state only changes in updateDigg once the presenter reports
                // success.
                if (mWeiboBean != null && SnsUtils.isLogin(SnsWeiboDetailActivity.this)) {
                    if (SnsUtils.isDigg(mWeiboBean.getIs_digg())) {
                        mPresenter.cancelDigg(mWeiboBean.getFeed_id());
                    } else {
                        mPresenter.addDigg(mWeiboBean.getFeed_id());
                    }
                }
            }
        });
        mKeyboard.addExtendMenu(mDiggMenu);

        // Horizontal row of liker avatars with vertical scrolling turned off.
        mRecyclerViewDigg.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mSnsAvatarAdapter = new SnsAvatarAdapter(this, mImageLoader);
        mSnsAvatarAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opening a liker's profile needs a logged-in user; SnsUtils.isLogin decides
                // whether the click does anything.
                if (SnsUtils.isLogin(SnsWeiboDetailActivity.this)) {
                    SnsUserDetailActivity.startActivity(SnsWeiboDetailActivity.this, mSnsAvatarAdapter.getItem(position).getUid());
                }
            }
        });
        //为RecyclerView加载适配器
        mRecyclerViewDigg.setAdapter(mSnsAvatarAdapter);

        //禁用RecyclerView的嵌套滑动
        mRecyclerViewDiggComment.setNestedScrollingEnabled(false);
        // The comment list sits inside the NestedScrollView, so nested scrolling is off and
        // vertical scrolling is refused, leaving the outer scroll view to move the whole page.
        mRecyclerViewDiggComment.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mSnsCommentAdapter = new SnsCommentAdapter(this, mImageLoader);
        mSnsCommentAdapter.setLoadMoreView(new CustomLoadMoreView());
        mSnsCommentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap on a comment row opens the reply, copy and delete menu for that comment.
                showMenuDialog(mSnsCommentAdapter.getItem(position));
            }
        });
        mSnsCommentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only clicks on the comment author's avatar react here; other child views are
                // ignored.
                if (view.getId() == R.id.comment_user_avatar) {
                    if (SnsUtils.isLogin(SnsWeiboDetailActivity.this)) {
                        SnsUserDetailActivity.startActivity(SnsWeiboDetailActivity.this, mSnsCommentAdapter.getItem(position).getUid());
                    }
                }
            }
        });
        //为RecyclerView加载适配器
        mRecyclerViewDiggComment.setAdapter(mSnsCommentAdapter);
        mSnsCommentAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // getData requests mCurrentPage, which addCommentData has already advanced past
                // the last page it loaded.
                getData();
            }
        }, mRecyclerViewDiggComment);

        mLoadingLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A retry shows the loading state, resets paging to page 1 and reloads the post,
                // the like list and the comments.
                mLoadingLayout.showLoading();
                mCurrentPage = 1;
                getContentData();
                getData();
            }
        });
        getContentData();
        getData();
    }


    /**
     * Builds the action menu for one comment; a null comment opens nothing.
     */
    private void showMenuDialog(final SnsCommentBean comment) {
        if (comment == null) return;
        final CommentDialog dialog = new CommentDialog(this);
        // The delete entry is offered only when the comment's is_del value equals 1.
        if (comment.getIs_del() == 1) {
            dialog.setMenu(Arrays.asList(CommentDialog.Menu.REPLY, CommentDialog.Menu.COPY, CommentDialog.Menu.DELETE, CommentDialog.Menu.CANCEL));
        } else {
            dialog.setMenu(Arrays.asList(CommentDialog.Menu.REPLY, CommentDialog.Menu.COPY, CommentDialog.Menu.CANCEL));
        }
        dialog.setOnMenuItemClickListener(new CommentDialog.OnMenuItemClickListener<CommentDialog.Menu>() {
            @Override
            public void onItemClick(CommentDialog.Menu item) {
                // Every menu action needs a logged-in user, yet the dialog is dismissed in every
                // case, including CANCEL and a user who is not logged in.
                if (SnsUtils.isLogin(SnsWeiboDetailActivity.this)) {
                    switch (item) {
                        case REPLY://回复
                            reply(comment);
                            break;
                        case COPY:
                            //获取剪贴板管理服务
                            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                            // 将文本内容放到系统剪贴板里。
                            clipboard.setPrimaryClip(ClipData.newPlainText(null, comment.getContent()));
                            disPlayGeneralMsg("文本内容已经复制到系统剪切板");
                            break;
                        case DELETE:
                            if (SnsUtils.isLogin(SnsWeiboDetailActivity.this)) {
                                // Passes the comment id, its author's uid and the feed id;
                                // deleteSuccess then reloads comments from page 1.
                                mPresenter.deleteComment(comment.getComment_id(), comment.getUid(), mFeedId);
                            }
                            break;
                    }
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Fills the editor with the prefix "回复@name：" for the chosen comment's author and opens the
     * soft keyboard; the prefix stays in the editor text, so sendComment sends it as part of the
     * comment.
     */
    protected void reply(SnsCommentBean bean) {
        String replyName = bean.getUname();
        String replyTip = "回复@" + replyName + "：";
        SpannableStringBuilder replyInfoSSB = new SpannableStringBuilder(replyTip);
        replyInfoSSB.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.black)), 2, 2 + replyName.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        //设置一下回复信息
        mKeyboard.getEditor().setText(replyInfoSSB);
        //设置光标位置
        mKeyboard.getEditor().setSelection(mKeyboard.getEditor().length());
        //弹出软键盘
        mKeyboard.popSoftKeyBoard();
    }

    /**
     * 详情及点赞列表
     */
    private void getContentData() {
        // Guards against calls made before injection has set the presenter; the detail request and
        // the like-list request are answered by separate callbacks.
        if (mPresenter == null) return;
        mPresenter.getShareDetail(mFeedId);
        mPresenter.getDiggList(mFeedId);
    }

    private void getData() {
        if (mPresenter == null) return;
        // Fetches a single comment page; the answer arrives in addCommentData, or in
        // getCommentError on failure.
        mPresenter.getCommentList(mFeedId, mCurrentPage);
    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void showMessage(String message) {
        // Presenter messages are shown through the base activity's general message display.
        disPlayGeneralMsg(message);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void addDetail(final SnsNewWeiboBean item) {
        // A null post switches the page to the empty state; a post inflates the list-item layout,
        // fills it and appends it to mLayoutContent.
        if (item != null) {
            mWeiboBean = item;
            View view = LayoutInflater.from(this).inflate(R.layout.sns_item_weibo_list, null);
            //分享对象头像
            final CircleImageView imgHead = (CircleImageView) view.findViewById(R.id.imgHead);
            // A non-empty avatar URL is loaded with bg_photo as the error and fallback image; an
            // empty or null one shows bg_photo directly.
            if (item.getAvatar() != null && !TextUtils.isEmpty(item.getAvatar())) {
                mImageLoader.loadImage(this, ImageConfigImpl.builder()
                        .errorPic(R.mipmap.bg_photo)
                        .fallback(R.mipmap.bg_photo)
                        .url(item.getAvatar())
                        .imageView(imgHead)
                        .build());
            } else {
                imgHead.setImageResource(R.mipmap.bg_photo);
            }
            //分享对象的名字
            TextView txtName = (TextView) view.findViewById(R.id.txtName);
            // Shows the name field, falling back to uname when the name is empty.
            txtName.setText(TextUtils.isEmpty(item.getName()) ? item.getUname() : item.getName());

            //分享对象专业
            TextView txtMajor = (TextView) view.findViewById(R.id.txtMajor);
            txtMajor.setText(TextUtils.isEmpty(item.getMajor()) ? "" : item.getMajor());
            imgHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (SnsUtils.isLogin(SnsWeiboDetailActivity.this)) {
                        SnsUserDetailActivity.startActivity(SnsWeiboDetailActivity.this, item.getUid());
                    }
                }
            });

            TextView txtContent = (TextView) view.findViewById(R.id.txtContent);
            boolean isEmpty = TextUtils.isEmpty(item.getFeed_content());
            // Non-empty content is rendered with links that can be clicked through
            // SnsContentUtils; empty content hides the text view.
            if (!isEmpty) {
                SnsContentUtils.showContentLinkViewAndLinkMovement(SnsWeiboDetailActivity.this, item.getFeed_content(), txtContent);
            }
            txtContent.setVisibility(isEmpty ? View.GONE : View.VISIBLE);

            NineGridView mNineGridView = (NineGridView) view.findViewById(R.id.nineGridView);
            // Each attachment gives its middle-size URL to the grid and a SnsImageBean with the
            // middle and original URLs to the image viewer, so the grid and the viewer list share
            // the same order.
            if (item.getAttach_info() != null) {
                List<String> listString = new ArrayList<>();
                final List<SnsImageBean> imageBeans = new ArrayList<>();
                for (SnsNewAttachInfoBean newAttachInfoBean : item.getAttach_info()) {
                    listString.add(newAttachInfoBean.getAttach_middle());
                    SnsImageBean mSnsImageBean = new SnsImageBean();
                    mSnsImageBean.setUrl(newAttachInfoBean.getAttach_middle());
                    mSnsImageBean.setId(item.getAttach_info().indexOf(newAttachInfoBean));
                    mSnsImageBean.setMiddleUrl(newAttachInfoBean.getAttach_middle());
                    mSnsImageBean.setOriUrl(newAttachInfoBean.getAttach_origin());
                    imageBeans.add(mSnsImageBean);
                }
                //添加列表图片
                mNineGridView.addPhotoList(listString);
                //添加监听
                mNineGridView.setListener(new NineGridView.OnItemClickListener() {
                    @Override
                    public void OnItemClik(int position) {
                        //启动浏览图片 指定位置
                        Intent intent = new Intent(SnsWeiboDetailActivity.this, SnsImageViewPagerActivity.class);
                        intent.putExtra("index", position);
                        // The viewer gets the tapped position under "index" and the whole image
                        // list under "photolist"; the cast needs SnsImageBean to be Parcelable.
                        intent.putParcelableArrayListExtra("photolist", (ArrayList<? extends Parcelable>) imageBeans);
                        startActivity(intent);
                    }
                });
            }
            // The grid is shown whenever attach_info is non-null, even when that list is empty.
            mNineGridView.setVisibility(item.getAttach_info() != null ? View.VISIBLE : View.GONE);

            //时间
            TextView txtTime = (TextView) view.findViewById(R.id.txtTime);
            // 评论数量
            txtComments = (TextView) view.findViewById(R.id.txtComments);

            // 点赞数量
            txtLike = (TextView) view.findViewById(R.id.txtLike);
            txtTime.setText(SnsTimeUtils.friendlyTime(item.getPublish_time()));
            txtComments.setText(String.valueOf(item.getComment_count()));
            txtLike.setText(String.valueOf(item.getDigg_count()));
            // A count of zero or less gives the title "评论"; a count of 3 gives "评论 3".
            if (item.getComment_count() <= 0) {
                mTxtCommentTitle.setText("评论");
            } else {
                mTxtCommentTitle.setText("评论 " + item.getComment_count());
            }
            // 是否点赞
            imgLike = (ImageView) view.findViewById(R.id.imgLike);

            // One like flag sets the icon of both the header heart and the keyboard like button.
            if (SnsUtils.isDigg(item.getIs_digg())) {
                imgLike.setImageResource(R.mipmap.sns_qz_ydz);
                mDiggMenu.setImageResource(R.mipmap.sns_qz_ydz);
            } else {
                imgLike.setImageResource(R.mipmap.sns_qz_like);
                mDiggMenu.setImageResource(R.mipmap.sns_qz_like);
            }
            // The heart icon and the like count both toggle the like in the same way as the
            // keyboard button.
            imgLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (SnsUtils.isLogin(SnsWeiboDetailActivity.this)) {
                        if (SnsUtils.isDigg(mWeiboBean.getIs_digg())) {
                            mPresenter.cancelDigg(mWeiboBean.getFeed_id());
                        } else {
                            mPresenter.addDigg(mWeiboBean.getFeed_id());
                        }
                    }
                }
            });
            txtLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (SnsUtils.isLogin(SnsWeiboDetailActivity.this)) {
                        if (SnsUtils.isDigg(mWeiboBean.getIs_digg())) {
                            mPresenter.cancelDigg(mWeiboBean.getFeed_id());
                        } else {
                            mPresenter.addDigg(mWeiboBean.getFeed_id());
                        }
                    }
                }
            });

            txtFollow = (TextView) view.findViewById(R.id.txtFollow);
            //判断是否是自己或已关注
            if (SnsUtils.isMySelf(item.getIs_follow()) || SnsUtils.isFollow(item.getIs_follow())) {
                txtFollow.setVisibility(View.GONE);
            } else {
                txtFollow.setVisibility(View.VISIBLE);
                txtFollow.setBackgroundResource(R.drawable.sns_roundbackground_green_digg);
                txtFollow.setText(getString(R.string.sns_add_follow));
                txtFollow.setTextColor(getResources().getColor(R.color.color_app));
                txtFollow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (SnsUtils.isLogin(SnsWeiboDetailActivity.this)) {
                            mPresenter.addFollow(item.getUid());
                        }
                    }
                });
            }

            // The header view is added to the container first, and then the loading layout
            // switches to its content state.
            mLayoutContent.addView(view);
            mLoadingLayout.showContent();

        } else {
            mLoadingLayout.showEmpty();
        }
    }

    @Override
    public void getDetailError() {
        // A failed detail request turns the whole page to the error state, whose retry button
        // reloads everything.
        mLoadingLayout.showError();
    }

    @Override
    public void addDiggList(List<SnsDiggBean> list) {
        // At most five avatars are shown, but the count text uses the full list size, so 8 likers
        // show 5 avatars and "8人喜欢了"; an empty or null list hides the like section.
        if (list != null && list.size() > 0) {
            mLayoutDigg.setVisibility(View.VISIBLE);
            mLoadingLayout.setVisibility(View.VISIBLE);
            if (list.size() > 5) {
                mSnsAvatarAdapter.setNewData(list.subList(0, 5));
            } else {
                mSnsAvatarAdapter.setNewData(list);
            }
            mTxtDiggCount.setText(String.format("%d人喜欢了", list.size()));
        } else {
            mLayoutDigg.setVisibility(View.GONE);
        }
    }

    @Override
    public void getDiggListError() {
        // A failed like-list request hides the like section instead of showing an error.
        mLayoutDigg.setVisibility(View.GONE);
    }

    @Override
    public void addCommentData(SnsCommentDataBean item) {
        if (item != null) {
            // Page 1 replaces the adapter data and enables the editor hint; any later page is
            // appended. A null item leaves the list and the page number unchanged.
            if (mCurrentPage == 1) {
                mKeyboard.getEditorHint().setEnabled(true);
                mSnsCommentAdapter.setNewData(item.getList());
            } else {
                mSnsCommentAdapter.addData(item.getList());
            }
            // Ends paging when the loaded count reaches the server total or a page comes back
            // empty. Otherwise the next scroll requests mCurrentPage, which has already been advanced.
            if (item.getTotal() <= mSnsCommentAdapter.getData().size()
                    || item.getList() == null || item.getList().isEmpty()) {
                mSnsCommentAdapter.loadMoreEnd();
            } else {
                mSnsCommentAdapter.loadMoreComplete();
            }
            // With a total of 25 and pages of 10, 10 and 5, the check above ends paging after the
            // third page, once the adapter holds 25 items.
            mCurrentPage++;
        }
    }

    @Override
    public void getCommentError() {
        // mCurrentPage is not advanced on failure, so the adapter's retry asks for the same page
        // again.
        mSnsCommentAdapter.loadMoreFail();
    }

    @Override
    public void addDiggSuccess(String message) {
        // Like and unlike successes both go to updateDigg, which flips the local state instead of
        // reloading the post.
        updateDigg();
    }

    @Override
    public void addDiggfail(String message) {
        disPlayFailMsg(message);
    }

    @Override
    public void addFollowSuccess(String msg) {
        // Sets is_follow to 2 when isFollow already holds and to 1 otherwise, then hides the
        // follow button.
        int follow = SnsUtils.isFollow(mWeiboBean.getIs_follow()) ? 2 : 1;
        mWeiboBean.setIs_follow(follow);
        txtFollow.setVisibility(View.GONE);
    }

    @Override
    public void addFollowfail(String message) {
        disPlayFailMsg(message);
    }

    @Override
    public void cancelDiggSuccess(String message) {
        updateDigg();
    }

    @Override
    public void cancelDiggfail(String message) {
        disPlayFailMsg(message);
    }

    @Override
    public void commentSuccess() {
        // Resets to page 1 so that the reload replaces the list and shows the new comment.
        mCurrentPage = 1;
        getData();
    }

    @Override
    public void commentFail() {
        disPlayFailMsg("评论失败");
    }


    @Override
    public void deleteSuccess() {
        // Reloads from page 1 so that the list is rebuilt without the deleted comment.
        mCurrentPage = 1;
        getData();
    }

    @Override
    public void deleteFail() {
        disPlayFailMsg("删除评论失败");
    }


    /**
     * Flips the like flag, setting is_digg to 1 when the post becomes liked and to 2 when it is
     * unliked. The count moves up or down by one and never drops below 0, so a count of 0 that is
     * unliked stays 0. The like list is then requested again, and addDiggList replaces the count
     * text with its own list size.
     */
    private void updateDigg() {
        boolean isDigg = SnsUtils.isDigg(mWeiboBean.getIs_digg());
        mWeiboBean.setIs_digg(!isDigg ? 1 : 2);
        if (!isDigg) {
            mWeiboBean.setDigg_count(mWeiboBean.getDigg_count() + 1);
        } else {
            mWeiboBean.setDigg_count(mWeiboBean.getDigg_count() - 1 < 0 ? 0 : mWeiboBean.getDigg_count() - 1);
        }
        mTxtDiggCount.setText(String.format("%d人喜欢了", mWeiboBean.getDigg_count()));
        txtLike.setText(String.valueOf(mWeiboBean.getDigg_count()));
        if (SnsUtils.isDigg(mWeiboBean.getIs_digg())) {
            imgLike.setImageResource(R.mipmap.sns_qz_ydz);
            mDiggMenu.setImageResource(R.mipmap.sns_qz_ydz);

        } else {
            imgLike.setImageResource(R.mipmap.sns_qz_like);
            mDiggMenu.setImageResource(R.mipmap.sns_qz_like);
        }
        mPresenter.getDiggList(mWeiboBean.getFeed_id());
    }

    /**
     * Does nothing without a logged-in user or with empty text; otherwise it closes the face
     * panel, clears the editor and sends the comment, and commentSuccess or commentFail follows.
     */
    private void sendComment(String replyText) {
        if (!SnsUtils.isLogin(this)) return;
        if (TextUtils.isEmpty(replyText)) return;
        //隐藏小表情面板
        mKeyboard.reset();
        //置空回复框
        mKeyboard.getEditor().setText("");
        //发送评论
        mPresenter.sendComment(mFeedId, replyText);
    }
}
