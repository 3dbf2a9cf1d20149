/*
 * Shows a paged ranking list for one course in a RecyclerView wrapped by a LoadingLayout. The
 * course id and related project id travel in the fragment arguments, are read in initData, and go
 * into every presenter request together with mCurrentPage. The presenter answers through
 * getCourseRankListDone or getCourseRankListError. On the first page those callbacks switch the
 * LoadingLayout between empty, error and content, and on later pages they drive the adapter's
 * load-more footer. The initial load, the retry button and scroll-to-end loading all go through
 * getData, so mCurrentPage is the shared state that decides which page is fetched next.
 */
package com.ixlavia.vocational.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixlavia.commonres.CustomLoadMoreView;
import com.ixlavia.commonres.DividerLine;
import com.ixlavia.commonsdk.core.BaseFragment;
import com.ixlavia.vocational.R;
import com.ixlavia.vocational.di.component.DaggerCourseDetailRankComponent;
import com.ixlavia.vocational.mvp.contract.CourseDetailRankContract;
import com.ixlavia.vocational.mvp.model.bean.CourseRankDataBean;
import com.ixlavia.vocational.mvp.presenter.CourseDetailRankPresenter;
import com.ixlavia.vocational.mvp.ui.adapter.CourseDetailRankAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;

import ezy.ui.layout.LoadingLayout;

public class CourseDetailRankFragment extends BaseFragment<CourseDetailRankPresenter> implements CourseDetailRankContract.View {
    /**
     * Course id read from the arguments; it stays null if the fragment was created without
     * arguments.
     */
    private String mCourseId;
    /**
     * Inflated root kept across calls to initView so the same view tree is reused.
     */
    private View mView;
    /**
     * Page number of the next request, starting at 1. It only advances after a non-empty page
     * arrives, and page 1 means the results replace the list instead of being appended.
     */
    private int mCurrentPage = 1;
    @BindView(R.id.durationRecycler)
    RecyclerView durationRecycler;
    @BindView(R.id.durationLoading)
    LoadingLayout durationLoading;
    private ImageLoader mImageLoader;
    private CourseDetailRankAdapter mRankAdapter;
    private String mRelativeProjectId;

    /**
     * The keys "CourseId" and "RelativeProjectId" must match the ones read back in initData.
     */
    public static CourseDetailRankFragment newInstance(String courseId,String relativeProjectId) {
        Bundle args = new Bundle();
        args.putString("CourseId",courseId);
        args.putString("RelativeProjectId",relativeProjectId);
        CourseDetailRankFragment fragment = new CourseDetailRankFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the component with this fragment as the view and injects the presenter, which
        // getData needs before it can send any request.
        DaggerCourseDetailRankComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuse the already inflated view, detaching it from its previous parent
        if (mView != null) {
            // A view can have only one parent, so the cached view is detached first; adding it to
            // the new container while still attached would throw IllegalStateException.
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
            return mView;
        } else {
            mView = inflater.inflate(R.layout.fragment_course_detail_rank, container, false);
        }
        return mView;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The image loader must exist before initRankRecycler runs, because the adapter
        // constructor takes it.
        mImageLoader = ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader();
        if (getArguments() != null) {
            mCourseId = getArguments().getString("CourseId");
            mRelativeProjectId = getArguments().getString("RelativeProjectId");
        }
        initRankRecycler();
    }

    @Override
    protected void loadData() {
        getData();
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void showMessage(String message) {
        disPlayGeneralMsg(message);
    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void getCourseRankListDone(CourseRankDataBean data) {
        // A null response on page 1 shows the empty state; on a later page it marks load-more as
        // failed, so the footer offers a retry of the same page.
        if (data == null) {
            if (mCurrentPage == 1) {
                durationLoading.showEmpty();
            } else {
                mRankAdapter.loadMoreFail();
            }
        } else {
            // No records on page 1 means the course has no ranking; on a later page it means the
            // list is exhausted.
            if (data.getRecords() == null || data.getRecords().size() == 0) {
                if (mCurrentPage == 1) {
                    durationLoading.showEmpty();
                } else {
                    mRankAdapter.loadMoreEnd();
                }
            } else {
                if (mCurrentPage == 1) {
                    mRankAdapter.setNewData(data.getRecords());
                } else {
                    mRankAdapter.addData(data.getRecords());
                }
                // Compared before the increment. With getPages() of 3, pages 1 and 2 end in
                // loadMoreComplete, page 3 ends in loadMoreEnd, and mCurrentPage becomes 4.
                if (mCurrentPage < data.getPages()) {
                    mRankAdapter.loadMoreComplete();
                } else {
                    mRankAdapter.loadMoreEnd();
                }
                // Not advanced on failure, so a failed page is requested again under the same
                // number.
                mCurrentPage++;
                durationLoading.showContent();
            }
        }
    }

    @Override
    public void getCourseRankListError() {
        if (mCurrentPage == 1) {
            durationLoading.showError();
        } else {
            mRankAdapter.loadMoreFail();
        }
    }

    private void initRankRecycler() {
        // Retry resets to page 1 so the reply goes through setNewData and replaces whatever is
        // listed.
        durationLoading.setErrorText(getResources().getString(R.string.api_error));
        durationLoading.setRetryText(getResources().getString(R.string.error_text));
        durationLoading.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                durationLoading.showLoading();
                mCurrentPage = 1;
                getData();
            }
        });
        // One-unit light grey separator between the rows.
        DividerLine line = new DividerLine(DividerLine.VERTICAL);
        line.setSize(1);
        line.setColor(0xFFDDDDDD);
        durationRecycler.addItemDecoration(line);
        durationRecycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRankAdapter = new CourseDetailRankAdapter(mContext, mImageLoader);
        mRankAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Runs when the list is scrolled to its end and fetches the page mCurrentPage already
        // points to.
        mRankAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getData();
            }
        }, durationRecycler);
        durationRecycler.setAdapter(mRankAdapter);
    }

    private void getData() {
        // If the presenter has not been injected, the request is skipped and no callback follows,
        // so the view keeps its current state.
        if (mPresenter != null) {
            mPresenter.getCourseRankList(mCourseId,mRelativeProjectId, mCurrentPage);
        }
    }
}
