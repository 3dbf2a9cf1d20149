/*
 * Shows a student's info page. initData sets up a LoadingLayout and asks the presenter for data by
 * TimeTableConstants.StudentId. The presenter answers through getPerfectInfoDone or showError. On
 * success, the returned PerfectDataBean goes into one Bundle passed to four child fragments, and a
 * fifth, the sign fragment, is added without it. Each child goes into its own container of the
 * inflated layout, and then the content state is shown. The retry button sends the same request
 * again.
 */
package com.ixlavia.timetable.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.ixlavia.commonsdk.core.BaseFragment;
import com.ixlavia.timetable.R;
import com.ixlavia.timetable.R2;
import com.ixlavia.timetable.app.TimeTableConstants;
import com.ixlavia.timetable.di.component.DaggerPerfectInfoComponent;
import com.ixlavia.timetable.mvp.contract.PerfectInfoContract;
import com.ixlavia.timetable.mvp.model.bean.PerfectDataBean;
import com.ixlavia.timetable.mvp.model.bean.PerfectInfoBean;
import com.ixlavia.timetable.mvp.presenter.PerfectInfoPresenter;
import com.jess.arms.di.component.AppComponent;

import ezy.ui.layout.LoadingLayout;

public class PerfectInfoFragment extends BaseFragment<PerfectInfoPresenter> implements PerfectInfoContract.View {
    /**
     * Set by PerfectInfoFragment_ViewBinding from the view with id loading, and set back to null
     * by its unbind.
     */
    @BindView(R2.id.loading)
    LoadingLayout loading;
    /**
     * The inflated view, kept so that later initView calls return the same view tree instead of
     * inflating a new one.
     */
    private View mView;

    public static PerfectInfoFragment newInstance() {
        return new PerfectInfoFragment();
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerPerfectInfoComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A View can have only one parent, so the cached view is detached from its old parent
        // before it is returned. Adding a view that still has a parent throws
        // IllegalStateException.
        if (mView != null) {
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
            return mView;
        }
        mView = inflater.inflate(R.layout.time_fragment_perfect_info, container, false);
        return mView;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        //加载提示
        loading.setErrorText(getResources().getString(R.string.api_error));
        loading.setRetryText(getResources().getString(R.string.error_text));
        // Retry switches back to the loading state first and then repeats the request from the end
        // of initData. A success or failure answer then replaces that state.
        loading.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //重新请求获取接口数据
                loading.showLoading();
                if (mPresenter != null) mPresenter.getPerfectInfo(TimeTableConstants.StudentId);
            }
        });

        //加载数据
        if (mPresenter != null) mPresenter.getPerfectInfo(TimeTableConstants.StudentId);
    }

    @Override
    public void showMessage(String message) {
        disPlayGeneralMsg(message);

    }

    @Override
    public void getPerfectInfoDone(PerfectInfoBean bean) {
        // getInfo() is the payload every child fragment that gets arguments reads under the key
        // InfoData.
        initFrameLayout(bean.getInfo());
        loading.showContent();
    }

    @Override
    public void showError() {
        loading.showError();
    }


    /**
     * putParcelable needs PerfectDataBean to be Parcelable. Each add is its own transaction,
     * committed asynchronously, into the containers fl_baseinfo, fl_communication, fl_schoolroll,
     * fl_origbackground and fl_sign.
     */
    private void initFrameLayout(PerfectDataBean bean) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("InfoData", bean);

        PerfectBaseInfoFragment fragmentBase = new PerfectBaseInfoFragment();
        fragmentBase.setArguments(bundle);

        PerfectComFragment fragmentComm = new PerfectComFragment();
        fragmentComm.setArguments(bundle);

        PerfectApplyFragment fragmentApply = new PerfectApplyFragment();
        fragmentApply.setArguments(bundle);

        PerfectCollegeFragment fragmentCollege = new PerfectCollegeFragment();
        fragmentCollege.setArguments(bundle);

        // Gets no arguments: PerfectSignFragment asks its own presenter for its data.
        PerfectSignFragment fragmentSign = new PerfectSignFragment();

        getChildFragmentManager().beginTransaction().add(R.id.fl_baseinfo, fragmentBase).commit();
        getChildFragmentManager().beginTransaction().add(R.id.fl_communication, fragmentComm).commit();
        getChildFragmentManager().beginTransaction().add(R.id.fl_schoolroll, fragmentApply).commit();
        getChildFragmentManager().beginTransaction().add(R.id.fl_origbackground, fragmentCollege).commit();
        getChildFragmentManager().beginTransaction().add(R.id.fl_sign, fragmentSign).commit();
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void setData(Object data) {

    }

    /**
     * Empty: the loading state here is driven through the LoadingLayout by initData and the retry
     * listener.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void killMyself() {

    }

    @Override
    public void launchActivity(Intent intent) {

    }

}
