/*
 * Screen for posting a follow-up to an existing question, identified by a pid passed in the launch
 * intent. The user types text, may pick images, and submits from the title bar. With images
 * selected, the paths in mSelectPath go to the presenter's upload first, and the presenter's
 * uploadPhotoSuccess callback passes the returned URLs on to submitAsk. submitAsk checks the text
 * and calls askAgain; without images it is called directly with null. After the presenter reports
 * success through submitSuccess, the text and URLs are posted on the event bus and the screen
 * closes.
 */
package com.ixlavia.learnservice.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing.utils.BoxingFileHelper;
import com.bilibili.boxing_impl.ui.BoxingActivity;
import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.learnservice.R;
import com.ixlavia.learnservice.R2;
import com.ixlavia.learnservice.app.LearnServiceConstants;
import com.ixlavia.learnservice.di.component.DaggerLearnAskAgainComponent;
import com.ixlavia.learnservice.mvp.contract.LearnAskAgainContract;
import com.ixlavia.learnservice.mvp.presenter.LearnAskAgainPresenter;
import com.ixlavia.learnservice.mvp.ui.event.LearnAskAgainEvent;
import com.ixlavia.learnservice.widget.LearnMultiImageView;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.PermissionUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

import org.simple.eventbus.EventBus;

public class LearnAskAgainActivity extends BaseActivity<LearnAskAgainPresenter> implements LearnAskAgainContract.View {
    /**
     * Extras key shared by startActivity and initData; both must use it for the pid to arrive.
     */
    public static final String PID = "pid";
    /**
     * Stays null if the activity was started without extras, and is passed to askAgain as it is.
     */
    private String mPid ;
    @BindView(R2.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R2.id.edit_content)
    EditText editContent;
    @BindView(R2.id.multiImagView)
    LearnMultiImageView multiImagView;
    /**
     * Ties the picker started in takePhoto to the result handled in onActivityResult; results with
     * any other request code are ignored there.
     */
    private static final int REQUEST_CODE = 1024;
    @BindView(R2.id.tv_photo)
    TextView tvPhoto;
    /**
     * Local paths of every image picked on this screen. Each picker result is appended, so picking
     * 2 images and then 3 leaves 5 paths.
     */
    private List<String> mSelectPath = new ArrayList<>();
    /**
     * Captured by submitAsk so that submitSuccess can put the submitted text into the event.
     */
    private String mContent;
    /**
     * URLs returned by the upload; stays null when the follow-up was sent without images.
     */
    private List<String> imgUrlList;

    /**
     * Entry point for other screens: packs pid under PID so that initData can read it back.
     */
    public static void startActivity(Context context, String pid){
        Intent intent = new Intent(context, LearnAskAgainActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(PID,pid);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Builds the Dagger component with this view and injects mPresenter; the submit paths check
     * mPresenter for null before using it.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerLearnAskAgainComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.learn_activity_ask_again;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Without extras, mPid is left null instead of failing.
        if(getIntent().getExtras() !=null){
            mPid = getIntent().getExtras().getString(PID);
        }
        ImageLoader loader = ArmsUtils.obtainAppComponentFromContext(this).imageLoader();
        multiImagView.setImageLoader(loader);
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Action 2 closes the screen without sending; action 3 starts submission through
                // submitPictures.
                if(action == 2){
                    finish();
                }else if(action ==3){
                    submitPictures();
                }
            }
        });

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
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only confirmed results from the picker launched with REQUEST_CODE are used.
        if(resultCode == RESULT_OK && requestCode == REQUEST_CODE){
            final ArrayList<BaseMedia> medias = Boxing.getResult(data);
            // Cancelling or picking nothing leaves the existing selection unchanged.
            if(medias == null || medias.size() == 0){
                return;
            }
            for (BaseMedia media :medias){
                mSelectPath.add(media.getPath());
            }
            if(mSelectPath != null && mSelectPath.size() > 0){
                // The whole accumulated list is shown again, not just the new picks. Tapping an
                // item opens LearnImageActivity with that item's local path under the "url" key.
                multiImagView.setList(mSelectPath);
                multiImagView.setOnItemClickListener(new LearnMultiImageView.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        Intent intent = new Intent(LearnAskAgainActivity.this,LearnImageActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("url",mSelectPath.get(position));
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });
            }
        }

    }

    /**
     * Called by the presenter after the upload. It keeps the URLs for the event and continues with
     * the text submission.
     */
    @Override
    public void uploadPhotoSuccess(List<String> imgUrlList) {
        this.imgUrlList = imgUrlList;
        submitAsk(imgUrlList);
    }

    /**
     * Shows a success message and posts LearnAskAgainEvent under the tag "LearnAskAgain" with the
     * submitted text and URLs, then closes.
     */
    @Override
    public void submitSuccess() {
        disPlayGeneralMsg("追问成功");
        EventBus.getDefault().post(new LearnAskAgainEvent(mContent,imgUrlList),"LearnAskAgain");
        finish();
    }

    @OnClick(R2.id.tv_photo)
    public void onViewClicked() {
        getPermission();
    }

    /**
     * Requests permissions through PermissionUtil.launchCamera with RxPermissions; only the
     * success callback goes on, to takePhoto.
     */
    private void getPermission() {
        RxPermissions rxPermissions = new RxPermissions(this);
        RxErrorHandler errorHandler = RxErrorHandler
                .builder()
                .with(this)
                .responseErrorListener(new ResponseErrorListener() {
                    @Override
                    public void handleResponseError(Context context, Throwable t) {
                    }
                })
                .build();

        PermissionUtil.launchCamera(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                //申请授权成功后的回调
                takePhoto();
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
                //请求授权失败后的回调
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                //请求授权失败后的回调（并勾选了不在提示）

            }
        },rxPermissions,errorHandler);
    }

    private void takePhoto(){
        // An empty Boxing cache directory is treated as no storage access: the storage-denied
        // message is shown and the picker is not opened.
        if(TextUtils.isEmpty(BoxingFileHelper.getCacheDir(this))){
            disPlayGeneralMsg(getResources().getString(R.string.boxing_storage_deny));
            return;
        }
        // Multi-image mode with a camera entry and a placeholder image; the selection comes back
        // to onActivityResult.
        final BoxingConfig config = new BoxingConfig(BoxingConfig.Mode.MULTI_IMG).needCamera(R.mipmap.ic_boxing_camera_white).withMediaPlaceHolderRes(R.mipmap.ic_boxing_default_image);
        Boxing.of(config).withIntent(this, BoxingActivity.class).start(this, REQUEST_CODE);
    }

    private void submitPictures() {
        // With images selected, the text is checked only after the upload returns, inside
        // submitAsk; without images it is checked at once.
        if(mSelectPath != null && mSelectPath.size() >0){
            if(mPresenter !=null){
                mPresenter.upload(mSelectPath);
            }
        }else{
            submitAsk(null);
        }
    }

    private void submitAsk(List<String> imgUrlList) {
        // Stored in the field so that submitSuccess can include the exact text that was sent.
        mContent = editContent.getText().toString();
        if(TextUtils.isEmpty(mContent)){
            disPlayGeneralMsg("请输入追问内容");
            return;
        }
        if(mPresenter !=null){
            // Null and empty URL lists are both sent as a null array; two URLs, for example,
            // become a String array of length 2.
            if(imgUrlList !=null && imgUrlList.size()>0){
                mPresenter.askAgain(LearnServiceConstants.LEARN_STUDENT_ID, mPid, mContent,"androidPhone", imgUrlList.toArray(new String[0]));
            }else{
                mPresenter.askAgain(LearnServiceConstants.LEARN_STUDENT_ID, mPid, mContent,"androidPhone", null);
            }
        }
    }
}
