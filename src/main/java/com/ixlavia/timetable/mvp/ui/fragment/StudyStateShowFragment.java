/*
 * Shows one account-status screen for a student, such as not signed up, record under review, fees
 * unpaid, dropped out or address unconfirmed. A factory method stores a type string in the
 * arguments, and initData then sets the title, subheading, button labels and visibilities, and
 * reveals the content. Clicks are dispatched by each button's current label, so the labels set in
 * initData also decide the action. That action is a web page, a presenter confirm call, a payment
 * or address route, or a chat with the head teacher. After confirmation the contract callback
 * confirmDone posts a "StudyStateChange" event.
 */
package com.ixlavia.timetable.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixlavia.commonsdk.core.BaseFragment;
import com.ixlavia.commonservice.app.service.UserImService;
import com.ixlavia.timetable.R;
import com.ixlavia.timetable.R2;
import com.ixlavia.timetable.app.TimeTableConstants;
import com.ixlavia.timetable.di.component.DaggerStudyStateShowComponent;
import com.ixlavia.timetable.mvp.contract.StudyStateShowContract;
import com.ixlavia.timetable.mvp.presenter.StudyStateShowPresenter;
import com.ixlavia.timetable.mvp.ui.activity.PerfectWebActivity;
import com.ixlavia.timetable.mvp.ui.event.StudyStateChangeEvent;
import com.jess.arms.di.component.AppComponent;

import ezy.ui.layout.LoadingLayout;

import org.simple.eventbus.EventBus;

public class StudyStateShowFragment extends BaseFragment<StudyStateShowPresenter> implements StudyStateShowContract.View {

    /**
     * Holds the inflated root so that initView can return the same layout again instead of
     * inflating a new one.
     */
    private View                    mView;
    /**
     * The view binding class fills these fields once the layout is bound and clears them on
     * unbind.
     */
    @BindView(R2.id.txtHintTitle)
    TextView                        mTxtHintTitle;
    @BindView(R2.id.txtHintSubheading)
    TextView                        mTxtHintSubheading;
    @BindView(R2.id.txtOne)
    TextView                        mTxtOne;
    @BindView(R2.id.txtTwo)
    TextView                        mTxtTwo;
    @BindView(R2.id.txtHintBottom)
    TextView                        mTxtHintBottom;

    @BindView(R2.id.loading)
    LoadingLayout                   mLoading;

    /**
     * Possible values of the "Type" argument; initData compares them with equals, so a value not
     * listed here matches no branch and keeps the layout's own texts.
     */
    public static final String EXTRA_NO_SIGN_UP = "NoSignUp";//未注册
    public static final String EXTRA_STUDENT_STATUS_REVIEW = "StudentStatusReview";//学籍审核中
    public static final String EXTRA_STUDENT_STATUS_REVIEW_NOT_PASS = "StudentStatusReviewNotPass";//学籍审核不通过
    public static final String EXTRA_STUDENT_STATUS_REVIEW_PASS = "StudentStatusReviewPass";//学籍审核通过
    public static final String EXTRA_UNPAID_FEE = "UnpaidFee";//未缴费
    public static final String EXTRA_ARREARS = "Arrears";//欠费
    public static final String EXTRA_DROP_OUT = "DropOut";//退学
    public static final String EXTRA_SUSPENSION_OF_SCHOOL = "SuspensionOfSchool";//休学
    public static final String EXTRA_DATA_NO_PERFECT = "dataIsNotPerfect";//学籍信息不完善
    public static final String EXTRA_PERFECT_STATUS = "PerfectStatus";//完善信息状态
    public static final String EXTRA_TEXTBOOK_ADDRESS_NOT_CONFIRM = "textbookAddressNotConfirm";//教材通信地址未确认
    public static final String EXTRA_TYPE = "Type";//参数中的类型键

    /**
     * Stores only the type; pass one of the EXTRA_ status constants.
     */
    public static StudyStateShowFragment newInstance(String type) {
        StudyStateShowFragment fragment = new StudyStateShowFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Always uses the not-perfect type, and also stores the given status under
     * EXTRA_PERFECT_STATUS.
     */
    public static StudyStateShowFragment newInstance(int perfectStatus) {
        StudyStateShowFragment fragment = new StudyStateShowFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_TYPE, EXTRA_DATA_NO_PERFECT);
        bundle.putInt(EXTRA_PERFECT_STATUS, perfectStatus);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void loadData() {
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Passes the app component and this view into the component; inject then sets mPresenter
        // through the members injector.
        DaggerStudyStateShowComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A View can have only one parent, so the cached root is detached before it is returned;
        // re-adding it while still attached would throw IllegalStateException.
        if (mView != null) {
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
            return mView;
        }
        mView = inflater.inflate(R.layout.time_fragment_study_state_show, container, false);
        return mView;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Without arguments no text is changed, but the content is still shown below.
        if (getArguments() != null) {
            // A missing type reads as EXTRA_NO_SIGN_UP, so that case hides the subheading and the
            // second button and keeps the layout texts; every later branch reads the argument
            // again with the same default.
            if (getArguments().getString(EXTRA_TYPE, EXTRA_NO_SIGN_UP).equals(EXTRA_NO_SIGN_UP)) {//未注册
                mTxtHintSubheading.setVisibility(View.GONE);
                mTxtTwo.setVisibility(View.GONE);
            } else if (getArguments().getString(EXTRA_TYPE, EXTRA_NO_SIGN_UP).equals(EXTRA_STUDENT_STATUS_REVIEW)) {//学籍审核中
                mTxtTwo.setVisibility(View.GONE);
                mTxtHintBottom.setVisibility(View.GONE);
                // This label makes a txtOne click open the student record web page.
                mTxtHintTitle.setText("您的学籍资料正在审核中");
                mTxtHintSubheading.setText("您的资料需要通过审核后才能注册学籍，请耐心等待");
                mTxtOne.setText("查看学籍信息");
            } else if (getArguments().getString(EXTRA_TYPE, EXTRA_NO_SIGN_UP).equals(EXTRA_STUDENT_STATUS_REVIEW_NOT_PASS)) {//学籍审核未通过
                mTxtTwo.setVisibility(View.GONE);
                mTxtHintBottom.setVisibility(View.GONE);
                mTxtHintTitle.setText("您的学籍资料审核不通过");
                mTxtHintSubheading.setText("您的资料未通过审核，请按要求提交资料");
                mTxtOne.setText("查看学籍信息");
            } else if (getArguments().getString(EXTRA_TYPE, EXTRA_NO_SIGN_UP).equals(EXTRA_STUDENT_STATUS_REVIEW_PASS)) {//学籍审核通过
                mTxtTwo.setVisibility(View.GONE);
                mTxtHintBottom.setVisibility(View.GONE);
                // This label makes a txtOne click call the presenter's confirm.
                mTxtHintTitle.setText("恭喜您！学籍资料审核已通过！");
                mTxtHintSubheading.setText("请点击以下按钮，开始您的学习");
                mTxtOne.setText("开始学习");
            } else if (getArguments().getString(EXTRA_TYPE, EXTRA_NO_SIGN_UP).equals(EXTRA_UNPAID_FEE)) {//未缴费
                // Unpaid and arrears are the only cases that keep both buttons: txtOne leads to
                // payment and txtTwo to the teacher chat.
                mTxtHintTitle.setText("学习账号已被暂停使用");
                mTxtHintSubheading.setText("由于本校目前未收到您缴纳的学费，将暂时限制您的学习使用权限，请通过以下渠道尽快完成学费缴纳，谢谢配合！如有疑问请联系老师咨询。");
                mTxtOne.setText("续缴学费");
                mTxtTwo.setText("咨询老师");
                mTxtHintBottom.setText("有疑问？拨打教育服务热线：\n400-000-0000");
            } else if (getArguments().getString(EXTRA_TYPE, EXTRA_NO_SIGN_UP).equals(EXTRA_ARREARS)) {//欠费
                mTxtHintTitle.setText("学习账号已被暂停使用");
                mTxtHintSubheading.setText("由于本校目前未收到您缴纳的下一学年的学费，这将对您能顺利2.5你那获得教育部直属高校，全球认可的国家开发大学颁发的毕业证书有直接影响；请通过以下渠道尽快完成学费缴纳，谢谢配合！如有疑问请联系老师咨询。");
                mTxtOne.setText("续缴学费");
                mTxtTwo.setText("咨询老师");
                mTxtHintBottom.setText("有疑问？拨打教育服务热线：\n400-000-0000");
            } else if (getArguments().getString(EXTRA_TYPE, EXTRA_NO_SIGN_UP).equals(EXTRA_DROP_OUT)) {//退学
                // Only one button remains here; because it is labeled to consult the teacher,
                // txtOne opens the head-teacher chat.
                mTxtTwo.setVisibility(View.GONE);
                mTxtHintTitle.setText("学习账号已被暂停使用");
                mTxtHintSubheading.setText("目前处于退学，不能学习。如有疑问请联系老师咨询。");
                mTxtOne.setText("咨询老师");
                mTxtHintBottom.setText("有疑问？拨打教育服务热线：\n400-000-0000");
            } else if (getArguments().getString(EXTRA_TYPE, EXTRA_NO_SIGN_UP).equals(EXTRA_SUSPENSION_OF_SCHOOL)) {//休学
                mTxtTwo.setVisibility(View.GONE);
                mTxtHintTitle.setText("学习账号已被暂停使用");
                mTxtHintSubheading.setText("目前处于休学，不能学习。如有疑问请联系老师咨询。");
                mTxtOne.setText("咨询老师");
                mTxtHintBottom.setText("有疑问？拨打教育服务热线：\n400-000-0000");
            } else if (getArguments().getString(EXTRA_TYPE, EXTRA_NO_SIGN_UP).equals(EXTRA_DATA_NO_PERFECT)) {//学籍资料未完善
                mTxtTwo.setVisibility(View.GONE);
                mTxtHintBottom.setVisibility(View.GONE);
                mTxtHintTitle.setText("您的学籍资料还未完善");
                mTxtHintSubheading.setText("您的学籍资料未提交审核，请按要求提交资料。");
                mTxtOne.setText( "查看学籍信息");
            } else if (getArguments().getString(EXTRA_TYPE, EXTRA_NO_SIGN_UP).equals(EXTRA_TEXTBOOK_ADDRESS_NOT_CONFIRM)) {//教材通信地址未确认
                mTxtTwo.setVisibility(View.GONE);
                mTxtHintBottom.setVisibility(View.GONE);
                mTxtHintTitle.setText("您的通信地址还未确认");
                mTxtHintSubheading.setText("为了让您顺利收到教材，请尽快确认您的通信地址");
                // This label makes a txtOne click open the address confirmation page.
                mTxtOne.setText("前去确认");
            }
        }
        // Runs whatever the type was, switching the loading layout from its loading state to the
        // content.
        mLoading.showContent();
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void showLoading() {
        // Loading and message calls from the presenter go to the BaseFragment display helpers.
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
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    @Override
    public void confirmDone() {
        // Subscribers have to listen on the same "StudyStateChange" tag to receive this event.
        EventBus.getDefault().post(new StudyStateChangeEvent(), "StudyStateChange");
    }

    @OnClick({R2.id.txtOne, R2.id.txtTwo})
    public void onViewClicked(View view) {
        // The action follows the button text, not a stored type; for example, the review-pass case
        // labels txtOne "开始学习", so a click calls confirm with the stored student id. Changing a
        // label in initData without changing it here leaves that button doing nothing.
        if (view.getId() == R.id.txtOne) {
            if (mTxtOne.getText().toString().equals("查看学籍信息")) {
                //查看学籍信息
                PerfectWebActivity.startActivity(mContext, "http://zt.school.example/2018/guokai/xueji_v3.html?studentId=" +
                        TimeTableConstants.StudentId);
            } else if (mTxtOne.getText().toString().equals("开始学习")) {
                //学籍审核通过 开始学习
                if (mPresenter != null) {
                    // confirm is skipped if no presenter has been injected.
                    mPresenter.confirm(TimeTableConstants.StudentId);
                }
            } else if (mTxtOne.getText().toString().equals("续缴学费")) {
                //续缴学费
                Bundle bundle = new Bundle();
                // The payment screen receives the student's phone, id card, school code and name
                // from the static values in TimeTableConstants.
                bundle.putString("PHONE", TimeTableConstants.Phone);
                bundle.putString("IDCARD", TimeTableConstants.IdCard);
                bundle.putString("SCHOOL_CODE", TimeTableConstants.SCHOOL_CODE);
                bundle.putString("USER_NAME",TimeTableConstants.Name);
                ARouter.getInstance().build("/learn/LearnOrderPaymentActivity").with(bundle).navigation(mContext);
            } else if (mTxtOne.getText().toString().equals("咨询老师")) {
                //咨询老师
                toFindTeacher();
            } else if (mTxtOne.getText().toString().equals("前去确认")) {
                // Unlike the payment route, this navigation is called without the fragment's
                // context.
                Bundle bundle = new Bundle();
                bundle.putString("url", "http://m.campus.example/html/serAddress.html");
                ARouter.getInstance().build("/app/CustomWebActivity").with(bundle).navigation();
            } else if (mTxtOne.getText().toString().equals("开始制定学习计划")) {
                disPlayGeneralMsg("亲，快点去报读吧~");
            }
        } else if (view.getId() == R.id.txtTwo) {
            // txtTwo only acts when its label is the consult-teacher text, which only the unpaid
            // and arrears cases set.
            if (mTxtTwo.getText().toString().equals("咨询老师")) {
                //咨询老师
                toFindTeacher();
            }
        }
    }

    /**
     * 联系老师
     */
    private void toFindTeacher() {
        // Looks up the UserImService implementation through ARouter and opens the head-teacher
        // chat.
        ARouter.getInstance().navigation(UserImService.class).goToHeadMaster();
    }
}
