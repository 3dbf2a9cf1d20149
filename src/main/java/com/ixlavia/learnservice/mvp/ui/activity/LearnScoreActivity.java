/*
 * Shows a student's score page with a class name, a major name, three credit totals and a grouped
 * list of grades. Pull-to-refresh and the loading layout's retry both reload the page. initData
 * stores the student ID from the intent in a shared static, sets up the list and listeners, then
 * calls getData. getData asks the presenter for education info, credits and grades as three
 * separate requests. The view callbacks then fill the page: addUserEduInfo the header,
 * getCreditDone the credit boxes, addGradesData the list, and getError the error view, while
 * hideLoading stops the refresh spinner.
 */
package com.ixlavia.learnservice.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.commonservice.app.service.UserImService;
import com.ixlavia.learnservice.R;
import com.ixlavia.learnservice.R2;
import com.ixlavia.learnservice.app.LearnServiceConstants;
import com.ixlavia.learnservice.di.component.DaggerLearnScoreComponent;
import com.ixlavia.learnservice.di.module.LearnScoreModule;
import com.ixlavia.learnservice.mvp.contract.LearnScoreContract;
import com.ixlavia.learnservice.mvp.model.bean.LearnCreditDetailBean;
import com.ixlavia.learnservice.mvp.model.bean.LearnCreditResultsBean;
import com.ixlavia.learnservice.mvp.model.bean.LearnGradesBean;
import com.ixlavia.learnservice.mvp.model.bean.LearnUserEduInfoBean;
import com.ixlavia.learnservice.mvp.presenter.LearnScorePresenter;
import com.ixlavia.learnservice.mvp.ui.adapter.LearnScoreAdapter;
import com.jess.arms.di.component.AppComponent;
import com.wuhenzhizao.titlebar.statusbar.StatusBarUtils;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Reachable through ARouter at this path, and the student ID is read from the "USER_ID" extra.
 */
@Route(path = "/learn/LearnScoreActivity")
public class LearnScoreActivity extends BaseActivity<LearnScorePresenter> implements LearnScoreContract.View {

    @BindView(R2.id.back)
    ImageView back;
    @BindView(R2.id.title)
    TextView title;
    @BindView(R2.id.customer_service)
    LinearLayout customerService;
    @BindView(R2.id.titleBar)
    RelativeLayout titleBar;
    @BindView(R2.id.txtMajor)
    TextView mTxtMajor;
    @BindView(R2.id.txtSchool)
    TextView mTxtSchool;
    @BindView(R2.id.txtGet)
    TextView mTxtGet;
    @BindView(R2.id.txtAll)
    TextView mTxtAll;
    @BindView(R2.id.txtLowest)
    TextView mTxtLowest;
    @BindView(R2.id.layoutContainer)
    LinearLayout mLayoutContainer;
    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.swipeLayout)
    SwipeRefreshLayout mSwipeLayout;
    @BindView(R2.id.loadingLayout)
    LoadingLayout mLoadingLayout;

    /**
     * Created in initData with no data; getData returns early until it exists.
     */
    private LearnScoreAdapter mAdapter;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds this screen's Dagger component, giving the module this activity, and injects the
        // activity.
        DaggerLearnScoreComponent
                .builder()
                .appComponent(appComponent)
                .learnScoreModule(new LearnScoreModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.learn_activity_score;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // LEARN_STUDENT_ID is a shared static, so when the intent carries no extras it keeps
        // whatever ID was stored earlier.
        if (getIntent().getExtras() != null) {
            LearnServiceConstants.LEARN_STUDENT_ID = getIntent().getExtras().getString("USER_ID");
        }
        initStatusBarFill();
        title.setText(getResources().getString(R.string.learn_title_score));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter starts with no data; addGradesData later replaces it with setNewData.
        mAdapter = new LearnScoreAdapter(this, null);
        mRecyclerView.setAdapter(mAdapter);

        mSwipeLayout.setColorSchemeResources(R.color.color_app);
        // A pull-down reloads all three requests; hideLoading is what stops the spinner again.
        mSwipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }
        });
        mLoadingLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry switches the loading layout back to its loading view before re-requesting,
                // so the error view does not stay up while waiting.
                mLoadingLayout.showLoading();
                getData();
            }
        });
        getData();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Only stops the spinner when a pull-to-refresh is active, and skips it if the swipe
        // layout is not bound.
        if (mSwipeLayout != null && mSwipeLayout.isRefreshing()) {
            mSwipeLayout.setRefreshing(false);
        }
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
        finish();
    }

    private void getData() {
        // These checks stop a refresh that fires before setup is done from calling a missing
        // presenter or targeting an adapter that does not exist yet.
        if (mPresenter == null) {
            return;
        }
        if (mAdapter == null) {
            return;
        }
        // All three requests use the same stored student ID and are issued one after another
        // without waiting for each other.
        mPresenter.getUserEduInfo(LearnServiceConstants.LEARN_STUDENT_ID);
        mPresenter.getCredit(LearnServiceConstants.LEARN_STUDENT_ID);
        mPresenter.getGradesData(LearnServiceConstants.LEARN_STUDENT_ID);
    }

    @Override
    public void addUserEduInfo(LearnUserEduInfoBean item) {
        mTxtSchool.setText(item.getBjmc());
        mTxtMajor.setText(item.getZymc());
    }

    @Override
    public void addCreditDetail(List<LearnCreditDetailBean> item) {

    }

    @Override
    public void addGradesData(List<LearnGradesBean> item) {
        // Each grades bean becomes a header and every entry of its getTerm list is added as its
        // sub-item, so the multi-item adapter can show terms under their header. Example: two
        // beans with three and two terms give a list of two headers holding five sub-items.
        ArrayList<MultiItemEntity> list = new ArrayList<>();
        // An empty result switches to the empty view and leaves the adapter's earlier data in
        // place.
        if (item.size() >0) {
            for (int i = 0; i < item.size(); i++) {
                LearnGradesBean head = item.get(i);
                for (int j = 0; j < item.get(i).getTerm().size(); j++) {
                    head.addSubItem(item.get(i).getTerm().get(j));
                }
                list.add(head);
            }
            mAdapter.setNewData(list);
            mLoadingLayout.showContent();
        } else {
            mLoadingLayout.showEmpty();
        }
    }

    @Override
    public void getCreditDone(LearnCreditResultsBean item) {
        // Each credit box shows a number, a newline and a label, with only the number enlarged; a
        // null item leaves all three boxes unchanged.
        if (item != null) {
            if (!TextUtils.isEmpty(item.getSUM_XF())) {
                mTxtAll.setText(item.getSUM_XF() + "\n总学分");
                Spannable spannable = new SpannableString(mTxtAll.getText().toString());
                // The span covers exactly the number's characters. Example: SUM_XF "120" gives the
                // text "120", newline, label, and the span from 0 to 3 sets just "120" to 35
                // pixels, leaving the label at the view's own size.
                spannable.setSpan(new AbsoluteSizeSpan(35), 0, item.getSUM_XF().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mTxtAll.setText(spannable);
            } else {
                // An empty or null value shows "0", so the span is fixed at one character.
                mTxtAll.setText("0\n总学分");
                Spannable spannable = new SpannableString(mTxtAll.getText().toString());
                spannable.setSpan(new AbsoluteSizeSpan(35), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mTxtAll.setText(spannable);
            }
            // Same number-over-label layout for GETED_XF, with the same "0" fallback.
            if (!TextUtils.isEmpty(item.getGETED_XF())) {
                mTxtGet.setText(item.getGETED_XF() + "\n已修学分");
                Spannable spannable = new SpannableString(mTxtGet.getText().toString());
                spannable.setSpan(new AbsoluteSizeSpan(35), 0, item.getGETED_XF().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mTxtGet.setText(spannable);
            } else {
                mTxtGet.setText("0\n已修学分");
                Spannable spannable = new SpannableString(mTxtGet.getText().toString());
                spannable.setSpan(new AbsoluteSizeSpan(35), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mTxtGet.setText(spannable);
            }
            // Same layout again for ZDBYXF.
            if (!TextUtils.isEmpty(item.getZDBYXF())) {
                mTxtLowest.setText(item.getZDBYXF() + "\n毕业学分");
                Spannable spannable = new SpannableString(mTxtLowest.getText().toString());
                spannable.setSpan(new AbsoluteSizeSpan(35), 0, item.getZDBYXF().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mTxtLowest.setText(spannable);
            } else {
                mTxtLowest.setText("0\n毕业学分");
                Spannable spannable = new SpannableString(mTxtLowest.getText().toString());
                spannable.setSpan(new AbsoluteSizeSpan(35), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mTxtLowest.setText(spannable);
            }
        }
    }

    @Override
    public void getError(String info) {
        // The message is not shown; the loading layout switches to its error view, whose retry
        // listener reloads the page.
        mLoadingLayout.showError();
    }

    @OnClick({R2.id.back, R2.id.customer_service})
    public void onViewClicked(View view) {
        // Both bound views share this handler, so the clicked view's ID picks the action: back
        // finishes the activity, and customer service looks up UserImService through ARouter and
        // calls goToHeadMaster.
        if (view.getId() == R.id.back) {
            finish();
        } else if (view.getId() == R.id.customer_service) {
            ARouter.getInstance().navigation(UserImService.class).goToHeadMaster();
        }
    }

    /**
     * 解决状态栏与内容重叠
     */
    private void initStatusBarFill() {
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
        // The cast requires titleBar's parent to be a LinearLayout and throws ClassCastException
        // otherwise; the status bar height replaces any top margin set in the layout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleBar.getLayoutParams();
        layoutParams.topMargin = statusBarHeight;
        // Setting the params back applies the new margin and requests a layout pass.
        titleBar.setLayoutParams(layoutParams);
    }
}
