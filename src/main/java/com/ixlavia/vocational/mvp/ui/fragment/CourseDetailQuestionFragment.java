/*
 * Shows a paged list of questions for a term course, class and student, ten per page. newInstance
 * stores the three ids, and initData reads them back before it sets up the list. loadData,
 * load-more and retry all call getData, which asks the presenter for page mCurrentPage. The
 * presenter answers with getCourseQuestionListDone or getCourseQuestionListError. Page 1 replaces
 * the list, later pages append to it, and the returned count decides whether more pages are
 * offered. A "look" tap opens the question detail screen through a router path, with the tapped
 * question's fields in a bundle.
 */
package com.ixlavia.vocational.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixlavia.commonres.CustomLoadMoreView;
import com.ixlavia.commonres.DividerLine;
import com.ixlavia.commonsdk.core.BaseFragment;
import com.ixlavia.vocational.R;
import com.ixlavia.vocational.app.User;
import com.ixlavia.vocational.di.component.DaggerCourseDetailQuestionComponent;
import com.ixlavia.vocational.mvp.contract.CourseDetailQuestionContract;
import com.ixlavia.vocational.mvp.model.bean.CourseQuestionMapBean;
import com.ixlavia.vocational.mvp.presenter.CourseDetailQuestionPresenter;
import com.ixlavia.vocational.mvp.ui.adapter.CourseDetailQuestionAdapter;
import com.jess.arms.di.component.AppComponent;

import ezy.ui.layout.LoadingLayout;

import java.util.List;

public class CourseDetailQuestionFragment extends BaseFragment<CourseDetailQuestionPresenter>
        implements CourseDetailQuestionContract.View {

    @BindView(R.id.questionRecycler)
    RecyclerView questionRecycler;
    @BindView(R.id.questionLoading)
    LoadingLayout questionLoading;

    /**
     * Read from the arguments in initData, and sent as they stand to the presenter with each
     * request.
     */
    private String mTermCourseId;
    private String mClassId;
    private String mStudentId;

    /**
     * Root view kept so that initView can return the same layout again after detaching it.
     */
    private View mView;

    private CourseDetailQuestionAdapter mQuestionAdapter;

    /**
     * One-based number of the next page. It is reset to 1 on retry and incremented after each page
     * that has data.
     */
    private int mCurrentPage = 1;

    /**
     * The keys written here must match those read in initData.
     */
    public static CourseDetailQuestionFragment newInstance(String mTermCourseId, String mClassId, String mStudentId) {
        CourseDetailQuestionFragment fragment = new CourseDetailQuestionFragment();
        Bundle args = new Bundle();
        args.putString("TermCourseId", mTermCourseId);
        args.putString("ClassId", mClassId);
        args.putString("StudentId", mStudentId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerCourseDetailQuestionComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mView != null) {
            // The cached view is detached from its previous parent, because a view can belong to
            // only one parent.
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
            return mView;
        }
        return mView = inflater.inflate(R.layout.fragment_course_detail_question, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (getArguments() != null) {
            mTermCourseId = getArguments().getString("TermCourseId");
            mClassId = getArguments().getString("ClassId");
            mStudentId = getArguments().getString("StudentId");
        }

        initQuestionRecycler();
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
     * Example: totalCount "3" at mCurrentPage 1 marks the footer complete and moves to page 2. At
     * page 3 it marks the footer as ended and moves to 4.
     */
    @Override
    public void getCourseQuestionListDone(String totalCount, List<CourseQuestionMapBean> data) {
        if (data != null && data.size() != 0) {
            if (mCurrentPage == 1) {
                mQuestionAdapter.setNewData(data);
            } else {
                mQuestionAdapter.addData(data);
            }
            // When totalCount is blank or not a number, the footer is neither completed nor ended,
            // but the page counter still advances.
            if (!TextUtils.isEmpty(totalCount)) {
                try {
                    int pages = Integer.parseInt(totalCount);
                    if (mCurrentPage < pages) {
                        mQuestionAdapter.loadMoreComplete();
                    } else {
                        mQuestionAdapter.loadMoreEnd();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            mCurrentPage++;
            questionLoading.showContent();
        } else {
            // Null or empty data shows the empty state on page 1. On later pages it fails the
            // footer without advancing the counter, so the same page is requested again.
            if (mCurrentPage == 1) {
                questionLoading.showEmpty();
            }else {
                mQuestionAdapter.loadMoreFail();
            }
        }
    }

    @Override
    public void getCourseQuestionListError() {
        // On page 1 the error view replaces the content, and its retry reloads from page 1.
        if (mCurrentPage == 1) {
            questionLoading.showError();
        } else {
            mQuestionAdapter.loadMoreFail();
        }
    }

    private void initQuestionRecycler() {
        questionLoading.setErrorText(getResources().getString(R.string.api_error));
        questionLoading.setRetryText(getResources().getString(R.string.error_text));
        // Retry shows the loading view and resets to page 1, so the answer replaces whatever the
        // list held.
        questionLoading.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                questionLoading.showLoading();
                mCurrentPage = 1;
                getData();
            }
        });

        DividerLine dividerLine = new DividerLine(DividerLine.VERTICAL);
        dividerLine.setSize(1);
        dividerLine.setColor(0xffdddddd);
        questionRecycler.addItemDecoration(dividerLine);
        questionRecycler.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        // Unlike the comment list, this adapter takes no constructor arguments.
        mQuestionAdapter = new CourseDetailQuestionAdapter();
        mQuestionAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Each load-more request asks for the page that mCurrentPage already points to.
        mQuestionAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getData();
            }
        }, questionRecycler);
        questionRecycler.setAdapter(mQuestionAdapter);

        mQuestionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //去问题详情
                if (view.getId() == R.id.tvLook) {
                    Bundle bundle = new Bundle();
                    // Each field of the tapped question is read from the adapter item at that
                    // position and passed under its own key.
                    bundle.putBoolean("isRouter", true);
                    bundle.putString("SUBJECT_TITLE", mQuestionAdapter.getItem(position).getSUBJECT_TITLE());
                    bundle.putString("SUBJECT_CONTENT", mQuestionAdapter.getItem(position).getSUBJECT_CONTENT());
                    bundle.putString("REALNAME", mQuestionAdapter.getItem(position).getREALNAME());
                    bundle.putString("CREATED_DT", mQuestionAdapter.getItem(position).getCREATED_DT());
                    bundle.putString("REPLY_COUNT", mQuestionAdapter.getItem(position).getREPLY_COUNT());
                    bundle.putString("SUBJECT_ID", mQuestionAdapter.getItem(position).getSUBJECT_ID());
                    // The student id comes from the logged-in user singleton, not from the
                    // fragment's StudentId argument.
                    bundle.putString("STUDENT_ID", User.getInstance().getStudentId());
                    ARouter.getInstance()
                            .build("/study/StudyQuestion")
                            .with(bundle)
                            .navigation(mContext);
                }
            }
        });
    }

    private void getData() {
        if (mPresenter != null) {
            // The page number is sent as a string and the page size as a fixed "10". The two nulls
            // fill parameters this fragment does not set.
            mPresenter.getCourseQuestionList(mTermCourseId, mClassId, mStudentId, null, null, mCurrentPage + "", "10");
        }
    }
}
