/*
 * Shows one student's courses for a chosen term, with counts of courses, completed courses,
 * credits and passed credits above a list. Terms come from the course manager's cache or from the
 * presenter and fill a drop-down popup opened from the title bar. Picking a term, pulling to
 * refresh or retrying ends in getCourseByTerm, which serves cached courses looked up by a sign
 * built from student id, semester and term id, or else asks the presenter. Tapping a course passes
 * through handleSelect to a dialog, and entryOrNot then opens the study screen and drops that
 * term's cached courses.
 */
package com.ixlavia.timetable.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.timetable.R;
import com.ixlavia.timetable.R2;
import com.ixlavia.timetable.app.TimeTableConstants;
import com.ixlavia.timetable.app.TimeTableCourseManager;
import com.ixlavia.timetable.di.component.DaggerStudyCourseComponent;
import com.ixlavia.timetable.mvp.contract.StudyCourseContract;
import com.ixlavia.timetable.mvp.model.bean.NewCourseBean;
import com.ixlavia.timetable.mvp.model.bean.TermBean;
import com.ixlavia.timetable.mvp.model.bean.TermCourseBean;
import com.ixlavia.timetable.mvp.model.bean.TermWrapperBean;
import com.ixlavia.timetable.mvp.presenter.StudyCoursePresenter;
import com.ixlavia.timetable.mvp.ui.adapter.CoursePopAdapter;
import com.ixlavia.timetable.mvp.ui.adapter.NewCourseAdapter;
import com.ixlavia.timetable.widget.CoursePassDialog;
import com.ixlavia.timetable.widget.CourseRebuildDialog;
import com.ixlavia.timetable.widget.CourseRegisterDialog;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import ezy.ui.layout.LoadingLayout;

public class StudyCourseActivity extends BaseActivity<StudyCoursePresenter> implements StudyCourseContract.View{

    @BindView(R2.id.titleBar)             CommonTitleBar titleBar;
    @BindView(R2.id.courseTotal)          TextView courseTotal;
    @BindView(R2.id.courseDone)           TextView courseDone;
    @BindView(R2.id.scoreTotal)           TextView scoreTotal;
    @BindView(R2.id.scorePoint)           TextView scorePoint;
    @BindView(R2.id.recyclerView)         RecyclerView recyclerView;
    @BindView(R2.id.swipeRefresh)         SwipeRefreshLayout swipeRefresh;
    @BindView(R2.id.loading)              LoadingLayout loading;

    /**
     * Adapter for the course list; handleSelect and entryOrNot read courses from it by row
     * position.
     */
    private NewCourseAdapter mAdapter;
    /**
     * Term picker shown below the title bar; it is built in initView, so the title-bar listener
     * returns early while it is still null.
     */
    private PopupWindow popupWindow;
    private View popCourse;
    /**
     * Holds the term list; its current item decides which term initData and the refresh and repair
     * paths work on.
     */
    private CoursePopAdapter popAdapter;
    /**
     * Each of these three dialogs is created on first use and reused, with its click listener
     * replaced on every show.
     */
    private CourseRegisterDialog mCourseRegisterDialog;
    private CoursePassDialog mCoursePassDialog;
    private CourseRebuildDialog mCourseRebuildDialog;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerStudyCourseComponent.builder().appComponent(appComponent)
                .view(this)
                .build().inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.time_activity_study_course;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // popCourse must exist before initView, which wraps it in the popup and finds the term
        // list inside it; initData runs after initView because it reads popAdapter, which initView
        // creates.
        popCourse = getLayoutInflater().inflate(R.layout.time_layout_course_type, null);
        initView();
        initData();
    }

    /**
     * Called on start, on retry and on pull-to-refresh.
     */
    private void initData() {
        // With no term selected yet, the term list is loaded first: from the manager's cache
        // through courseTypeSuccess directly, or else through a request to the presenter.
        if(popAdapter.getCurrentItem() == null){
            //没有选中学期则先获取学期
            if(TimeTableCourseManager.getInstance().hasTerm()){
                courseTypeSuccess(TimeTableCourseManager.getInstance().getCourseTerm());
            }else{
                if(mPresenter != null){
                    mPresenter.getCourseType(TimeTableConstants.StudentId);
                }
            }
        }else{
            // With a term already selected, only its courses are loaded, and the term list is not
            // requested again.
            getCourseByTerm(TimeTableConstants.StudentId,
                    popAdapter.getCurrentItem().getSemester(),
                    popAdapter.getCurrentItem().getTermId());
        }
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
    public void showLoading() {
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void courseTypeSuccess(TermWrapperBean typeList) {
        // A term list with no current term does nothing here, so the loading layout keeps whatever
        // state it had.
        if(typeList != null && typeList.getAllTerm() != null){
            TermBean tb = typeList.getCurrentTerm();
            if(tb != null){
                titleBar.getCenterTextView().setText(tb.getTermName());
                // The current term is marked checked before the list is handed to the popup
                // adapter, matching the check flags the item click handler keeps.
                tb.setCheck(true);
                popAdapter.setNewData(typeList.getAllTerm());
                getCourseByTerm(TimeTableConstants.StudentId, tb.getSemester(), tb.getTermId());
            }
        }else{
            loading.showEmpty();
        }
    }

    @Override
    public void courseSuccess(TermCourseBean termCourse) {
        if(termCourse != null){
            // The four counters are filled from the bean even when the course list is empty and
            // the empty view is shown.
            if(termCourse.getAllCourse() != null &&  termCourse.getAllCourse().size() != 0){
                mAdapter.setNewData(termCourse.getAllCourse());
                loading.showContent();
            }else{
                loading.showEmpty();
            }
            courseTotal.setText(String.valueOf(termCourse.getTotalCourse()));
            courseDone.setText(String.valueOf(termCourse.getCompleteCourse()));
            scoreTotal.setText(String.valueOf(termCourse.getTotalCredit()));
            scorePoint.setText(String.valueOf(termCourse.getPassCredit()));
        }else{
            loading.showEmpty();
        }

        // Every path through this method, including a null bean, stops the pull-to-refresh
        // spinner.
        onRefreshComplete();
    }

    @Override
    public void showError() {
        loading.showError();
        onRefreshComplete();
    }

    @Override
    public void onRepairSuccess(int position) {
        //补修成功，清除当前学期缓存后进入课程
        TermBean tb = popAdapter.getCurrentItem();
        if(tb != null){
            // Dropping this term's cached courses makes the next load go to the presenter rather
            // than show data from before the repair.
            String sign = TimeTableCourseManager.getInstance().getSign(TimeTableConstants.StudentId, tb.getSemester(), tb.getTermId());
            TimeTableCourseManager.getInstance().removeCourse(sign);
        }
        entryOrNot(position);
    }

    private void initView() {
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {

                // Action 2 closes the screen and action 3 toggles the term popup; any other action
                // is ignored.
                if (action ==  2) {
                    StudyCourseActivity.this.finish();
                }else if(action ==  3){
                    if (popupWindow == null) return;
                    if (popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    } else {
                        popupWindow.showAsDropDown(titleBar, 0, 0);
                    }
                }
            }
        });

        loading.setErrorText(getResources().getString(R.string.api_error));
        loading.setRetryText(getResources().getString(R.string.error_text));
        loading.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loading.showLoading();
                initData();
            }
        });

        // Popup is screen-wide and half the screen tall, so on a 1080×1920 screen it is 1080×960;
        // the last argument makes it focusable.
        popupWindow = new PopupWindow(popCourse, ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight()/2, true);
        popupWindow.setTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable());

        RecyclerView popRecyclerView = (RecyclerView) popCourse.findViewById(R.id.popRecyclerView);
        popRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        popAdapter = new CoursePopAdapter();
        popRecyclerView.setAdapter(popAdapter);
        popAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TermBean termBean = popAdapter.getItem(position);
                if(termBean != null){
                    // Every other term is unmarked and the tapped term is marked here.
                    // notifyDataSetChanged() afterwards redraws the check marks.
                    for (int i = 0; i < popAdapter.getData().size(); i++) {
                        TermBean other = popAdapter.getItem(i);
                        if (other != null) {
                            other.setCheck(false);
                        }
                    }
                    termBean.setCheck(true);
                    titleBar.getCenterTextView().setText(termBean.getTermName());
                    popupWindow.dismiss();
                    // Courses are fetched for the new term before the list is redrawn; a cache hit
                    // fills the course list at once.
                    getCourseByTerm(TimeTableConstants.StudentId, termBean.getSemester(), termBean.getTermId());
                    popAdapter.notifyDataSetChanged();
                }
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new NewCourseAdapter();
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                handleSelect(position);
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the question icon inside a row reacts; it shows the exam explanation
                // variant of the notice.
                if(view.getId() == R.id.img_question){
                    showTypeTest(true);
                }
            }
        });

        swipeRefresh.setColorSchemeColors(Color.parseColor("#0177d9"));
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                //刷新数据
                if(TimeTableCourseManager.getInstance().hasTerm()){
                    if(popAdapter != null) {
                        TermBean tb = popAdapter.getCurrentItem();
                        if (tb != null){
                            String sign = TimeTableCourseManager.getInstance().getSign(TimeTableConstants.StudentId, tb.getSemester(), tb.getTermId());
                            TimeTableCourseManager.getInstance().removeCourse(sign);
                        }
                    }
                }
                initData();
            }
        });

    }

    /**
     * Checks isRefreshing first so callbacks outside a pull, such as a cache hit, leave the layout
     * untouched.
     */
    public void onRefreshComplete(){
        if(swipeRefresh != null && swipeRefresh.isRefreshing()){
            swipeRefresh.setRefreshing(false);
        }
    }

    private void getCourseByTerm(String studentId, String semester, String termId){
        //执行课程查询程序
        String sign= TimeTableCourseManager.getInstance().getSign(studentId, semester, termId);
        // A cache hit fills the list synchronously and never shows the loading view; a miss shows
        // loading, which stays up if no presenter is injected.
        if(TimeTableCourseManager.getInstance().hasCourse(sign)) {
            courseSuccess(TimeTableCourseManager.getInstance().getCourse(sign));
        }
        else{
            loading.showLoading();
            //数据为空，则开始请求数据
            if(mPresenter != null){
                mPresenter.getCourse(studentId, semester, termId);
            }
        }
    }

    /**
     * Order of checks decides the dialog: learning style first, then course type "0", then study
     * status, then exam status. For example, study status "1" with exam status "3" opens the
     * register dialog, while study status "2" shows the not-open notice whatever the exam status
     * is.
     */
    private void handleSelect(int position) {
        NewCourseBean course = mAdapter.getItem(position);
        if(course == null) return;
        String isPass = course.getExamStatus();
        String start = course.getStudyStatus();
        String courseType = course.getCourseType();


        if(course.getLearningStyle()==NewCourseBean.LearningStyle.STYLE_GUOKAI_LEARNING || course.getLearningStyle()==NewCourseBean.LearningStyle.STYLE_GUOKAI_GENERAL){
            // Within these two learning styles, school model "5" gets the not-open notice and any
            // other value gets the unsupported-device notice.
            if(course.getSchoolModel().equals("5")){
                displayCourseNoOpenDialog();
            }else {
                showTypeTest(false);
            }

            return;
        }

        if("0".equals(courseType)){
            // Course type "0" opens the certificate screen with the teach plan id and skips every
            // status check.
            Intent intent = new Intent(this, StudyCertificateActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("teachId",course.getTeachPlanId());
            intent.putExtras(bundle);
            ArmsUtils.startActivity(intent);
            return;
        }

        if ("2".equals(start)) {
            displayCourseNoOpenDialog();
        }else if ("0".equals(start)) {
            displayCoursePrepareDialog(position,course);
        }
        else if("0".equals(isPass)){
            displayCourseFailDialog(position,course);
        }
        else if("1".equals(isPass)){
            displayCoursePassDialog(position,course);
        }
        else if("3".equals(isPass)){
            displayCourseRegisterDialog(position);
        }
        else{
            entryOrNot(position);
        }
    }

    /**
     * isExam is true from the question icon and false from the learning style branch in
     * handleSelect; both variants have a single close button.
     */
    private void showTypeTest(boolean isExam){
        NormalDialog dialog =new NormalDialog(this);
        dialog.title("提示");
        dialog.setCanceledOnTouchOutside(false);
        if (isExam){
            dialog.content("1.本课程需要到国家开放大学学习网上完成形考任务，获得平时成绩。" +
                    "2.平时成绩至少达到60分" + "3.本课程需要预约考试，考试后，学期末才会将平时成绩更新到本学习平台(建议哪一个学期学习，哪一个学期预约考试。)");
        }else {
            dialog.content("非常抱歉，该课程手机端暂无法支持学习，请到电脑端进行学习！");
        }
        dialog.btnNum(1).btnText("关闭").show();
        dialog.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
            }
        });
    }

    private void displayCourseNoOpenDialog() {
        final NormalDialog dialog = new NormalDialog(this);
        dialog.title("温馨提示");
        dialog.content("课程暂未开放");
        dialog.btnNum(1);
        dialog.btnText("确定");
        dialog.setOnBtnClickL(null,
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                    }
                });
        dialog.show();
    }

    /**
     * Entering needs both a selected term and a course at this position; otherwise nothing
     * happens.
     */
    private void entryOrNot(int position) {

        if(popAdapter != null){
            TermBean tb = popAdapter.getCurrentItem();
            // Opens the study screen through the ARouter path with the course, class, user and app
            // ids, then removes this term's cached courses so the list is fetched again on the
            // next load.
            NewCourseBean course = mAdapter.getItem(position);

            if(tb != null && course != null){
                if(course.isCourseOpen()) {
                    disPlayGeneralMsg("课程未开放！");
                }
                else {
                    Bundle bundle = new Bundle();
                    bundle.putString("CLASS_ID", course.getClassId());
                    bundle.putString("COURSE_ID", course.getCourseId());
                    bundle.putString("TERMCOURSE_ID", course.getId());
                    bundle.putString("USER_ID", TimeTableConstants.StudentId);
                    bundle.putString("USER_NAME", TimeTableConstants.Name);
                    bundle.putString("COURSE_NAME", course.getCourseName());
                    bundle.putString("CHOOSE_ID", course.getChooseId());
                    bundle.putString("TYPE_ID", TimeTableConstants.APP_ID);
                    bundle.putString("APP_ID", TimeTableConstants.APP_CODE);

                    ARouter.getInstance().build("/study/StudyMainActivity")
                            .with(bundle).navigation(this);


                    //跳转后删除掉对应学期的信息
                    String sign = TimeTableCourseManager.getInstance().getSign(TimeTableConstants.StudentId, tb.getSemester(), tb.getTermId());
                    TimeTableCourseManager.getInstance().removeCourse(sign);
                }
            }
        }
    }

    private void displayCourseRegisterDialog(int position) {
        if (mCourseRegisterDialog == null) {
            mCourseRegisterDialog = new CourseRegisterDialog(this);
        }

        // Listener is replaced on each show, so the click uses the position of the course tapped
        // last.
        mCourseRegisterDialog.setDialogClickLister(new CourseRegisterDialog.DialogClickLister() {
            @Override
            public void onClickLister() {
                entryOrNot(position);
                mCourseRegisterDialog.dismiss();
            }
        });

        mCourseRegisterDialog.show();
    }

    private void displayCoursePassDialog(int position,NewCourseBean courseBean) {
        if (mCoursePassDialog == null) {
            mCoursePassDialog = new CoursePassDialog(this);
        }

        // Scores and ratios are set again on each show because the one dialog instance is shared
        // by all courses.
        mCoursePassDialog.setCourseScore(courseBean.getStudyScore(),courseBean.getStudyRatio(),
                courseBean.getExamScore(),courseBean.getExamRatio(),courseBean.getTotalScore());

        mCoursePassDialog.setDialogClickLister(new CoursePassDialog.DialogClickLister() {
            @Override
            public void onClickLister() {
                entryOrNot(position);
                mCoursePassDialog.dismiss();
            }
        });

        mCoursePassDialog.show();
    }

    private void displayCourseFailDialog(int position, NewCourseBean courseBean) {
        if (mCourseRebuildDialog == null) {
            mCourseRebuildDialog = new CourseRebuildDialog(this);
        }

        mCourseRebuildDialog.setCourseScore(courseBean.getStudyScore(),courseBean.getStudyRatio(),
                courseBean.getExamScore(),courseBean.getExamRatio(),courseBean.getTotalScore());
        // Dialog is dismissed before the repair request; onRepairSuccess later receives the same
        // position and enters the course.
        mCourseRebuildDialog.setDialogClickLister(new CourseRebuildDialog.DialogClickLister() {
            @Override
            public void onClickLister() {
                //申请补修
                mCourseRebuildDialog.dismiss();
                if(mPresenter != null){
                    mPresenter.repair(position, TimeTableConstants.StudentId, courseBean.getChooseId());
                }
            }
        });

        mCourseRebuildDialog.show();
    }

    private void displayCoursePrepareDialog(int position, NewCourseBean course) {
        final NormalDialog dialog =new NormalDialog(this);
        dialog.title("进入课程预习须知");
        // Content joins the fixed hint and the start/end dates, filled into the second string
        // resource, with a newline.
        dialog.content(getString(R.string.time_course_prepare_hint_message)
                + "\n" + getString(R.string.time_course_start_hint, course.getStartDate(), course.getEndDate()));
        dialog.btnText("关闭","进入预习");
        // Only the second button gets a listener here; it enters the course and then closes the
        // dialog.
        dialog.setOnBtnClickL(null,
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        entryOrNot(position);
                        dialog.dismiss();
                    }
                });
        dialog.show();
    }

}
