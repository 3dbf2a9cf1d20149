/*
 * Lets the user write a new question with a title, a body and up to nine pictures, then submit it
 * through the presenter. Pressing the title bar's right text runs addQusetion, which checks both
 * fields. If pictures were picked, it hands their paths to the presenter's compress; if not, it
 * submits the question at once. Tapping the photo row asks for camera permission, then opens the
 * Boxing multi-image picker. onActivityResult appends the returned paths to mSelectPath and shows
 * them in the grid. uploadPhotoSuccess joins the URLs it receives and submits the question, and
 * addQuestionDone posts an event and closes the screen on success.
 */
package com.ixlavia.study.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing.utils.BoxingFileHelper;
import com.bilibili.boxing_impl.ui.BoxingActivity;
import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.study.R;
import com.ixlavia.study.R2;
import com.ixlavia.study.di.component.DaggerStudyAddQuestionComponent;
import com.ixlavia.study.mvp.contract.StudyAddQuestionContract;
import com.ixlavia.study.mvp.model.bean.StudyQuestionMapBean;
import com.ixlavia.study.mvp.presenter.StudyAddQuestionPresenter;
import com.ixlavia.study.mvp.ui.event.StudyQuestionEvent;
import com.ixlavia.study.widget.StudyGridImageView;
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

/**
 * des:发表新问题
 */
public class StudyAddQuestionActivity extends BaseActivity<StudyAddQuestionPresenter> implements StudyAddQuestionContract.View {
    /**
     * Request code for the Boxing picker; onActivityResult reads a result only when it carries
     * this code together with RESULT_OK.
     */
    private static final int REQUEST_CODE = 1024;
    @BindView(R2.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R2.id.txt_addUQTitle)
    EditText txtAddUQTitle;
    @BindView(R2.id.txt_addUQContent)
    EditText txtAddUQContent;
    @BindView(R2.id.multiImagView)
    StudyGridImageView multiImagView;
    @BindView(R2.id.img_icon_dayi)
    ImageView imgIconDayi;
    @BindView(R2.id.img_right)
    ImageView imgRight;
    @BindView(R2.id.txt_number)
    TextView txtNumber;
    @BindView(R2.id.rl_add_photograph)
    RelativeLayout rlAddPhotograph;
    /**
     * Local paths of the picked images, kept in pick order and capped at nine. The submit path,
     * the grid and the preview click handler all read this one list, and nothing in this class
     * removes entries from it.
     */
    private List<String> mSelectPath = new ArrayList<>();

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerStudyAddQuestionComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.study_activity_add_question;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The grid gets the app-wide image loader here during setup, before onActivityResult first
        // calls setList on it.
        ImageLoader imageLoader = ArmsUtils.obtainAppComponentFromContext(this).imageLoader();
        multiImagView.setImageLoader(imageLoader);
        titleBar.getCenterTextView().setText("新的疑问");
        titleBar.getRightTextView().setText("保存");
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // 2: 左侧按钮, 3: 右侧文字
                if (action == 2) {
                    finish();
                }else if (action == 3){
                    //保存发表
                    addQusetion();
                }
            }
        });
    }

    private void addQusetion() {
        // Checks stop at the first empty field, so the title message shows before any content
        // message. TextUtils.isEmpty treats text made only of spaces as not empty, so such text
        // passes.
        if (TextUtils.isEmpty(txtAddUQTitle.getText().toString())){
            disPlayGeneralMsg("标题不能为空");
            return;
        }
        if (TextUtils.isEmpty(txtAddUQContent.getText().toString())){
            disPlayGeneralMsg("内容不能为空");
            return;
        }

        // With pictures, only compress is called and the method returns. In that case this class
        // sends the question only from uploadPhotoSuccess. Without pictures, the question is sent
        // now with null as the image field.
        if (mSelectPath!=null&&mSelectPath.size()>0){
            //压缩
            if (mPresenter != null) {
                mPresenter.compress(mSelectPath);
            }
            return;
        }else {
            if (mPresenter != null) {
                mPresenter.addQuestion(txtAddUQTitle.getText().toString(),txtAddUQContent.getText().toString(),null);
            }
        }
    }

    /**
     * 申请打开相机权限
     */
    private void getPermission() {
        //构建申请权限的对象
        RxPermissions mRxPermission = new RxPermissions(this);
        // takePhoto runs only from the granted callback. A denial, including "never ask again",
        // leaves the picker closed and shows no message.
        PermissionUtil.launchCamera(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                takePhoto();
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {

            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {

            }
        }, mRxPermission, RxErrorHandler.builder().with(this).responseErrorListener(new ResponseErrorListener() {
            @Override
            public void handleResponseError(Context context, Throwable t) {
            }
        }).build());
    }

    /**
     * 选择图片或拍照
     */
    private void takePhoto() {
        String path = BoxingFileHelper.getCacheDir(this);
        // When Boxing reports no cache directory, the picker is not opened and a storage message
        // from resources is shown instead.
        if (TextUtils.isEmpty(path)) {
            Toast.makeText(this, getResources().getString(R.string.boxing_storage_deny), Toast.LENGTH_SHORT).show();
            return;
        }
        // Multi-image mode with a camera tile. withMaxCount(9) limits a single picking session,
        // while the total across sessions is capped when the results arrive.
        final BoxingConfig imgConfig = new BoxingConfig(BoxingConfig.Mode.MULTI_IMG)
                .withMaxCount(9)
                .needCamera(R.mipmap.ic_boxing_camera_white)
                .withMediaPlaceHolderRes(R.mipmap.ic_boxing_default_image);
        Boxing.of(imgConfig).withIntent(this, BoxingActivity.class).start(this, REQUEST_CODE);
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

    @OnClick(R2.id.rl_add_photograph)
    public void onViewClicked() {
        // The check uses the current count. With 8 images held, the picker still opens and may
        // return up to nine more, of which only one is kept.
        if (mSelectPath.size()<9){
            getPermission();
        }else {
            disPlayGeneralMsg("最多选择9张");
        }
    }

    @Override
    public void addQuestionDone(StudyQuestionMapBean data) {
        // A null bean counts as failure and the screen stays open. On success, the event tagged
        // StudyQuestion is posted before finish.
        if (data!=null){
            EventBus.getDefault().post(new StudyQuestionEvent(),"StudyQuestion");
            disPlayGeneralMsg("发表成功");
            finish();
        }else {
            disPlayGeneralMsg("保存失败，请稍后再试");
        }
    }

    @Override
    public void uploadPhotoSuccess(List<String> imgUrlList) {
        // Each URL is followed by a comma and substring cuts off the last one: [a, b] builds
        // "a,b," and sends "a,b". A null list submits the question with no image field.
        if (imgUrlList!=null){
            StringBuilder mSbua = new StringBuilder();
            for (String item : imgUrlList) {
                mSbua.append(item + ",");
            }
            if (mPresenter!=null){
                mPresenter.addQuestion(txtAddUQTitle.getText().toString(),txtAddUQContent.getText().toString()
                        ,mSbua.substring(0,mSbua.length()-1));
            }
        }else {
            if (mPresenter!=null){
                mPresenter.addQuestion(txtAddUQTitle.getText().toString(),txtAddUQContent.getText().toString()
                        ,null);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other requests and cancelled picks are ignored, and an empty result leaves
        // the current selection as it was.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE) {
            final ArrayList<BaseMedia> medias = Boxing.getResult(data);
            if (medias==null||medias.size()==0){
                return;
            }
            for (BaseMedia item : medias) {
                // Items beyond nine are dropped in order. With 6 paths held and 5 returned, only
                // the first 3 are added, giving 9.
                if (mSelectPath.size()<9){
                    mSelectPath.add(item.getPath());
                }
            }
            if (mSelectPath!=null&&mSelectPath.size()>0){
                // The whole list is handed to the grid and the click listener is set again after
                // each pick. Because position indexes mSelectPath directly, the grid and the list
                // must stay in the same order.
                multiImagView.setList(mSelectPath);
                multiImagView.setOnItemClickListener(new StudyGridImageView.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        Intent intent = new Intent(StudyAddQuestionActivity.this, StudyImageActivity.class);
                        Bundle bundle = new Bundle();
                        // StudyImageActivity receives the local file path under the key "url", not
                        // an uploaded URL.
                        bundle.putString("url", mSelectPath.get(position));
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });
            }
        }
    }
}
