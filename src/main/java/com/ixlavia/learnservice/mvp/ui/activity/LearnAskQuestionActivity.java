/*
 * Screen for publishing a new question with a title, body text and optional images, submitted from
 * the title bar. With images picked, their local paths in mSelectPath go to the presenter's upload
 * first, and the presenter's uploadPhotoSuccess callback hands the returned URLs to
 * submitNewQuestion. Without images, submitNewQuestion runs directly with null. It requires both
 * title and body before calling publish. When the presenter calls newQuestionSucess, the screen
 * posts a LearnNewQuestionEvent and closes.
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
import com.ixlavia.learnservice.di.component.DaggerLearnAskQuestionComponent;
import com.ixlavia.learnservice.mvp.contract.LearnAskQuestionContract;
import com.ixlavia.learnservice.mvp.presenter.LearnAskQuestionPresenter;
import com.ixlavia.learnservice.mvp.ui.event.LearnNewQuestionEvent;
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

public class LearnAskQuestionActivity extends BaseActivity<LearnAskQuestionPresenter> implements LearnAskQuestionContract.View {
    @BindView(R2.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R2.id.et_title)
    EditText etTitle;
    @BindView(R2.id.edit_content)
    EditText editContent;
    @BindView(R2.id.multiImagView)
    LearnMultiImageView multiImagView;
    /**
     * Ties the picker started in takePhoto to the result handled in onActivityResult; other
     * request codes are ignored there.
     */
    private static final int REQUEST_CODE = 1024;
    @BindView(R2.id.tv_photo)
    TextView tvPhoto;
    /**
     * Local paths of every picked image. Each picker result is appended, so picking 1 image and
     * then 4 leaves 5 paths.
     */
    private List<String> mSelectPath = new ArrayList<>();


    /**
     * Builds the Dagger component with this view and injects mPresenter; the submit paths check
     * mPresenter for null before using it.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerLearnAskQuestionComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.learn_activity_ask_question;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ImageLoader loader = ArmsUtils.obtainAppComponentFromContext(this).imageLoader();
        multiImagView.setImageLoader(loader);
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Action 2 closes the screen without publishing; action 3 starts submission
                // through submitPictures.
                if (action == 2) {
                    finish();
                } else if (action == 3) {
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
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE) {
            final ArrayList<BaseMedia> medias = Boxing.getResult(data);
            // Cancelling or picking nothing leaves the existing selection unchanged.
            if (medias == null || medias.size() == 0) {
                return;
            }
            for (BaseMedia media : medias) {
                mSelectPath.add(media.getPath());
            }
            if (mSelectPath != null && mSelectPath.size() > 0) {
                // The whole accumulated list is shown again. Tapping an item opens
                // LearnImageActivity with that item's local path under the "url" key.
                multiImagView.setList(mSelectPath);
                multiImagView.setOnItemClickListener(new LearnMultiImageView.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        Intent intent = new Intent(LearnAskQuestionActivity.this, LearnImageActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("url", mSelectPath.get(position));
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });
            }
        }

    }

    /**
     * Called by the presenter after the upload. The URLs are not kept in a field; they go straight
     * on to publish.
     */
    @Override
    public void uploadPhotoSuccess(List<String> imgUrlList) {
        submitNewQuestion(imgUrlList);
    }

    /**
     * Shows a success message and posts an empty LearnNewQuestionEvent under the tag
     * "LearnNewQuestion", so subscribers for that tag are notified, then closes.
     */
    @Override
    public void newQuestionSucess() {
        disPlayGeneralMsg("提问成功");
        EventBus.getDefault().post(new LearnNewQuestionEvent(),"LearnNewQuestion");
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
        }, rxPermissions, errorHandler);
    }

    private void takePhoto() {
        // An empty Boxing cache directory is treated as no storage access: a message is shown and
        // the picker is not opened.
        if (TextUtils.isEmpty(BoxingFileHelper.getCacheDir(this))) {
            disPlayGeneralMsg(getResources().getString(R.string.boxing_storage_deny));
            return;
        }
        // Multi-image mode with a camera entry and a placeholder image; the selection comes back
        // to onActivityResult.
        final BoxingConfig config = new BoxingConfig(BoxingConfig.Mode.MULTI_IMG).needCamera(R.mipmap.ic_boxing_camera_white).withMediaPlaceHolderRes(R.mipmap.ic_boxing_default_image);
        Boxing.of(config).withIntent(this, BoxingActivity.class).start(this, REQUEST_CODE);
    }

    private void submitPictures() {
        // With images selected, title and body are checked only after the upload returns; without
        // images they are checked at once.
        if (mSelectPath != null && mSelectPath.size() > 0) {
            if (mPresenter != null) {
                mPresenter.upload(mSelectPath);
            }
        } else {
            submitNewQuestion(null);
        }
    }

    private void submitNewQuestion(List<String> imgUrlList) {
        String content = editContent.getText().toString();
        String qTitle = etTitle.getText().toString();
        // An empty field in either place stops submission with one shared message; a filled title
        // with an empty body, for example, is rejected.
        if(TextUtils.isEmpty(content) || TextUtils.isEmpty(qTitle)){
            disPlayGeneralMsg("内容不能为空");
            return;
        }
        if (mPresenter != null) {
            // URLs are passed as a List, not converted to an array; an empty list is sent as null.
            if (imgUrlList != null && imgUrlList.size() > 0) {
                mPresenter.publish(LearnServiceConstants.LEARN_STUDENT_ID, qTitle, content, "androidPhone", imgUrlList);
            } else {
                mPresenter.publish(LearnServiceConstants.LEARN_STUDENT_ID, qTitle, content, "androidPhone", null);
            }
        }
    }
}
