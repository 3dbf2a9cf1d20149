/*
 * Shows a list of entries that the presenter's getCaseStudent request returns for one task, with
 * loading, empty and error states. initData reads ActId, ActType and TaskId from the arguments,
 * configures the list, then asks the injected presenter to fetch. The presenter answers through
 * caseStudentDone or showError. Tapping a row opens a detail screen with that row's item attached,
 * and since that screen is not started for a result, coming back never reloads the list.
 */
package com.ixlavia.study.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixlavia.commonsdk.core.BaseFragment;
import com.ixlavia.study.R;
import com.ixlavia.study.di.component.DaggerStudyCaseStudentComponent;
import com.ixlavia.study.mvp.contract.StudyCaseStudentContract;
import com.ixlavia.study.mvp.model.bean.StudyCaseStudentListBean;
import com.ixlavia.study.mvp.presenter.StudyCaseStudentPresenter;
import com.ixlavia.study.mvp.ui.activity.StudyCaseStudentDetailActivity;
import com.ixlavia.study.mvp.ui.adapter.StudyCaseStudentAdapter;
import com.ixlavia.study.widget.StudyDividerLine;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;

import ezy.ui.layout.LoadingLayout;

public class StudyCaseStudentFragment extends BaseFragment<StudyCaseStudentPresenter> implements StudyCaseStudentContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.loading)
    LoadingLayout loading;
    /**
     * Root view kept across view recreation, so initView returns the same layout instead of
     * inflating again.
     */
    private View mView;
    private StudyCaseStudentAdapter mAdapter;
    private String actId;
    private String actType;
    private String taskId;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds this screen's component from the app component and this view, then injects into
        // the fragment, which sets mPresenter.
        DaggerStudyCaseStudentComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A reused view may still be attached to its previous container. Because a view can have
        // only one parent, it is detached before being returned.
        if (mView != null) {
            ViewGroup viewGroup = (ViewGroup) mView.getParent();
            if (viewGroup != null) {
                viewGroup.removeView(mView);
            }
            return mView;
        }
        mView = inflater.inflate(R.layout.study_fragment_case_student, container, false);
        return mView;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Without arguments the ids stay null and are passed to the presenter as null.
        if (getArguments() != null) {
            actId = getArguments().getString("ActId");
            actType = getArguments().getString("ActType");
            taskId = getArguments().getString("TaskId");
        }
        // The adapter must exist before getMData, because caseStudentDone writes into mAdapter.
        initMView();
        getMData();
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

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

    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void caseStudentDone(StudyCaseStudentListBean result) {
        // A null or empty data list shows the empty state. Otherwise the adapter's data is
        // replaced, not appended to, and the content is shown.
        if (result.getDataList() != null && result.getDataList().size() != 0) {
            mAdapter.setNewData(result.getDataList());
            loading.showContent();
        }else {
            loading.showEmpty();
        }
    }

    @Override
    public void showError() {
        loading.showError();
    }

    private void initMView() {
        loading.setErrorText(getResources().getString(R.string.api_error));
        loading.setRetryText(getResources().getString(R.string.error_text));
        // Tapping retry switches to loading and repeats the same request. The presenter's callback
        // then picks content, empty or error.
        loading.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loading.showLoading();
                getMData();
            }
        });

        ImageLoader mLoader = ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader();
        RecyclerView.ItemDecoration mDecoration = new StudyDividerLine(DividerItemDecoration.VERTICAL);
        ((StudyDividerLine) mDecoration).setSize(1);
        ((StudyDividerLine) mDecoration).setColor(0xffdddddd);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(mDecoration);
        mAdapter = new StudyCaseStudentAdapter(mContext, mLoader);
        recyclerView.setAdapter(mAdapter);

        // The tapped item itself goes into the bundle as a Parcelable under "CaseStudentData". The
        // detail screen gets no ids, only that item.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("CaseStudentData", mAdapter.getItem(i));
                Intent intent = new Intent(mContext, StudyCaseStudentDetailActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    /**
     * When no presenter was injected, nothing is requested. The call takes taskId first, then
     * actId and actType.
     */
    private void getMData() {
        if (mPresenter != null) {
            mPresenter.getCaseStudent(taskId, actId, actType);
        }
    }
}
