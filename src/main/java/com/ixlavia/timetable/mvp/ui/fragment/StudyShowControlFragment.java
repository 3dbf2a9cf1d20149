/*
 * Puts either a StudyIndexFragment or a StudyStateShowFragment page into a view pager, choosing
 * between them from the student's payment flags and the state the presenter returns. initData asks
 * the presenter for that state, and the presenter answers through perfectStatusDone. That method
 * builds a page list of at most one fragment, installs it in the pager and reveals the content. A
 * StudyStateChange event on the event bus puts the loading layout back up and repeats the request.
 * The payment flags in TimeTableCourseManager take priority over the bean, and two branches also
 * write back to that manager.
 */
package com.ixlavia.timetable.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.ixlavia.commonres.CustomViewPager;
import com.ixlavia.commonsdk.core.BaseFragment;
import com.ixlavia.timetable.R;
import com.ixlavia.timetable.R2;
import com.ixlavia.timetable.app.TimeTableConstants;
import com.ixlavia.timetable.app.TimeTableCourseManager;
import com.ixlavia.timetable.di.component.DaggerStudyShowControlComponent;
import com.ixlavia.timetable.mvp.contract.StudyShowControlContract;
import com.ixlavia.timetable.mvp.model.bean.PerfectStateBean;
import com.ixlavia.timetable.mvp.model.bean.PerfectStateSonBean;
import com.ixlavia.timetable.mvp.presenter.StudyShowControlPresenter;
import com.ixlavia.timetable.mvp.ui.event.StudyStateChangeEvent;
import com.jess.arms.base.AdapterViewPager;
import com.jess.arms.di.component.AppComponent;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

public class StudyShowControlFragment extends BaseFragment<StudyShowControlPresenter> implements StudyShowControlContract.View {

    @BindView(R2.id.viewPager)
    CustomViewPager mViewPager;
    @BindView(R2.id.loading)
    LoadingLayout mLoading;
    /**
     * The inflated root is kept across initView calls so that the same view tree is reused instead
     * of being inflated again.
     */
    private View mView;

    public static StudyShowControlFragment newInstance() {
        return new StudyShowControlFragment();
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerStudyShowControlComponent.builder()
            //如找不到该类,请编译一下项目
            .appComponent(appComponent)
            .view(this)
            .build()
            .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // On a repeat call the cached view may still be attached to its previous parent. It is
        // detached first because a View can have only one parent, and adding it again would throw.
        if (mView != null) {
            ViewGroup p = (ViewGroup) mView.getParent();
            if (p != null) {
                p.removeView(mView);
            }
            return mView;
        }
        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself.
        mView = inflater.inflate(R.layout.time_fragment_study_show_control, container, false);
        return mView;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        getData();
    }

    @Override
    protected void loadData() {

    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void showMessage(String message) {
        disPlayGeneralMsg(message);
    }

    /**
     * Left empty; updateWithTag and perfectStatusDone switch the loading layout directly instead.
     */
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
    public void killMyself() {

    }

    @Override
    public void perfectStatusDone(PerfectStateBean bean) {
        // If the bean's content is null in the fallback branch, nothing is added, and the pager is
        // given an empty list.
        List<Fragment> list = new ArrayList<>();


        // Checks run in priority order: the two course-manager payment flags first, then bean type
        // 4, then 5 or 2, then 6, and only after that the profile content. isPay() returning true
        // selects the UnpaidFee page.
        if (TimeTableCourseManager.getInstance().isPay()) {
            list.add(StudyStateShowFragment.newInstance("UnpaidFee"));
        } else if (TimeTableCourseManager.getInstance().isPayOverDue()) {//逾期未缴费
            list.add(StudyStateShowFragment.newInstance("Arrears"));
        } else if ("4".equals(bean.getType())) {
            list.add(StudyStateShowFragment.newInstance("SuspensionOfSchool"));
        } else if (("5").equals(bean.getType()) || ("2").equals(bean.getType())) {
            list.add(StudyStateShowFragment.newInstance("DropOut"));
        }  else if (("6").equals(bean.getType())) {
            list.add(StudyStateShowFragment.newInstance("textbookAddressNotConfirm"));
        } else {

            PerfectStateSonBean son = bean.getContent();

            if (son != null) {
                // Under perfect status 1, the audit state picks the page: 0 gives
                // StudentStatusReviewNotPass, 1 depends on confirmation, and any other value,
                // including empty or null, gives StudentStatusReview.
                if (!TextUtils.isEmpty(son.getPerfectStatus()) && son.getPerfectStatus().equals("1")) {//已填写


                    if (!TextUtils.isEmpty(son.getAuditState()) && "0".equals(son.getAuditState())) {//审核失败
                        list.add(StudyStateShowFragment.newInstance("StudentStatusReviewNotPass"));
                    } else if (!TextUtils.isEmpty(son.getAuditState()) && "1".equals(son.getAuditState())) {//审核成功


                        // This audited-and-confirmed case is the only one that shows
                        // StudyIndexFragment and the only place that sets the course-manager
                        // status to true.
                        if (!TextUtils.isEmpty(son.getIsConfirm()) && son.getIsConfirm()

                            .equals("1")) {

                            //审核成功和已经确认,返回正常状态
                            TimeTableCourseManager.getInstance().setStatus(true);
                            list.add(StudyIndexFragment.newInstance());


                        } else {
                            //审核成功,没有确认,移除登录时判断的状态信息
                            TimeTableCourseManager.getInstance().removeCourseState();
                            list.add(StudyStateShowFragment.newInstance("StudentStatusReviewPass"));
                        }
                    } else {
                        list.add(StudyStateShowFragment.newInstance("StudentStatusReview"));
                    }

                } else {
                    // Maps perfect status codes 0, 2, 3, 4, 5 and 6 onto page indexes 0 through 5,
                    // skipping 1 because that code was handled above. For example, "3" gives 2.
                    // Any other value, including null or empty, stays at -1 and is still passed to
                    // StudyStateShowFragment.
                    int status = -1;

                    if ("0".equals(son.getPerfectStatus())) {
                        status = 0;
                    } else if ("2".equals(son.getPerfectStatus())) {
                        status = 1;
                    } else if("3".equals(son.getPerfectStatus())){
                        status = 2;
                    }else if("4".equals(son.getPerfectStatus())){
                        status = 3;
                    } else if("5".equals(son.getPerfectStatus())){
                        status = 4;
                    }else if("6".equals(son.getPerfectStatus())){
                        status = 5;
                    }


                    list.add(StudyStateShowFragment.newInstance(status));
                }
            }
        }

        // The child fragment manager scopes the pages to this fragment, and each refresh installs
        // a new adapter in place of the previous page list.
        AdapterViewPager adapterViewPager = new AdapterViewPager(getChildFragmentManager(), list);
        mViewPager.setAdapter(adapterViewPager);
        mLoading.showContent();
    }

    private void getData() {
        // With no presenter injected, no request is made, perfectStatusDone is never called and
        // the loading layout stays as it was.
        if (mPresenter != null) mPresenter.getPerfectState(TimeTableConstants.StudentId);
    }

    /**
     * Runs for events posted with the tag StudyStateChange; the event's contents are not read.
     */
    @Subscriber(tag = "StudyStateChange")
    private void updateWithTag(StudyStateChangeEvent event) {
        // Shows the loading state before reloading; perfectStatusDone switches back to the
        // content.
        mLoading.showLoading();
        getData();
    }
}
