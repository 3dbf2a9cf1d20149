/*
 * Fragment for the ask screen whose presenter is supplied by a component built in
 * setupFragmentComponent. Only view inflation and reuse do real work here. The data, loading and
 * navigation callbacks are all empty.
 */
package com.ixlavia.study.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixlavia.commonsdk.core.BaseFragment;
import com.ixlavia.study.R;
import com.ixlavia.study.di.component.DaggerStudyAskComponent;
import com.ixlavia.study.mvp.contract.StudyAskContract;
import com.ixlavia.study.mvp.presenter.StudyAskPresenter;
import com.jess.arms.di.component.AppComponent;

import ezy.ui.layout.LoadingLayout;

public class StudyAskFragment extends BaseFragment<StudyAskPresenter> implements StudyAskContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.loading)
    LoadingLayout loading;

    private View mView;

    public static StudyAskFragment newInstance() {
        return new StudyAskFragment();
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the component from the app component and this fragment as the view, then injects
        // the presenter into this instance.
        DaggerStudyAskComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept and reused across view recreation. Before being returned it is
        // detached from any old parent, since Android throws if a view that already has a parent
        // is added again.
        if (mView != null) {
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
            return mView;
        } else {
            mView = inflater.inflate(R.layout.study_fragment_ask, container, false);
            return mView;
        }

    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String s) {

    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    public void setData(Object data) {

    }


    @Override
    public void showLoading() {

    }
}
