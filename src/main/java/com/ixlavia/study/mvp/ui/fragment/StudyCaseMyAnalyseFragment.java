/*
 * Shows the current user's own case-analysis replies for one task, with loading, empty and error
 * states. initData reads ActId, ActType, TaskId and OpenType from the arguments, builds the list,
 * then asks the injected presenter for data. The presenter answers through myCaseAnalysisDone or
 * showError. The release button and each row's teacherBtn open screens for a result, and
 * onActivityResult reloads the list when they report success, so every request and launch reuses
 * the ids read at start.
 */
package com.ixlavia.study.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixlavia.commonsdk.core.BaseFragment;
import com.ixlavia.study.R;
import com.ixlavia.study.di.component.DaggerStudyCaseMyAnalyseComponent;
import com.ixlavia.study.mvp.contract.StudyCaseMyAnalyseContract;
import com.ixlavia.study.mvp.model.bean.StudyMyCaseAnalysisGsonBean;
import com.ixlavia.study.mvp.model.bean.StudyMyCaseAnalysisListBean;
import com.ixlavia.study.mvp.presenter.StudyCaseMyAnalysePresenter;
import com.ixlavia.study.mvp.ui.activity.StudyReleaseCaseAnalysisActivity;
import com.ixlavia.study.mvp.ui.activity.StudyUpdateMyReplyActivity;
import com.ixlavia.study.mvp.ui.adapter.StudyMyCaseAnalysisAdapter;
import com.ixlavia.study.widget.StudyDividerLine;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;

import ezy.ui.layout.LoadingLayout;

/**
 * 我的案例解析页
 */
public class StudyCaseMyAnalyseFragment extends BaseFragment<StudyCaseMyAnalysePresenter> implements StudyCaseMyAnalyseContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.releaseBtn)
    Button releaseBtn;
    /**
     * Root view kept across view recreation, so initView can hand back the same inflated layout
     * instead of inflating a new one.
     */
    private View mView;
    private StudyMyCaseAnalysisAdapter mAdapter;
    private String actId;
    private String actType;
    private String taskId;
    /**
     * Read from the arguments but only forwarded to the release screen; the list request does not
     * send it.
     */
    private int openType;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds this screen's component from the app component and this view, then injects into
        // the fragment, which is how mPresenter gets set.
        DaggerStudyCaseMyAnalyseComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A reused view may still sit in its old container. A view can have only one parent, so it
        // is detached first; re-adding it otherwise throws IllegalStateException.
        if (mView != null) {
            ViewGroup viewGroup = (ViewGroup) mView.getParent();
            if (viewGroup != null) {
                viewGroup.removeView(mView);
            }
            return mView;
        }
        mView = inflater.inflate(R.layout.study_fragment_case_my_analyse, container, false);
        return mView;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Without arguments all three ids stay null and openType stays 0, and those values are
        // sent to the presenter and to the launched screens.
        if (getArguments() != null) {
            actId = getArguments().getString("ActId");
            actType = getArguments().getString("ActType");
            taskId = getArguments().getString("TaskId");
            openType = getArguments().getInt("OpenType");
        }
        // The list and adapter must exist before getMData, because the result callback writes into
        // mAdapter and loading.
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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 0 is the release screen from onViewClicked and request 1 is the reply editor
        // from a row. The list reloads only on result 100 or 101 respectively. A plain back press
        // returns RESULT_CANCELED (0), so it leaves the list unchanged.
        if (0 == requestCode) {
            if (100 == resultCode) {
                getMData();
            }
        }else if(1 == requestCode){
            if (101 == resultCode) {
                getMData();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Forwards the same four arguments this fragment received. Request code 0 lets
     * onActivityResult tell this return apart from a row edit.
     */
    @OnClick(R.id.releaseBtn)
    public void onViewClicked() {
        Intent intent = new Intent(mContext, StudyReleaseCaseAnalysisActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("ActId", actId);
        bundle.putString("ActType", actType);
        bundle.putString("TaskId", taskId);
        bundle.putInt("OpenType", openType);
        intent.putExtras(bundle);
        startActivityForResult(intent, 0);
    }

    @Override
    public void myCaseAnalysisDone(StudyMyCaseAnalysisGsonBean result) {
        // Any missing level ends in the empty state: a null result, a null map, or a null or empty
        // reply list. Only a non-empty list replaces the adapter's data wholesale and shows
        // content.
        if (result != null) {
            StudyMyCaseAnalysisListBean bean = result.getMap();
            if (bean != null) {
                if (bean.getMyReplylist() != null && bean.getMyReplylist().size() != 0) {
                    mAdapter.setNewData(bean.getMyReplylist());
                    loading.showContent();
                }else {
                    loading.showEmpty();
                }
            }else {
                loading.showEmpty();
            }
        }else {
            loading.showEmpty();
        }
    }

    @Override
    public void showError() {
        loading.showError();
    }

    /**
     * Tapping retry on the error state switches to loading and repeats the same request.
     * myCaseAnalysisDone or showError then moves the layout to content, empty or error.
     */
    private void initMView() {
        loading.setErrorText(getResources().getString(R.string.api_error));
        loading.setRetryText(getResources().getString(R.string.error_text));
        loading.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loading.showLoading();
                getMData();
            }
        });

        ImageLoader mLoader = ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader();
        // The decoration is a StudyDividerLine held as a plain ItemDecoration, hence the casts to
        // set its size of 1 and its colour.
        RecyclerView.ItemDecoration mDecoration = new StudyDividerLine(DividerItemDecoration.VERTICAL);
        ((StudyDividerLine) mDecoration).setSize(1);
        ((StudyDividerLine) mDecoration).setColor(0xffdddddd);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(mDecoration);
        mAdapter = new StudyMyCaseAnalysisAdapter(mContext, mLoader);
        recyclerView.setAdapter(mAdapter);

        // Only taps on a row's teacherBtn child are handled. That row's reply id, title and
        // content travel with the activity ids, and the screen starts with request code 1.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() { //更新我的回复
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.teacherBtn:
                        Intent intent = new Intent(mContext, StudyUpdateMyReplyActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("ActId", actId);
                        bundle.putString("ActType", actType);
                        bundle.putString("TaskId", taskId);
                        bundle.putString("ReplyId", mAdapter.getItem(position).getCASE_REPLY_ID());
                        bundle.putString("ReplyTitle", mAdapter.getItem(position).getREPLY_TITLE());
                        bundle.putString("ReplyContent", mAdapter.getItem(position).getREPLY_CONTENT());
                        intent.putExtras(bundle);
                        startActivityForResult(intent, 1);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * When no presenter was injected, nothing is requested and the layout stays in its current
     * state. The presenter takes taskId first, unlike the bundle order.
     */
    private void getMData() {
        if (mPresenter != null) {
            mPresenter.getMyCaseAnalysis(taskId, actId, actType);
        }
    }
}
