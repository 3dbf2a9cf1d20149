/*
 * Screen for writing and sending a community post: a short post, a forum-board post with a title,
 * or a forward of either. The static startActivity methods put the mode into Intent extras, and
 * initData reads them back and adapts the UI before anything else runs. Picked images come back
 * through onActivityResult into the attachment grid. On publish, publishWeibo checks the input and
 * then picks a presenter call. Posts with images first pass through a chain of Luban compressions,
 * one image at a time, before the presenter uploads the compressed files; the presenter answers
 * through uploadSuccess or uploadFailure.
 */
package com.ixlavia.community.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing_impl.ui.BoxingActivity;
import com.ixlavia.commonres.statistics.StatisticsTool;
import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.community.R;
import com.ixlavia.community.app.SnsConstants;
import com.ixlavia.community.app.SnsUser;
import com.ixlavia.community.di.component.DaggerSnsPublishComponent;
import com.ixlavia.community.di.module.SnsPublishModule;
import com.ixlavia.community.mvp.contract.SnsPublishContract;
import com.ixlavia.community.mvp.presenter.SnsPublishPresenter;
import com.ixlavia.community.mvp.ui.adapter.SnsAttachGridAdapter;
import com.ixlavia.community.mvp.ui.event.SnsPublishEvent;
import com.ixlavia.community.utils.SnsRequestParamsUtils;
import com.ixlavia.community.widget.EmojiEditText;
import com.ixlavia.community.widget.GridViewNoScroll;
import com.ixlavia.community.widget.ListFaceView;
import com.ixlavia.community.widget.keyboard.KeyboardUtils;
import com.ixlavia.community.widget.keyboard.MenuKeyboard;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.PermissionUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.wuhenzhizao.titlebar.statusbar.StatusBarUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

import org.simple.eventbus.EventBus;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 发布布局的页面
 */
public class SnsPublishActivity extends BaseActivity<SnsPublishPresenter> implements SnsPublishContract.View {

    /**
     * publishWeibo checks both limits against the trimmed content, and updateContentLength counts
     * down from MAX_CONTENT_LENGTH.
     */
    public static final int MIN_CONTENT_LENGTH = 15;
    public static final int MAX_CONTENT_LENGTH = 140;

    //转发id
    public static final String EXTRA_TRANSPOND_ID = "upload_transpond_id";
    //微吧id
    public static final String EXTRA_WEIBA_ID = "weiba_id";
    /**
     * Holds TYPE_WEIBO or TYPE_WEIBA; initArguments falls back to TYPE_WEIBO when the extra is
     * absent.
     */
    public static final String EXTRA_TYPE = "type";
    //打开的页面是微博或者是微吧
    public static final int TYPE_WEIBO = 2;
    public static final int TYPE_WEIBA = 1;

    public static final String EXTRA_CLASS_ID = "classId";

    //话题名称
    public static final String EXTRA_TOPIC_NAME = "topic_name";
    /**
     * Key under which the topic picker returns the chosen topic name in its result Intent.
     */
    public static final String EXTRA_RECENT_TOPIC = "recent_topic";

    private ImageLoader mImageLoader;

    //拍照
    public static final int REQUEST_ATTACH_CAMERA = 1;
    //图片
    public static final int REQUEST_ATTACH_IMAGE = 2;
    //话题
    public static final int REQUEST_ATTACH_TOPIC = 3;
    //位置
    public static final int REQUEST_ATTACH_ADDRESS = 4;
    //图片浏览
    public static final int REQUEST_IMAGE_BROWSER = 5;

    @BindView(R.id.publishBar)
    RelativeLayout publishBar;
    @BindView(R.id.cancel)
    TextView mCancel;
    @BindView(R.id.publish)
    TextView mPublish;
    @BindView(R.id.weibo_title)
    EditText mWeiboTitle;
    @BindView(R.id.weibo_title_divider)
    View mWeiboTitleDivider;
    @BindView(R.id.weibo_content)
    EmojiEditText mWeiboContent;
    @BindView(R.id.weibo_grid)
    GridViewNoScroll mWeiboGrid;
    @BindView(R.id.keyboard)
    MenuKeyboard mKeyboard;

    /**
     * Holds the picked local image paths plus an "add" tile; publishWeibo reads its items as the
     * list of files to upload.
     */
    private SnsAttachGridAdapter mAttachAdapter;

    /**
     * A non-empty value switches the screen into forward mode. initArguments may overwrite it with
     * null when the extra is missing, and isForward treats null as empty.
     */
    private String mTranspondId = "";
    // 微博还是微吧
    private int mType = TYPE_WEIBO;
    //微吧ID
    private String mWeibaId = "";
    // 所在页面的classId
    private String mClassId = "";

    /**
     * Emoji panel that writes into mWeiboContent; it is added to the menu keyboard as an extra
     * function view.
     */
    private ListFaceView mListFaceView;

    /**
     * Opens the screen in plain short-post mode, with no board id or forward id.
     */
    public static void startActivity(Context mContext) {
        Intent intent = new Intent(mContext, SnsPublishActivity.class);
        intent.putExtra(EXTRA_TYPE, TYPE_WEIBO);
        mContext.startActivity(intent);
    }

    /**
     * Opens the screen in board-post mode; the class id is kept only for the statistics record
     * sent after a successful upload.
     */
    public static void startActivity(Context context, String weibaId, String classId) {
        Intent intent = new Intent(context, SnsPublishActivity.class);
        intent.putExtra(EXTRA_WEIBA_ID, weibaId);
        intent.putExtra(EXTRA_TYPE, TYPE_WEIBA);
        intent.putExtra(EXTRA_CLASS_ID, classId);
        context.startActivity(intent);
    }

    /**
     * 转发微博/帖子
     * @param transpondId  转发微博/帖子的id
     * @param type   微博/微吧  TYPE_WEIBO/TYPE_WEIBA
     */
    public static void startActivity(Context context, String transpondId, int type) {
        // The type decides whether the forward goes to transpondWeibo or to transpondPost.
        Intent intent = new Intent(context, SnsPublishActivity.class);
        intent.putExtra(EXTRA_TRANSPOND_ID, transpondId);
        intent.putExtra(EXTRA_TYPE, type);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component with a module that holds this view and injects the presenter into
        // mPresenter; later calls to mPresenter rely on this having run.
        DaggerSnsPublishComponent
                .builder()
                .appComponent(appComponent)
                .snsPublishModule(new SnsPublishModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.sns_activity_sns_publish;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Must run first, because isPost and isForward below read the fields it fills.
        initArguments();
        initStatusBarFill();
        // The image loader must exist before the attachment adapter is built from it further down.
        mImageLoader = ArmsUtils.obtainAppComponentFromContext(this).imageLoader();
        if (isPost()){
            //微吧
            mWeiboTitle.setVisibility(View.VISIBLE);
            mWeiboTitleDivider.setVisibility(View.VISIBLE);
            // Board posts show the title field and hide the topic button.
            mKeyboard.getBtnTopic().setVisibility(View.GONE);
        }
        //如果是转发传进来的Weibo或者weiba(通过mTranspondId是否为空来判断)，则将添加图片的按钮隐藏
        if (isForward()){
            mPublish.setText("转发");
            findViewById(R.id.attach_image).setVisibility(View.GONE);
        }else {
            mPublish.setText("发布");
            findViewById(R.id.attach_image).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
        mKeyboard.attachEditor(mWeiboContent);
        // Every edit refreshes the remaining-character counter. Because the listener is attached
        // before the topic name is set at the end of this method, the counter already reflects
        // that preset text.
        mWeiboContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override
            public void afterTextChanged(Editable editable) {
                updateContentLength();
            }
        });

        mListFaceView = new ListFaceView(this);
        mListFaceView.initSmileView(mWeiboContent);
        mKeyboard.addFuncView(mListFaceView);

        mWeiboContent.requestFocus();

        mAttachAdapter = new SnsAttachGridAdapter(this, mImageLoader);
        mWeiboGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Only the "add" tile opens the picker; taps on image tiles do nothing here.
                if (mAttachAdapter.isAddItem(i)) {
                    getPermission();
                }
            }
        });
        mWeiboGrid.setAdapter(mAttachAdapter);

        mKeyboard.getBtnImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPermission();
            }
        });

        mKeyboard.getBtnTopic().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTopic();
            }
        });
        // A topic name passed in by the caller becomes the initial body text.
        String topicName = getIntent().getStringExtra(EXTRA_TOPIC_NAME);
        mWeiboContent.setText(topicName);
    }

    private void initArguments() {
        Intent intent = getIntent();
        // getStringExtra returns null for a missing key, so each string field may be null after
        // this.
        mTranspondId = intent.getStringExtra(EXTRA_TRANSPOND_ID);
        mWeibaId = intent.getStringExtra(EXTRA_WEIBA_ID);
        mType = intent.getIntExtra(EXTRA_TYPE, TYPE_WEIBO);
        mClassId = intent.getStringExtra(EXTRA_CLASS_ID);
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
        finish();
    }

    @Override
    public void launchActivity(Intent intent) {
    }

    @OnClick({R.id.cancel, R.id.publish})
    public void onViewClicked(View view) {
        // Cancel closes the screen without saving; publish starts validation and upload.
        if (view.getId() == R.id.cancel){                  //取消按钮
            finish();
        }else if (view.getId() == R.id.publish){          //发布或者是转发按钮
            publishWeibo();
        }

    }

    @Override
    public void uploadSuccess() {
        //发送EventBus,更新Sns首页
        EventBus.getDefault().post(new SnsPublishEvent(), "PUBLISH");
        disPlayGeneralMsg("发布成功");
        new StatisticsTool().addData(this, SnsUser.getInstance().getSnsNewUserBean().getName(),
                mClassId, "学习小组发帖", "", "C007",
                SnsUser.getInstance().getStudentId(), mClassId);
        // The screen closes only on success; on failure it stays open so the user can retry.
        finish();
    }

    @Override
    public void uploadFailure() {
        disPlayGeneralMsg("发布失败");
    }

    private boolean isForward() {
        return !TextUtils.isEmpty(mTranspondId);
    }

    private boolean isPost() {
        return mType == TYPE_WEIBA;
    }


    private void updateContentLength() {
        // Counts trimmed characters. For example, 150 characters give 140 - 150 = -10, shown in
        // red; 100 characters give 40, shown in gray.
        int remainCount = MAX_CONTENT_LENGTH - mWeiboContent.getText().toString().trim().length();
        //文本内容超出140字提示
        if (remainCount < 0) {
            mKeyboard.getContentLength().setTextColor(Color.RED);
        } else {
            mKeyboard.getContentLength().setTextColor(Color.GRAY);
        }
        mKeyboard.getContentLength().setText(String.valueOf(remainCount));
    }

    /**
     * 动态申请 拍照/读写SD卡 权限
     */
    private void getPermission(){
        // Requests the permissions PermissionUtil.launchCamera asks for; the image picker opens
        // only once they are granted.
        final RxPermissions rxPermissions = new RxPermissions(this);
        //申请权限成功后选择图片
        PermissionUtil.launchCamera(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                selectImage();
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {

            }


            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {

            }

        }, rxPermissions, RxErrorHandler
                .builder()
                .with(this)
                .responseErrorListener(new ResponseErrorListener() {
                    @Override
                    public void handleResponseError(Context context, Throwable t) {
                    }
                })
                .build());
    }

    private void selectImage() {
        // Multi-select picker with a camera tile; its result comes back to onActivityResult under
        // REQUEST_ATTACH_IMAGE.
        BoxingConfig singleCfg = new BoxingConfig(BoxingConfig.Mode.MULTI_IMG).needCamera(R.mipmap.ic_boxing_camera_white)
                .withMediaPlaceHolderRes(R.mipmap.ic_boxing_default_image);
        Boxing.of(singleCfg).withIntent(SnsPublishActivity.this, BoxingActivity.class).start(this, REQUEST_ATTACH_IMAGE);
    }


    private void selectTopic() {
        Intent intent = new Intent(this, SnsRecommendTopicActivity.class);
        startActivityForResult(intent, REQUEST_ATTACH_TOPIC);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_ATTACH_IMAGE:  //返回图片的集合
                if (resultCode == RESULT_OK) {
                    final ArrayList<BaseMedia> medias = Boxing.getResult(data);
                    List<String> paths = new ArrayList<>();
                    // Keeps only each chosen media's file path and hands the list to the grid
                    // adapter.
                    for (int i=0; i<medias.size(); i++){
                        paths.add(medias.get(i).getPath());
                    }
                    mAttachAdapter.setItems(paths);
                }
                break;
            case REQUEST_ATTACH_TOPIC:  //返回选择的话题，以 #话题# 插入光标处
                if (resultCode == RESULT_OK) {
                    // getSelectionStart returns -1 when the field has no cursor, so Math.max
                    // clamps that to 0. A topic "abc" becomes "#abc#" inserted at the cursor or at
                    // the start.
                    mWeiboContent.getText().insert(Math.max(mWeiboContent.getSelectionStart(), 0),
                            "#" + data.getStringExtra(EXTRA_RECENT_TOPIC) + "#");
                }
                break;
        }
    }


    /**
     * 发布微博的点击事件处理
     */
    private void publishWeibo() {
        String title = "";
        // Hides the soft keyboard before any validation toast appears.
        KeyboardUtils.closeSoftKeyboard(this);

        // Only board posts require a title, and it is checked before the body.
        if (isPost()) {
            title = mWeiboTitle.getText().toString().trim();
            if (TextUtils.isEmpty(title)) {
                disPlayGeneralMsg("标题不能为空");
                return;
            }
        }
        // The cast expects the adapter to return an ArrayList; any other List type throws
        // ClassCastException.
        ArrayList<String> images = (ArrayList<String>) mAttachAdapter.getItems();

        //文本内容
        String content = mWeiboContent.getText().toString().trim();
        //文本为空且图片集合为空时
        if (TextUtils.isEmpty(content) && images.isEmpty()) {
            disPlayGeneralMsg("文本内容不能为空");
            return;
        }
        //不足十五个字
        if (content.length() < MIN_CONTENT_LENGTH){
            disPlayGeneralMsg("请尽量丰富你所发布的内容，不能少于15字");
            return;
        }

        if (content.length() > MAX_CONTENT_LENGTH) {
            disPlayGeneralMsg("文本内容超出限定长度");
            return;
        }

        // 微博
        if (mType == TYPE_WEIBO){
            if (isForward()) {
                mPresenter.transpondWeibo(mTranspondId, content);
            }else if (!(images == null || images.isEmpty())){
                createImageWeibo(content, images);
            }else {
                mPresenter.createTextWeibo(content);
            }
        }else{            // 帖子
            //转发帖子
             if (isForward()){
                 mPresenter.transpondPost(mWeibaId, mTranspondId, content);
             }
             //发帖
            else if (!(images == null || images.isEmpty())){
                 // Starts the board compression chain at index 0 with an empty result list; it is
                 // reached only when images is non-empty.
                 weibaCompress(title, content, 0, new ArrayList<>(), images);
            }else {
                mPresenter.addWeibaPost(content, title, mWeibaId, null);
            }
        }

    }


    /**
     * 压缩图片
     * @param index 图片的序列
     * @param newFileList 压缩后的所有图片的集合
     * @param fileList 图片的本地地址
     */
    private void weibaCompress(String title, String content, int index, List<File> newFileList, List<String> fileList){
        // Compresses one image per call; each success appends its file and then either recurses on
        // the next index or, once every image is done, submits the post.
        Luban.with(this)
                .load(new File(fileList.get(index)))
                .setCompressListener(new UploadCompressListener(index){
                    @Override
                    public void onSuccess(File file) {
                        super.onSuccess(file);
                        // The list grows by one per success, so it reaches fileList.size() only
                        // after the last image. For three images this gives sizes 1, 2, 3, and the
                        // post is submitted at 3.
                        newFileList.add(file);
                        //压缩完毕后去进行微吧发帖
                        if (newFileList.size() == fileList.size()) {
                            mPresenter.addWeibaPost(content, title, mWeibaId, newFileList);
                        } else {
                            weibaCompress(title, content, getIndex() + 1, newFileList, fileList);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }).launch();

    }

    /**
     * Builds board upload parameters with act "upload_photo" and a body of board id, title,
     * content and source "Android", then sends the images through the same compression path as
     * short posts.
     */
    private void createImagePost(String weibaId, String weibaTitle, String content, List<String> images) {
        Map<String, Object> params = SnsRequestParamsUtils.getRequestParams("Weiba");
        params.put("act", "upload_photo");
        Map<String, Object> body = new HashMap<>();
        body.put("weiba_id", weibaId);
        body.put("title", weibaTitle);
        body.put("content", content);
        body.put("from", "Android");
        compress(params, images, body);
    }


    /**
     * 发布图片微博
     */
    private void createImageWeibo(String content, List<String> images) {
        // params
        Map<String, Object> params = SnsRequestParamsUtils.getRequestParams("Weibo");
        params.put("act", "upload_photo");
        params.put("sign", SnsConstants.APP_SIGN);
        // body
        Map<String, Object> body = new HashMap<>();
        body.put("content", content);
        body.put("from", "Android");
        compress(params, images, body);
    }


    private void compress(Map<String, Object> params, List<String> images, Map<String, Object> body) {
        // Creates one result slot per image, so images must be non-empty, since index 0 is loaded
        // at once.
        compress(0, new File[images.size()], images, params, body);
    }


    /**
     * 压缩图片
     * @param index 图片的序列
     * @param results 压缩后的每张图片
     * @param images 图片的本地地址
     * @param params 请求参数
     * @param body 请求正文
     */
    private void compress(int index, File[] results, List<String> images, Map<String, Object> params, Map<String, Object> body) {
        // Compresses images one after another: each success fills its own slot in results and then
        // starts the next index. When no slot is empty, the presenter uploads all compressed files
        // together.
        Luban.with(this)
                .load(new File(images.get(index)))
                .setCompressListener(new UploadCompressListener(index){
                    @Override
                    public void onSuccess(File file) {
                        super.onSuccess(file);
                        // Example with three images: index 0 fills slot 0 while slots 1 and 2 are
                        // still null, so index 1 starts, then index 2; after slot 2 is filled the
                        // check passes and the upload begins.
                        results[getIndex()] = file;
                        if (isCompressSuccess(results)) {
                            mPresenter.createImageWeibo(params, results, body);
                        } else {
                            compress(getIndex() + 1, results, images, params, body);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }).launch();

    }

    private boolean isWeibaCompressSuccess(List<File> file){
        for (File file1: file){
            if (file1 == null || !file1.exists()) {
                return false;
            }
        }
        return true;
    }

    /**
     * True only when every slot holds a file that exists on disk; a null slot means that image has
     * not finished compressing.
     */
    private boolean isCompressSuccess(File[] results) {
        for (File r : results) {
            if (r == null || !r.exists()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Carries the image's position into the Luban callback, whose onSuccess receives only the
     * file; the base methods do nothing, and the anonymous subclasses override them.
     */
    class UploadCompressListener implements OnCompressListener {
        private int mIndex;

        public UploadCompressListener(int index) {
            mIndex = index;
        }

        public int getIndex() {
            return mIndex;
        }

        @Override
        public void onStart() {

        }

        @Override
        public void onSuccess(File file) {

        }

        @Override
        public void onError(Throwable e) {

        }
    }


    /**
     * 整个页面填充状态栏
     */
    private void initStatusBarFill() {
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(SnsPublishActivity.this);
        // The cast requires publishBar's parent to be a LinearLayout. The top margin equal to the
        // status bar height moves the bar below the status bar.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) publishBar.getLayoutParams();
        params.topMargin = statusBarHeight;
        publishBar.setLayoutParams(params);
    }

}
