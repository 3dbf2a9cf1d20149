/*
 * Shows a single, unpaged list of teacher entries fetched through the presenter, using
 * LoadingLayout for the error and empty states and for retry. initData builds the adapter with the
 * app-wide image loader, wires retry and row clicks, and requests the data. The presenter answers
 * through getTeacherDone or showError. Tapping the child view with id ll_question in a row opens
 * the add-question screen.
 */
package com.ixlavia.study.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixlavia.commonsdk.core.BaseFragment;
import com.ixlavia.study.R;
import com.ixlavia.study.R2;
import com.ixlavia.study.di.component.DaggerStudyTeacherComponent;
import com.ixlavia.study.mvp.contract.StudyTeacherContract;
import com.ixlavia.study.mvp.model.bean.StudyTeacherBean;
import com.ixlavia.study.mvp.presenter.StudyTeacherPresenter;
import com.ixlavia.study.mvp.ui.activity.StudyAddQuestionActivity;
import com.ixlavia.study.mvp.ui.adapter.StudyTeacherAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;

import ezy.ui.layout.LoadingLayout;

import java.util.List;

public class StudyTeacherFragment extends BaseFragment<StudyTeacherPresenter> implements StudyTeacherContract.View {

    /**
     * Root view cached across view recreations, so the layout is inflated only once per fragment
     * instance.
     */
    private View mView;
    private StudyTeacherAdapter mAdapter;

    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.loading)
    LoadingLayout loading;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerStudyTeacherComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A reused view is detached from its old parent before it is returned, because a view
        // cannot have two parents.
        if (mView != null) {
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
        } else {
            mView = inflater.inflate(R.layout.study_fragment_teacher, container, false);
        }
        return mView;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The image loader comes from the application component and is handed to the adapter when
        // the adapter is constructed.
        AppComponent appComponent = ArmsUtils.obtainAppComponentFromContext(mContext);
        ImageLoader imageLoader = appComponent.imageLoader();

        loading.setErrorText(getResources().getString(R.string.api_error));
        loading.setRetryText(getResources().getString(R.string.error_text));
        loading.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry only requests again. There is no page state to reset, because
                // getTeacherDone replaces the whole data set.
                loading.showLoading();
                getData();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new StudyTeacherAdapter(getContext(), imageLoader);
        recyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only clicks on the ll_question child react. The position and row data are not
                // used, so every row opens the same screen without extras.
                if (view.getId() == R.id.ll_question) {
                    ArmsUtils.startActivity(StudyAddQuestionActivity.class);
                }
            }
        });

        // Initial request; the result arrives through getTeacherDone or showError.
        getData();
    }

    @Override
    public void setData(Object o) {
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
    public void showMessage(String message) {
        disPlayGeneralMsg(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    @Override
    public void getTeacherDone(List<StudyTeacherBean> teacherBeans) {
        // A non-empty list replaces the adapter contents. A null or empty list switches to the
        // empty state without clearing the adapter.
        if (teacherBeans != null && teacherBeans.size() != 0) {
            mAdapter.setNewData(teacherBeans);
            // 成功内容
            loading.showContent();
        } else {
            loading.showEmpty();
        }
    }

    @Override
    public void showError() {
        loading.showError();
    }

    private void getData() {
        // No request is made while the presenter is not injected.
        if (mPresenter != null) {
            mPresenter.getTeacher();
        }
    }
}
