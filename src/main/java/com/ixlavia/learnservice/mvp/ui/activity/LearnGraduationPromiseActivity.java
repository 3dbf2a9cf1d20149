/*
 * Shows a promise screen for one of three degree choices (type 0, 1 or 2), fills in the promise
 * sentence with the student name and number from the passed bean, and submits the choice.
 * Submitting needs two steps. The user taps the sign button, which hides it, and then confirms in
 * a dialog. The signature bitmap is then saved to a file under the app root and uploaded through
 * the presenter. The presenter answers through uploadSuccess, which calls graduationApply with
 * arguments chosen by type; applySuccess then posts a refresh event on EventBus and closes the
 * screen.
 */
package com.ixlavia.learnservice.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.TimeUtils;
import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.commonsdk.core.Constants;
import com.ixlavia.learnservice.R;
import com.ixlavia.learnservice.R2;
import com.ixlavia.learnservice.app.LearnServiceConstants;
import com.ixlavia.learnservice.di.component.DaggerLearnGraduationPromiseComponent;
import com.ixlavia.learnservice.di.module.LearnGraduationPromiseModule;
import com.ixlavia.learnservice.mvp.contract.LearnGraduationPromiseContract;
import com.ixlavia.learnservice.mvp.model.bean.LearnFileUploadBean;
import com.ixlavia.learnservice.mvp.model.bean.LearnGraduationBean;
import com.ixlavia.learnservice.mvp.presenter.LearnGraduationPromisePresenter;
import com.ixlavia.learnservice.mvp.ui.event.LearnRefreshGraduationDetailEvent;
import com.ixlavia.learnservice.widget.sign.LearnSignatureView;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.jess.arms.di.component.AppComponent;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Date;

import org.simple.eventbus.EventBus;

/**
 * 获取毕业（学位）生预留说明界面
 */
public class LearnGraduationPromiseActivity extends BaseActivity<LearnGraduationPromisePresenter> implements LearnGraduationPromiseContract.View {
    /**
     * Extra keys shared by startActivity and initData; both sides must use these same strings or
     * initData finds nothing.
     */
    public static final String EXTRA_LEARN_GRADUATION_BEAN = "learnGraduationBean";
    public static final String EXTRA_LEARN_TYPE = "type";
    /**
     * Stays null when no bean is passed; in that case initData sets no title, promise or tip text.
     */
    private LearnGraduationBean bean;
    /**
     * Stays 0 when the extra is missing, so a launch without a type falls into the type 0
     * branches. Values outside 0–2 leave the layout texts unchanged, and uploadSuccess then sends
     * no apply request.
     */
    private int type;  //0-放弃学位  1-获取学位  2-保留学位

    @BindView(R2.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R2.id.tv_promise)
    TextView mTvPromise;
    @BindView(R2.id.tv_tip)
    TextView mTvTip;
    @BindView(R2.id.sv_sign)
    LearnSignatureView mSvSign;
    @BindView(R2.id.btn_sign)
    Button mBtnSign;
    @BindView(R2.id.btn_confirm)
    Button mBtnConfirm;

    /**
     * Puts the type and bean into the intent extras. Only type 0, 1 or 2 gives texts and an apply
     * request.
     */
    public static void startActivity(Context context, int type, LearnGraduationBean bean) {
        Intent intent = new Intent(context, LearnGraduationPromiseActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable(EXTRA_LEARN_GRADUATION_BEAN, bean);
        bundle.putInt(EXTRA_LEARN_TYPE, type);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Injects mPresenter through Dagger, with this activity as the module's view. If this step
        // is skipped, mPresenter stays null, and the null checks in uploadSuccess and
        // doSubmitAction then skip every request.
        DaggerLearnGraduationPromiseComponent
                .builder()
                .appComponent(appComponent)
                .learnGraduationPromiseModule(new LearnGraduationPromiseModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.learn_activity_graduation_promise;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Each key is checked with get() before reading, so a missing key leaves type at 0 and
        // bean at null instead of overwriting them.
        if (getIntent().getExtras() != null) {
            if (getIntent().getExtras().get(EXTRA_LEARN_TYPE) != null) {
                type = getIntent().getExtras().getInt(EXTRA_LEARN_TYPE);
            }

            if (getIntent().getExtras().get(EXTRA_LEARN_GRADUATION_BEAN) != null) {
                bean = getIntent().getExtras().getParcelable(EXTRA_LEARN_GRADUATION_BEAN);
            }
        }

        // The title, promise and tip all depend on both the bean and the type; each branch builds
        // its promise from getXm() and getXh().
        if (bean != null) {
            if (type == 0) {  //放弃学位
                titleBar.getCenterTextView().setText("放弃学位");
                mTvPromise.setText("本人" + bean.getXm()
                        + "（学号：" + bean.getXh()
                        + "），自愿只申请毕业证书，放弃申请学士学位。");
                mTvTip.setText("自愿只申请毕业证书，放弃申请学士学位。适合达到毕业证获取条件但未能达到学位条件的学员。");

            } else if (type == 1) { //获取学位
                titleBar.getCenterTextView().setText("获取学位");
                mTvPromise.setText("本人" + bean.getXm()
                        + "（学号：" + bean.getXh()
                        + "），已达到学位申请条件，自愿申请国家开放大学本科学位。");
                mTvTip.setText("恭喜你已达到学位申请条件，我们会将毕业申请以及学位申请为您一同提交，同时请留意后续通知提交学位资料哦。");

            } else if (type == 2) { //保留学位
                titleBar.getCenterTextView().setText("保留学位");
                mTvPromise.setText("本人" + bean.getXm()
                        + "（学号：" + bean.getXh()
                        + "），自愿恢复学籍，在学籍有效期内待达到学位申请要求后，毕业证书王与学位一起获取。");
                mTvTip.setText("自愿恢复学籍，在学籍有效期内待达到学位申请要求后，毕业证书王与学位一起获取。");
            }
        }


        // Only action 2 closes the screen; other title bar actions do nothing.
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // left back button
                if (action == 2) {
                    finish();
                }
            }
        });
    }

    /**
     * Loading, message and error display all go through BaseActivity helpers.
     */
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
        disPlayFailMsg(message);
    }

    @Override
    public void uploadSuccess(LearnFileUploadBean bean) {
        // Maps type to apply arguments: type 0 sends ("0", path), type 1 sends ("0", path, "1")
        // and type 2 sends ("1", path). For example, with type 1, an upload returning FILE_PATH p
        // leads to graduationApply("0", p, "1"). A null upload result or a null presenter drops
        // the result without a message.
        if (bean != null && mPresenter != null) {
            if (type == 0) {  //放弃学位
                mPresenter.graduationApply("0", bean.getFILE_PATH());
            } else if (type == 1) { //获取学位
                mPresenter.graduationApply("0", bean.getFILE_PATH(), "1");
            } else if (type == 2) { //保留学位
                mPresenter.graduationApply("1", bean.getFILE_PATH());
            }
        }
    }

    @Override
    public void uploadError(String msg) {
        disPlayFailMsg(msg);
    }

    @Override
    public void applySuccess() {
        // The tag string must match the subscriber's tag for the refresh to reach it. finish comes
        // after the post, so the screen closes only once the apply has succeeded.
        EventBus.getDefault().post(new LearnRefreshGraduationDetailEvent(), "learnService/refresh_graduation_detail");
        finish();
    }

    @Override
    public void applyError(String msg) {
        disPlayFailMsg(msg);
    }

    @OnClick({R2.id.btn_sign, R2.id.btn_confirm})
    public void onViewClicked(View view) {
        // Tapping sign only hides the sign button. That hidden state is the only thing the confirm
        // branch checks, not whether anything was drawn on the pad.
        if (view.getId() == R.id.btn_sign) {
            mBtnSign.setVisibility(View.GONE);

        } else if (view.getId() == R.id.btn_confirm) {
            // A visible sign button means sign has not been tapped yet, so the submission is
            // refused here.
            if (mBtnSign.getVisibility() == View.VISIBLE) {
                disPlayFailMsg("请先签名确认");
                return;
            }

            NormalDialog dialog = new NormalDialog(LearnGraduationPromiseActivity.this);
            dialog.title("温馨提示");
            dialog.content("确定提交申请？");
            dialog.btnText("取消", "确认");
            // The listeners follow the btnText order, cancel first and then confirm. Both dismiss
            // the dialog, but only confirm reads the signature and submits.
            dialog.setOnBtnClickL(new OnBtnClickL() {
                                      @Override
                                      public void onBtnClick() {
                                          dialog.dismiss();
                                      }
                                  },
                    new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            dialog.dismiss();
                            // The bitmap is read at confirm time, so strokes drawn after tapping
                            // sign are included.
                            Bitmap sign = mSvSign.getSignatureBitmap();
                            doSubmitAction(sign);
                        }
                    });
            dialog.show();
        }
    }

    /**
     * A null bitmap shows the sign prompt again instead of saving or uploading anything.
     */
    private void doSubmitAction(Bitmap sign) {
        if (sign != null) {
            showLoading();
            // The name is the student id, an underscore and a timestamp to the second. For
            // example, id 123 at 14:05:09 gives 123_<yyyyMMdd>140509.jpg.
            String fileName = LearnServiceConstants.LEARN_STUDENT_ID + "_"
                    + TimeUtils.date2String(new Date(), "yyyyMMddHHmmss") + ".jpg";
            String filePath = Constants.AppRootPath + "/sign_images/" + fileName;
            // Creates sign_images under the app root when it is absent. Without it, opening the
            // output stream fails, and the existence check below then skips the upload.
            new File(filePath).getParentFile().mkdirs();
            saveBitmapByPath(sign, filePath);

            File file = new File(filePath);
            // Upload happens only if the save actually produced a file, because saveBitmapByPath
            // never reports its own failure.
            if (file.exists() && mPresenter != null) {
                mPresenter.uploadFile(file);
            }

        } else {
            disPlayFailMsg("请先签名确认");
        }
    }

    private void saveBitmapByPath(Bitmap bitmap, String file) {
        try {
            File storeFile = new File(file);
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(storeFile));
            // Quality 100 has no effect here, because PNG is lossless and ignores the quality
            // value.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
            bos.flush();
            bos.close();
        } catch (Exception e) {
            // Any error is only printed, so the caller learns of a failure only by the file not
            // existing.
            e.printStackTrace();
        }
    }
}
