/*
 * Lists case-essence items for one activity and opens a detail screen when one is tapped. initData
 * reads the task and activity identifiers from the arguments, sets up the loading layout and the
 * list, and then asks the presenter for data. The presenter's answer comes back through
 * caseEssenceDone or showError, which switch the loading layout between content, empty and error
 * states. The retry button re-runs the same request.
 */
package com.ixlavia.study.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixlavia.commonsdk.core.BaseFragment;
import com.ixlavia.study.R;
import com.ixlavia.study.di.component.DaggerStudyCaseEssenceComponent;
import com.ixlavia.study.mvp.contract.StudyCaseEssenceContract;
import com.ixlavia.study.mvp.model.bean.StudyCaseEssenceGsonBean;
import com.ixlavia.study.mvp.model.bean.StudyCaseEssenceListBean;
import com.ixlavia.study.mvp.presenter.StudyCaseEssencePresenter;
import com.ixlavia.study.mvp.ui.activity.StudyCaseEssenceDetailActivity;
import com.ixlavia.study.mvp.ui.adapter.StudyCaseEssenceAdapter;
import com.ixlavia.study.widget.StudyDividerLine;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;

import ezy.ui.layout.LoadingLayout;

public class StudyCaseEssenceFragment extends BaseFragment<StudyCaseEssencePresenter> implements StudyCaseEssenceContract.View {

    @BindView(R.id.loading)
    LoadingLayout loading;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private View mView;

    /**
     * Read from the ActId, ActType and TaskId arguments in initData and passed unchanged to every
     * request, including retries.
     */
    private String actId;
    private String actType;
    private String taskId;

    private StudyCaseEssenceAdapter mAdapter;

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerStudyCaseEssenceComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the first inflated view and detaches it from any old parent, since Android throws
        // when a view with a parent is added again.
        if (mView != null) {
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
            return mView;
        } else {
            mView = inflater.inflate(R.layout.study_fragment_case_essence, container, false);
            return mView;
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (getArguments() != null) {
            actId = getArguments().getString("ActId");
            actType = getArguments().getString("ActType");
            taskId = getArguments().getString("TaskId");
        }
        // The list and loading layout must exist before the request, because caseEssenceDone
        // writes into mAdapter and loading.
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
    public void showMessage(String s) {
        disPlayGeneralMsg(s);
    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    @Override
    public void setData(Object data) {

    }


    @Override
    public void caseEssenceDone(StudyCaseEssenceGsonBean gsonBean) {
        StudyCaseEssenceListBean caseEssenceListBean = gsonBean.getMap();
        boolean isNotEmpty = true;
        // A null map, a null list and an empty list all end in the empty state; only a non-empty
        // list replaces the adapter's data and shows content.
        if (caseEssenceListBean != null) {
            if (caseEssenceListBean.getEliteList() != null && caseEssenceListBean.getEliteList().size() != 0)
                mAdapter.setNewData(caseEssenceListBean.getEliteList());
            else
                isNotEmpty = false;
        } else
            isNotEmpty = false;

        if (isNotEmpty)
            loading.showContent();
        else
            loading.showEmpty();
    }

    @Override
    public void showError() {
        loading.showError();
    }

    private void initMView() {
        loading.setErrorText(getResources().getString(R.string.api_error));
        loading.setRetryText(getResources().getString(R.string.error_text));
        loading.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the loading state before repeating the request with the same identifiers.
                loading.showLoading();
                getMData();
            }
        });

        ImageLoader imageLoader = ArmsUtils.obtainAppComponentFromContext(getLifecycleActivity()).imageLoader();

        StudyDividerLine divider = new StudyDividerLine(StudyDividerLine.VERTICAL);
        divider.setSize(1);
        // Opaque light grey line between rows.
        divider.setColor(0xFFDDDDDD);

        recyclerView.setLayoutManager(new LinearLayoutManager(getLifecycleActivity()));
        recyclerView.addItemDecoration(divider);
        mAdapter = new StudyCaseEssenceAdapter(getLifecycleActivity(), imageLoader);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The clicked item is passed to the detail screen as a Parcelable under the key
                // CaseEssenceData.
                bundle.putParcelable("CaseEssenceData", (Parcelable) mAdapter.getItem(position));
                Intent intent = new Intent(getLifecycleActivity(), StudyCaseEssenceDetailActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    private void getMData() {
        // Without an injected presenter nothing is requested and the loading layout keeps its
        // current state.
        if (mPresenter != null) {
            mPresenter.getCaseEssence(taskId, actId, actType);
        }
    }

}
