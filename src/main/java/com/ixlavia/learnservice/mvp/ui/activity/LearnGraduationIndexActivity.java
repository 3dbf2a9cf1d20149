/*
 * Shows a student's graduation page. On start it stores the student id from the intent, moves the
 * title bar below the status bar, sets up two horizontal lists and asks the presenter for
 * graduation data. The presenter answers through getGraduationDataSuccess or getError, which
 * switch the loading layout between content, empty and error. On success the process view, at most
 * one of ten status panels (chosen by STATE) and the photo and registration texts are filled in. A
 * successful apply, the retry button and a tagged bus event all reload through the same request,
 * which uses the static student id shared with the presenter calls.
 */
package com.ixlavia.learnservice.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.commonservice.app.service.UserImService;
import com.ixlavia.learnservice.R;
import com.ixlavia.learnservice.R2;
import com.ixlavia.learnservice.app.LearnServiceConstants;
import com.ixlavia.learnservice.di.component.DaggerLearnGraduationIndexComponent;
import com.ixlavia.learnservice.di.module.LearnGraduationIndexModule;
import com.ixlavia.learnservice.mvp.contract.LearnGraduationIndexContract;
import com.ixlavia.learnservice.mvp.model.bean.LearnGraduationBean;
import com.ixlavia.learnservice.mvp.presenter.LearnGraduationIndexPresenter;
import com.ixlavia.learnservice.mvp.ui.adapter.LearnGraduationAdapter;
import com.ixlavia.learnservice.mvp.ui.event.LearnRefreshGraduationDetailEvent;
import com.ixlavia.learnservice.widget.LearnGradProcessView;
import com.jess.arms.di.component.AppComponent;
import com.wuhenzhizao.titlebar.statusbar.StatusBarUtils;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * 毕业首页
 */

@Route(path = "/learn/LearnGraduationIndexActivity")
public class LearnGraduationIndexActivity extends BaseActivity<LearnGraduationIndexPresenter> implements LearnGraduationIndexContract.View {

    @BindView(R2.id.back)
    ImageView back;
    @BindView(R2.id.title_bar)
    RelativeLayout titleBar;
    @BindView(R2.id.title)
    TextView title;
    @BindView(R2.id.customer_service)
    LinearLayout customerService;
    @BindView(R2.id.mBtn_get_diploma)
    Button mBtnGetDiploma;
    @BindView(R2.id.cyclerview_ceremony)
    RecyclerView mCyclerviewCeremony;
    @BindView(R2.id.ll_grad)
    LinearLayout mLlGrad;
    @BindView(R2.id.cyclerview_excellent)
    RecyclerView mCyclerviewExcellent;
    @BindView(R2.id.graduation_index_0)
    RelativeLayout mGraduationIndex0;
    @BindView(R2.id.tv_grad_index_desc_0)
    TextView mTvGradIndexDesc0;
    @BindView(R2.id.bt_grad_attend)
    Button mBtGradAttend;
    @BindView(R2.id.tv_grad_index_score_0)
    TextView mTvGradIndexScore0;
    @BindView(R2.id.graduation_index_1)
    RelativeLayout mGraduationIndex1;
    @BindView(R2.id.tv_grad_index_desc_1)
    TextView mTvGradIndexDesc1;
    @BindView(R2.id.tv_grad_index_score_1)
    TextView mTvGradIndexScore1;
    @BindView(R2.id.bt_grad_apply_grad)
    Button mBtGradApplyGrad;
    @BindView(R2.id.graduation_index_2)
    RelativeLayout mGraduationIndex2;
    @BindView(R2.id.tv_grad_index_score_2)
    TextView mTvGradIndexScore2;
    @BindView(R2.id.bt_grad_quit_apply_grad)
    Button mBtGradQuitApplyGrad;
    @BindView(R2.id.bt_grad_delay_grad)
    Button mBtGradDelayGrad;
    @BindView(R2.id.graduation_index_3)
    RelativeLayout mGraduationIndex3;
    @BindView(R2.id.tv_grad_index_desc_3)
    TextView mTvGradIndexDesc3;
    @BindView(R2.id.tv_grad_index_score_3)
    TextView mTvGradIndexScore3;
    @BindView(R2.id.bt_grad_apply_degree)
    Button mBtGradApplyDegree;
    @BindView(R2.id.graduation_index_4)
    RelativeLayout mGraduationIndex4;
    @BindView(R2.id.tv_grad_index_desc_4)
    TextView mTvGradIndexDesc4;
    @BindView(R2.id.tv_grad_index_score_4)
    TextView mTvGradIndexScore4;
    @BindView(R2.id.graduation_index_5)
    RelativeLayout mGraduationIndex5;
    @BindView(R2.id.tv_grad_index_desc_5)
    TextView mTvGradIndexDesc5;
    @BindView(R2.id.tv_grad_index_score_5)
    TextView mTvGradIndexScore5;
    @BindView(R2.id.bt_grad_refuse_realized)
    Button mBtGradRefuseRealized;
    @BindView(R2.id.graduation_index_6)
    RelativeLayout mGraduationIndex6;
    @BindView(R2.id.tv_grad_index_desc_6)
    TextView mTvGradIndexDesc6;
    @BindView(R2.id.tv_grad_index_score_6)
    TextView mTvGradIndexScore6;
    @BindView(R2.id.graduation_index_7)
    RelativeLayout mGraduationIndex7;
    @BindView(R2.id.tv_grad_index_desc_7)
    TextView mTvGradIndexDesc7;
    @BindView(R2.id.tv_grad_index_score_7)
    TextView mTvGradIndexScore7;
    @BindView(R2.id.graduation_index_8)
    RelativeLayout mGraduationIndex8;
    @BindView(R2.id.tv_grad_index_desc_8)
    TextView mTvGradIndexDesc8;
    @BindView(R2.id.tv_grad_index_score_8)
    TextView mTvGradIndexScore8;
    @BindView(R2.id.graduation_index_9)
    RelativeLayout mGraduationIndex9;
    @BindView(R2.id.tv_grad_index_desc_9)
    TextView mTvGradIndexDesc9;
    @BindView(R2.id.tv_grad_index_score_9)
    TextView mTvGradIndexScore9;
    @BindView(R2.id.v_grad_process_view)
    LearnGradProcessView mVGradProcessView;
    @BindView(R2.id.tv_grad_register_desc)
    TextView mTvGradRegisterDesc;
    @BindView(R2.id.bt_grad_register)
    Button mBtGradRegister;
    @BindView(R2.id.tv_grad_image_desc)
    TextView mTvGradImageDesc;
    @BindView(R2.id.bt_grad_image)
    Button mBtGradImage;
    @BindView(R2.id.rl_share_0)
    RelativeLayout mRlShare0;
    @BindView(R2.id.rl_share_1)
    RelativeLayout mRlShare1;
    @BindView(R2.id.rl_share_2)
    RelativeLayout mRlShare2;
    @BindView(R2.id.rl_share_3)
    RelativeLayout mRlShare3;
    @BindView(R2.id.rl_share_4)
    RelativeLayout mRlShare4;
    @BindView(R2.id.rl_share_5)
    RelativeLayout mRlShare5;
    @BindView(R2.id.rl_share_6)
    RelativeLayout mRlShare6;
    @BindView(R2.id.rl_share_7)
    RelativeLayout mRlShare7;
    @BindView(R2.id.rl_share_8)
    RelativeLayout mRlShare8;
    @BindView(R2.id.rl_share_9)
    RelativeLayout mRlShare9;
    @BindView(R2.id.txt_line_0)
    TextView mTxtLine0;
    @BindView(R2.id.txt_line_2)
    TextView mTxtLine2;
    @BindView(R2.id.txt_line_4)
    TextView mTxtLine4;
    @BindView(R2.id.txt_line_6)
    TextView mTxtLine6;
    @BindView(R2.id.txt_line_7)
    TextView mTxtLine7;
    @BindView(R2.id.txt_line_8)
    TextView mTxtLine8;
    @BindView(R2.id.mLoadingLayout)
    LoadingLayout mLoadingLayout;
    private LearnGraduationAdapter ceremonyAdapter;//毕业典礼
    private LearnGraduationAdapter excellentAdapter;//校企荣誉

    /**
     * Stays false until the first non-null result arrives, so during the first fetch showLoading
     * opens no dialog and only the loading layout shows progress. Later reloads, such as after an
     * apply or a bus event, do open the dialog.
     */
    private boolean isShowDialog;

    /**
     * initViewHead compares these values with bean.getSTATE(). Each state N shows the panel with
     * the same number; for example, state 6 shows mGraduationIndex6 and state 5 shows
     * mGraduationIndex5.
     */
    public static final int GRAD_STATUS_CAN_GRADUATE_ZK = 1;//毕业预警
    public static final int GRAD_STATUS_NORMAL = 0;      //非毕业期
    public static final int GRAD_STATUS_CAN_GRADUATE_WITHOUT_DEGREE = 2;//毕业补办
    public static final int GRAD_STATUS_CAN_GRADUATE_WITH_CERTIFICATE = 3; //毕业补证
    public static final int GRAD_STATUS_APPLYED_GRADUATION = 4;//已申请毕业
    public static final int GRAD_STATUS_UNAPPROVED_GRADUATION_NEED_CONFIRM = 5; //未通过毕业认定
    public static final int GRAD_STATUS_CANNOT_GRADUATE_WAITING_DEGREE_DELAY = 6; //待学位延迟
    public static final int GRAD_STATUS_CANNOT_GRADUATE_UNAPPROVED_DELAY = 7; //毕业认定延迟
    public static final int GRAD_STATUS_ALREADY_GRADUATE = 8; //毕业成功
    public static final int GRAD_STATUS_ALREADY_GRADUATE_TO_CEREMONY = 9; //参与毕业典礼


    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.learn_activity_graduation_index;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Building the component injects mPresenter, and the module holds this activity as the
        // view that the presenter reports to. Until injection runs, mPresenter is null, which
        // getData, applySuccess and the apply click handler check for.
        DaggerLearnGraduationIndexComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .learnGraduationIndexModule(new LearnGraduationIndexModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The static id is replaced only when the intent has extras. Without extras, the value
        // left by an earlier screen is reused. With extras but no USER_ID key, getString returns
        // null and the id becomes null.
        if (getIntent().getExtras() != null) {
            LearnServiceConstants.LEARN_STUDENT_ID = getIntent().getExtras().getString("USER_ID");
        }

        initStatusBarFill();

        title.setText("毕业");
        // Each list scrolls horizontally and has its own adapter instance, so their data sets are
        // replaced independently in getGraduationDataSuccess.
        mCyclerviewCeremony.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        ceremonyAdapter = new LearnGraduationAdapter("ceremony");
        mCyclerviewCeremony.setAdapter(ceremonyAdapter);
        ceremonyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //目前没啥点击事件需要注册
            }
        });

        mCyclerviewExcellent.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        excellentAdapter = new LearnGraduationAdapter("outstanding");
        mCyclerviewExcellent.setAdapter(excellentAdapter);
        excellentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //目前没啥点击事件需要注册
            }
        });

        // Retry first switches the layout back to its loading state so the error view does not
        // stay up while the request runs. The result then arrives again in
        // getGraduationDataSuccess or getError.
        mLoadingLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoadingLayout.showLoading();
                getData();
            }
        });

        // This is the first fetch, and isShowDialog is still false here, so only the loading
        // layout shows that a request is running.
        getData();
    }

    @Override
    public void launchActivity(Intent intent) {
    }

    private void getData() {
        // Does nothing if injection has not set the presenter. Otherwise it sends the student id
        // stored in initData.
        if (mPresenter == null) return;
        mPresenter.getGrduationMain(LearnServiceConstants.LEARN_STUDENT_ID);
    }

    @Override
    public void showLoading() {
        if (isShowDialog) {
            disPlayLoading();
        }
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
    public void getGraduationDataSuccess(LearnGraduationBean bean) {
        // A null bean shows the empty view. Any non-null bean takes the content path and also
        // enables the loading dialog for later requests.
        if (bean != null) {
            isShowDialog = true;
            mVGradProcessView.setProcess(Integer.valueOf(bean.getProgressStu1()).intValue(), Integer.valueOf(bean.getProgressStu2()).intValue(), Integer.valueOf(bean.getProgressStu3()).intValue(), Integer.valueOf(bean.getProgressStu4()).intValue(), Integer.valueOf(bean.getProgressStu5()).intValue(), Integer.valueOf(bean.getProgressStu6()).intValue());

            initViewHead(bean);
            initImageAndRegister(bean); //图片和注册

            List<String> ceremonyList = new ArrayList<>();
            ceremonyList.add("测试");
            ceremonyAdapter.setNewData(ceremonyList);

            List<String> excellentList = new ArrayList<>();
            excellentList.add("测试");
            excellentList.add("测试");
            excellentAdapter.setNewData(excellentList);

            mLoadingLayout.showContent();
        } else {
            mLoadingLayout.showEmpty();
        }
    }

    @Override
    public void getError(String errMsg) {
        // The error view replaces whatever was shown, including content from an earlier successful
        // load. The message is displayed only when it is non-empty, so a null or empty errMsg just
        // shows the error view.
        mLoadingLayout.showError();
        if (!TextUtils.isEmpty(errMsg)) {
            disPlayFailMsg(errMsg);
        }
    }

    @Override
    public void applySuccess() {
        // A successful apply fetches the main data again, so the panel for the new STATE replaces
        // the apply panel. isShowDialog is already true at this point, so the reload shows the
        // loading dialog.
        disPlayGeneralMsg("申请成功");
        if (mPresenter != null) {
            mPresenter.getGrduationMain(LearnServiceConstants.LEARN_STUDENT_ID);
        }
    }

    @Override
    public void applyError(String errMsg) {
        disPlayGeneralMsg("申请失败");
    }

    @OnClick({R2.id.back, R2.id.customer_service})
    public void onViewClicked(View view) {
        // Back closes the page. Customer service looks up UserImService through ARouter and calls
        // goToHeadMaster on it.
        if (view.getId() == R.id.back) {
            finish();
        } else if (view.getId() == R.id.customer_service) {
            ARouter.getInstance().navigation(UserImService.class).goToHeadMaster();
        }
    }

    /**
     * 动态设置顶部状态栏高度
     */
    private void initStatusBarFill() {
        // The title bar's top margin is set to the status bar height; for example, a 72 px status
        // bar moves the bar down by 72 px. The cast requires the title bar's parent to be a
        // RelativeLayout, or a ClassCastException is thrown.
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);

        RelativeLayout.LayoutParams titleBarLayoutParams = (RelativeLayout.LayoutParams) titleBar.getLayoutParams();
        titleBarLayoutParams.topMargin = statusBarHeight;
        titleBar.setLayoutParams(titleBarLayoutParams);

    }


    //头部部分
    private void initViewHead(LearnGraduationBean bean) {
        // All panels are hidden first, then only the panel for this STATE is made visible.
        for (View panel : new View[]{mGraduationIndex0, mGraduationIndex1, mGraduationIndex2, mGraduationIndex3, mGraduationIndex4,
                mGraduationIndex5, mGraduationIndex6, mGraduationIndex7, mGraduationIndex8, mGraduationIndex9}) {
            panel.setVisibility(View.GONE);
        }
        final int STATE = bean.getSTATE();
        // Built once and reused by every branch. For example, CREDIT 45 and CREDIT_TOTAL 60 give
        // "已获得45/60学分".
        StringBuilder credit = new StringBuilder("已获得");
        credit.append(bean.getCREDIT());
        credit.append("/");
        credit.append(bean.getCREDIT_TOTAL());
        credit.append("学分");
        // Used only by the two delay panels (states 6 and 7); for example, DELAY_GRADUATION_DT 30
        // gives "已延迟毕业30天".
        StringBuilder delayGraduation = new StringBuilder("已延迟毕业");
        delayGraduation.append(bean.getDELAY_GRADUATION_DT());
        delayGraduation.append("天");
        // A STATE outside 0 to 9 matches no branch, so every panel stays hidden while the page
        // still shows content.
        if (STATE == GRAD_STATUS_NORMAL) {//非毕业期
            mGraduationIndex0.setVisibility(View.VISIBLE);

            StringBuilder sb = new StringBuilder("今天是你入学的第");
            sb.append(bean.getSTUDY_DATE());
            sb.append("天");
            mTvGradIndexDesc0.setText(sb.toString());
            mTvGradIndexScore0.setText(credit.toString());

        } else if (STATE == GRAD_STATUS_CAN_GRADUATE_ZK) {//毕业申请  预警
            mGraduationIndex1.setVisibility(View.VISIBLE);

            mTvGradIndexScore1.setText(credit.toString());

            // Listeners are set again on every reload. setOnClickListener replaces the previous
            // listener, so the button always acts on the latest bean's eligibility.
            boolean isCould = isCouldApply(bean);
            if (!isCould) {
                // The lookup finds the same button as mBtGradApplyGrad, since both use
                // bt_grad_apply_grad. When the bean fails isCouldApply, a click only shows a hint
                // and never calls the presenter.
                Button button = (Button) findViewById(R.id.bt_grad_apply_grad);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        disPlayGeneralMsg("未采集相片或者未提交毕业申请表");
                    }
                });
            } else {
                mBtGradApplyGrad.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mPresenter != null) {
                            // The outcome comes back through applySuccess, which reloads the page,
                            // or through applyError.
                            mPresenter.graduationApply(LearnServiceConstants.LEARN_STUDENT_ID);
                        }

                    }
                });
            }

        } else if (STATE == GRAD_STATUS_CAN_GRADUATE_WITHOUT_DEGREE) {//毕业补办
            mGraduationIndex2.setVisibility(View.VISIBLE);

            mTvGradIndexScore2.setText(credit.toString());


            // Both buttons open LearnGraduationPromiseActivity with the current bean. Each passes
            // its own mode number, 0 here and 2 for the delay button.
            mBtGradQuitApplyGrad.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LearnGraduationPromiseActivity.startActivity(LearnGraduationIndexActivity.this, 0, bean);

                }
            });

            mBtGradDelayGrad.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LearnGraduationPromiseActivity.startActivity(LearnGraduationIndexActivity.this, 2, bean);
                }
            });

        } else if (STATE == GRAD_STATUS_CAN_GRADUATE_WITH_CERTIFICATE) {   //毕业补证
            mGraduationIndex3.setVisibility(View.VISIBLE);
            mTvGradIndexScore3.setText(credit.toString());
            mBtGradApplyDegree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LearnGraduationPromiseActivity.startActivity(LearnGraduationIndexActivity.this, 1, bean);
                }
            });

        } else if (STATE == GRAD_STATUS_APPLYED_GRADUATION) {  //已申请毕业
            mGraduationIndex4.setVisibility(View.VISIBLE);
            mTvGradIndexScore4.setText(credit.toString());

        } else if (STATE == GRAD_STATUS_CANNOT_GRADUATE_UNAPPROVED_DELAY) {   //未通过毕业认定   延迟毕业
            mGraduationIndex7.setVisibility(View.VISIBLE);
            mTvGradIndexScore7.setText(credit.toString());
            mTvGradIndexDesc7.setText(delayGraduation.toString());

        } else if (STATE == GRAD_STATUS_CANNOT_GRADUATE_WAITING_DEGREE_DELAY) {//毕业认定审核    延迟毕业
            mGraduationIndex6.setVisibility(View.VISIBLE);
            mTvGradIndexScore6.setText(credit.toString());
            mTvGradIndexDesc6.setText(delayGraduation.toString());

        } else if (STATE == GRAD_STATUS_UNAPPROVED_GRADUATION_NEED_CONFIRM) {//未通过毕业认定   需要确认
            mGraduationIndex5.setVisibility(View.VISIBLE);
            mTvGradIndexScore5.setText(credit.toString());
            mBtGradRefuseRealized.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    disPlayGeneralMsg("知道啦");
                }
            });
        } else if (STATE == GRAD_STATUS_ALREADY_GRADUATE) {//毕业成功 得证
            mGraduationIndex8.setVisibility(View.VISIBLE);
            mTvGradIndexScore8.setText(credit.toString());

        } else if (STATE == GRAD_STATUS_ALREADY_GRADUATE_TO_CEREMONY) {//参与毕业典礼
            mGraduationIndex9.setVisibility(View.VISIBLE);
            mTvGradIndexScore9.setText(credit.toString());
            mBtGradAttend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    disPlayGeneralMsg("我要参加毕业典礼啦");
                }
            });
        }

        setProgress(2);
    }

    /**
     * 判断是否能申请毕业
     */
    private boolean isCouldApply(LearnGraduationBean gradBean) {
        // All three conditions must hold: the photo flag is exactly 1, the register flag is
        // exactly 1 and the express number is non-empty. For example, photo 1, register 1 and
        // express "" returns false.
        int hasImage = gradBean.getHAS_PHOTO();
        int hasReg = gradBean.getHAS_REGISTER();
        String expressNumber = gradBean.getEXPRESS_NUMBER();
        if ((hasImage == 1) && (hasReg == 1) && (!TextUtils.isEmpty(expressNumber))) {
            return true;
        }
        return false;
    }

    //照片和注册状态
    private void initImageAndRegister(LearnGraduationBean gradBean) {
        int hasImage = gradBean.getHAS_PHOTO();
        int hasReg = gradBean.getHAS_REGISTER();
        String expressNumber = gradBean.getEXPRESS_NUMBER();

        // A flag other than 0 or 1 leaves the previous text in place. For registration, hasReg 1
        // with a number gives "已提交", hasReg 1 with an empty number gives "未登记", and hasReg 0 gives
        // "未提交".
        if (hasImage == 0) {
            mTvGradImageDesc.setText("未采集");
        } else if (hasImage == 1) {
            mTvGradImageDesc.setText("已采集");
        }

        if (hasReg == 1) {
            if (!TextUtils.isEmpty(expressNumber)) {
                mTvGradRegisterDesc.setText("已提交");
            } else {
                mTvGradRegisterDesc.setText("未登记");
            }
        } else if (hasReg == 0) {
            mTvGradRegisterDesc.setText("未提交");
        }
    }

    @OnClick(R2.id.bt_grad_image)
    public void graduationImageOnclick() {
        disPlayGeneralMsg("功能尚未开放，敬请期待");
    }

    @OnClick(R2.id.bt_grad_register)
    public void graduationRegisteOnclick() {
        disPlayGeneralMsg("功能尚未开放，敬请期待");
    }

    /**
     * All ten share areas lead here, and each one shows the same message whichever panel it
     * belongs to.
     */
    @OnClick({R2.id.rl_share_0, R2.id.rl_share_1, R2.id.rl_share_2, R2.id.rl_share_3, R2.id.rl_share_4,
            R2.id.rl_share_5, R2.id.rl_share_6, R2.id.rl_share_7, R2.id.rl_share_8, R2.id.rl_share_9})
    public void onClickShare(View view) {
        disPlayGeneralMsg("分享");

    }

    /**
     * An event posted with this tag reloads the page through getData, the same path as the first
     * load, so the current STATE panel is rebuilt.
     */
    @Subscriber(tag = "learnService/refresh_graduation_detail")
    public void updateWithTag(LearnRefreshGraduationDetailEvent event) {
        getData();
    }
}
