/*
 * Shows one course's comments as a paged list that can be refreshed and liked. newInstance stores
 * the course id in the arguments, and initData reads it back and builds the list. Each request,
 * from loadData, load-more, retry or the "CourseDetailMessage" event, goes through getData, which
 * asks the presenter for page mCurrentPage. The presenter answers with getCommentListDone or
 * getCommentListError. Page 1 replaces the list, later pages append to it, and the counter moves
 * on only after a page that has records. A tap on the like button remembers the row position, so
 * that starCommentDone can refresh that row.
 */
package com.ixlavia.vocational.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ixlavia.commonres.CustomLoadMoreView;
import com.ixlavia.commonres.DividerLine;
import com.ixlavia.commonsdk.core.BaseFragment;
import com.ixlavia.vocational.R;
import com.ixlavia.vocational.app.AppConstants;
import com.ixlavia.vocational.app.User;
import com.ixlavia.vocational.di.component.DaggerCourseDetailMessageComponent;
import com.ixlavia.vocational.mvp.contract.CourseDetailMessageContract;
import com.ixlavia.vocational.mvp.model.bean.CourseDetailCommentBean;
import com.ixlavia.vocational.mvp.model.bean.CourseDetailCommentDataBean;
import com.ixlavia.vocational.mvp.model.bean.StarCommentBody;
import com.ixlavia.vocational.mvp.presenter.CourseDetailMessagePresenter;
import com.ixlavia.vocational.mvp.ui.activity.CustomWebActivity;
import com.ixlavia.vocational.mvp.ui.adapter.CourseDetailMessageAdapter;
import com.ixlavia.vocational.mvp.ui.event.CourseDetailMessageEvent;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

public class CourseDetailMessageFragment extends BaseFragment<CourseDetailMessagePresenter>
        implements CourseDetailMessageContract.View {

    @BindView(R.id.messageRecycler)
    RecyclerView messageRecycler;
    @BindView(R.id.messageLoading)
    LoadingLayout messageLoading;

    /**
     * Taken from the app component in initData and passed to the adapter's constructor, so it must
     * be set before initMessageRecycler runs.
     */
    private ImageLoader mImageLoader;

    /**
     * Root view kept across initView calls so the inflated layout and the list state can be
     * reused.
     */
    private View mView;

    /**
     * Stays null when the fragment has no arguments, and is then sent as null to the presenter and
     * into the web page query.
     */
    private String mCourseId;

    private CourseDetailMessageAdapter mMessageAdapter;

    /**
     * One-based number of the next page to request. It is reset to 1 by retry and by the event,
     * and incremented only in getCommentListDone after a page with records.
     */
    private int mCurrentPage = 1;

    /**
     * Adapter position of the most recent like tap. A second tap before the reply arrives
     * overwrites it.
     */
    private int mMessagePosition;

    /**
     * The "CourseId" key must match the one read in initData.
     */
    public static CourseDetailMessageFragment newInstance(String mCourseId) {
        CourseDetailMessageFragment fragment = new CourseDetailMessageFragment();
        Bundle args = new Bundle();
        args.putString("CourseId", mCourseId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerCourseDetailMessageComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mView != null) {
            // A view that already has a parent cannot be added again, so the cached root is
            // detached from its old container before it is returned.
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
            return mView;
        }
        return mView = inflater.inflate(R.layout.fragment_course_detail_message, container, false);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mImageLoader = ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader();
        // Arguments are read before the list is set up, so that later requests carry the course
        // id.
        if (getArguments() != null) {
            mCourseId = getArguments().getString("CourseId");
        }

        initMessageRecycler();
    }

    @Override
    protected void loadData() {
        getData();
    }

    @Override
    public void setData(Object data) {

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
    /**
     * Example: with pages = 3 and mCurrentPage = 1, the list is replaced, the load-more footer is
     * marked complete and the counter becomes 2. At mCurrentPage = 3 the footer is marked as ended
     * and the counter becomes 4.
     */
    @Override
    public void getCommentListDone(CourseDetailCommentDataBean commentDataBean) {
        if(commentDataBean != null){
            // An empty or missing records list shows the empty state whatever the current page is,
            // and it leaves the counter unchanged.
            if(commentDataBean.getRecords() != null && commentDataBean.getRecords().size() != 0){
                if(mCurrentPage == 1){
                    mMessageAdapter.setNewData(generateCommentData(commentDataBean.getRecords()));
                }else{
                    mMessageAdapter.addData(generateCommentData(commentDataBean.getRecords()));
                }
                // Runs after every replace or append so that expandable items show their children.
                mMessageAdapter.expandAll();
                if(mCurrentPage < commentDataBean.getPages()){
                    mMessageAdapter.loadMoreComplete();
                }else{
                    mMessageAdapter.loadMoreEnd();
                }
                mCurrentPage++;
                messageLoading.showContent();
            }else { //没数据
                messageLoading.showEmpty();
            }
        } else {
            // With a null result, page 1 shows the empty state. A later page marks load-more as
            // failed, and because the counter was not advanced, the same page is asked for again.
            if (mCurrentPage == 1) {
                messageLoading.showEmpty();
            }else {
                mMessageAdapter.loadMoreFail();
            }
        }
    }

    @Override
    public void getCommentListError() {
        // On page 1 there is no list to keep, so the whole area switches to the error view, whose
        // retry button reloads from page 1. Later pages keep the list and only fail the footer.
        if (mCurrentPage == 1) {
            messageLoading.showError();
        } else {
            mMessageAdapter.loadMoreFail();
        }
    }

    @Override
    public void starCommentDone(boolean isSuccess) {
        // Refreshes the like display of the row stored by the last like tap.
        mMessageAdapter.showGive(mMessagePosition);
    }

    private void initMessageRecycler() {
        messageLoading.setErrorText(getResources().getString(R.string.api_error));
        messageLoading.setRetryText(getResources().getString(R.string.error_text));
        // Retry shows the loading state and restarts from page 1, so the next result replaces the
        // list instead of appending to it.
        messageLoading.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                messageLoading.showLoading();
                mCurrentPage = 1;
                getData();
            }
        });

        DividerLine dividerLine = new DividerLine(DividerLine.VERTICAL);
        dividerLine.setSize(1);
        dividerLine.setColor(0xffdddddd);
        messageRecycler.addItemDecoration(dividerLine);
        // The list is vertical and has a 1-pixel divider between rows.
        messageRecycler.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        mMessageAdapter = new CourseDetailMessageAdapter(mContext, mImageLoader);
        mMessageAdapter.setLoadMoreView(new CustomLoadMoreView());
        // The load-more request uses mCurrentPage as it stands, which already points at the page
        // after the last one loaded.
        mMessageAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getData();
            }
        }, messageRecycler);
        messageRecycler.setAdapter(mMessageAdapter);
        mMessageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The like request carries the comment id (left out when the item is null), the
                // course id, a fixed category code and the current user's auth code.
                if (view.getId() == R.id.tvGive) { //赞
                    mMessagePosition = position;
                    StarCommentBody body = new StarCommentBody();
                    CourseDetailCommentBean bean = (CourseDetailCommentBean) mMessageAdapter.getItem(position);
                    if (bean != null) {
                        body.setCommentId(bean.getId());
                    }
                    body.setRelateId(mCourseId);
                    body.setCateCode("training_notice");
                    body.setAuthCode(User.getInstance().getAuthCode());

                    // The presenter may not be injected yet, in which case the tap sends nothing.
                    if (mPresenter != null) {
                        mPresenter.starComment(body);
                    }
                } else if (view.getId() == R.id.rlMessage) {
                    // A row tap opens the course's message web page. The tapped item only has to
                    // be non-null, because the URL depends on the course id alone.
                    CourseDetailCommentBean bean = (CourseDetailCommentBean) mMessageAdapter.getItem(position);
                    if (bean != null) {
                        CustomWebActivity.startActivity(mContext, AppConstants.COURSE_DETAIL_MESSAGE + "?courseId=" + mCourseId);
                    }
                }
            }
        });
    }

    /**
     * Copies the beans into a list typed for the multi-item adapter. This compiles only because
     * CourseDetailCommentBean is a MultiItemEntity.
     */
    private ArrayList<MultiItemEntity> generateCommentData(List<CourseDetailCommentBean> commentBeanList) {
        return new ArrayList<>(commentBeanList);
    }

    /**
     * The single entry point for requests. It does nothing while mPresenter is null.
     */
    private void getData() {
        if (mPresenter != null) {
            mPresenter.getCommentList(mCourseId, mCurrentPage);
        }
    }

    /**
     * Handles events posted with this tag by reloading from page 1 with the loading view showing.
     */
    @Subscriber(tag = "CourseDetailMessage")
    private void updateWithTag(CourseDetailMessageEvent event) {
        messageLoading.showLoading();
        mCurrentPage = 1;
        getData();
    }
}
