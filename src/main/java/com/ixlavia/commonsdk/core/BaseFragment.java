/*
 * Adds lazy loading, status bar setup on each visibility, Toasts and a loading dialog on top of
 * the framework fragment. onResume, setUserVisibleHint and onHiddenChanged all funnel into one
 * check. That check passes only when the fragment is resumed, user-visible and not hidden. It then
 * runs initImmersionBar every time and loadData only the first time.
 */
package com.ixlavia.commonsdk.core;

import android.app.ProgressDialog;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.jess.arms.mvp.IPresenter;

/**
 * 各模块 Fragment 的基类：在 MVPArms 的 BaseFragment 之上加了懒加载（第一次可见时调用一次
 * loadData）、每次可见时的沉浸式状态栏设置、提示（Toast）和加载框
 */
public abstract class BaseFragment<P extends IPresenter> extends com.jess.arms.base.BaseFragment<P> {
    private ProgressDialog mLoadingDialog;
    //loadData 是否已调用过
    private boolean isDataLoaded = false;

    /**
     * 懒加载：Fragment 第一次对用户可见时调用，只调用一次
     */
    protected void loadData() {
    }

    /**
     * 每次可见时调用（immersionBarEnabled 为 true 时），在这里设置状态栏
     */
    public void initImmersionBar() {
    }

    public boolean immersionBarEnabled() {
        return true;
    }

    /**
     * Empty override, so subclasses that do not use setData need not implement it.
     */
    @Override
    public void setData(Object data) {
    }

    /**
     * Returns null once the fragment is detached.
     */
    public FragmentActivity getLifecycleActivity() {
        return getActivity();
    }

    @Override
    public void onResume() {
        super.onResume();
        onVisibleChanged();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        onVisibleChanged();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        onVisibleChanged();
    }

    private void onVisibleChanged() {
        // All three conditions must hold. A resumed ViewPager page that is not current has a false
        // hint and is skipped.
        if (!isResumed() || !getUserVisibleHint() || isHidden()) {
            return;
        }
        if (immersionBarEnabled()) {
            initImmersionBar();
        }
        // The flag is set before loadData, so a visibility change during loading cannot load
        // twice. It is never reset, not even in onDestroyView.
        if (!isDataLoaded) {
            isDataLoaded = true;
            loadData();
        }
    }

    public void disPlayGeneralMsg(String msg) {
        // Skipped without any message while the fragment is detached.
        if (getActivity() != null) {
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    public void disPlaySuccessMsg(String msg) {
        disPlayGeneralMsg(msg);
    }

    public void disPlayFailMsg(String msg) {
        disPlayGeneralMsg(msg);
    }

    public void disPlayLoading() {
        disPlayLoading("加载中...");
    }

    /**
     * 显示加载框（已显示时只换文字），closeLoading 关闭
     */
    public void disPlayLoading(String msg) {
        // With no host activity, or a finishing one, no dialog is shown.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (mLoadingDialog == null) {
            mLoadingDialog = new ProgressDialog(getActivity());
            mLoadingDialog.setCancelable(false);
            mLoadingDialog.setCanceledOnTouchOutside(false);
        }
        mLoadingDialog.setMessage(msg);
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    public void closeLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        closeLoading();
        // Dropped with the view, so the next view builds a dialog on the current getActivity().
        mLoadingDialog = null;
        super.onDestroyView();
    }

    /**
     * Called by BaseFragment_MembersInjector, which sits in this package.
     */
    void injectPresenter(P presenter) {
        mPresenter = presenter;
    }
}
