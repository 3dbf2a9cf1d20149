/*
 * Shows one question passed in as a Parcelable: a header with title, content, time, solved state,
 * reply count and image thumbnails, followed by the reply thread in a list. A bar with solved and
 * unsolved buttons appears only for an unsolved question whose thread doesn't end in the student's
 * own "ask" entry. Solved asks for confirmation, then calls the presenter, and resolvedSuccess
 * hides the bar, relabels the header and posts LearnNewQuestion so the list screen reloads.
 * Unsolved opens the ask-again screen only after a teacher "reply", and a LearnAskAgain event
 * appends the new ask to the list the adapter was given and refreshes it.
 */
package com.ixlavia.learnservice.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.learnservice.R;
import com.ixlavia.learnservice.R2;
import com.ixlavia.learnservice.app.LearnServiceConstants;
import com.ixlavia.learnservice.di.component.DaggerLearnQuestionDetailComponent;
import com.ixlavia.learnservice.mvp.contract.LearnQuestionDetailContract;
import com.ixlavia.learnservice.mvp.model.bean.LearnQuestionContentBean;
import com.ixlavia.learnservice.mvp.model.bean.LearnQuestionFeedContentBean;
import com.ixlavia.learnservice.mvp.presenter.LearnQuestionDetailPresenter;
import com.ixlavia.learnservice.mvp.ui.adapter.LearnQuestionReplyAdapter;
import com.ixlavia.learnservice.mvp.ui.event.LearnAskAgainEvent;
import com.ixlavia.learnservice.mvp.ui.event.LearnNewQuestionEvent;
import com.ixlavia.learnservice.widget.LearnMultiImageView;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 问题详情
 */
public class LearnQuestionDetailActivity extends BaseActivity<LearnQuestionDetailPresenter> implements LearnQuestionDetailContract.View {

    @BindView(R2.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.loading)
    LoadingLayout loading;
    @BindView(R2.id.solve)
    TextView solve;
    @BindView(R2.id.unsolve)
    TextView unsolve;
    @BindView(R2.id.ll_solve)
    LinearLayout mLlSolve;

    /**
     * The question shown here, read from the CONTENT_BEAN extra.
     */
    private LearnQuestionContentBean contentBean;
    /**
     * Question id sent with the resolve request and to the ask-again screen.
     */
    private String mPid;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerLearnQuestionDetailComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.learn_activity_question_detail;
    }
    /**
     * Extra key shared by startActivity, which writes the bean, and initData, which reads it.
     */
    public static final String CONTENT_BEAN = "content_bean";

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        if (getIntent().getExtras() != null) {
            contentBean = getIntent().getExtras().getParcelable(CONTENT_BEAN);
        }
        titleBar.getCenterTextView().setText("详情");
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                    finish();
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        replyAdapter = new LearnQuestionReplyAdapter(this);
        recyclerView.setAdapter(replyAdapter);
        if (contentBean != null) {

            // "0" shows the bar and "1" hides it; any other value leaves the layout's own
            // visibility.
            if ("0".equals(contentBean.getIsSolve())) {
                mLlSolve.setVisibility(View.VISIBLE);
            } else if ("1".equals(contentBean.getIsSolve())) {
                mLlSolve.setVisibility(View.GONE);
            }
            mPid = contentBean.getId();
            if (contentBean.getGjtFeedbackVoList() != null) {
                if (contentBean.getGjtFeedbackVoList().size() > 0) {

                    // wcbPostion is the entry count, so wcbPostion - 1 is the last entry; with
                    // three entries it reads index 2.
                    int wcbPostion = contentBean.getGjtFeedbackVoList().size();
                    mFeedbackVoList = contentBean.getGjtFeedbackVoList();
                    replyAdapter.setNewData(mFeedbackVoList);
                    // A last entry of type "ask", in any case, means the student is waiting for an
                    // answer, so the bar is hidden.
                    if ("ask".equalsIgnoreCase(mFeedbackVoList.get(wcbPostion - 1).getType())) {
                        mLlSolve.setVisibility(View.GONE);
                    }
                } else {
                    // An empty thread gets a placeholder footer and no bar; a null thread adds
                    // nothing and leaves the bar as isSolve set it.
                    View v = View.inflate(this, R.layout.learn_footer_no_answer, null);
                    replyAdapter.addFooterView(v);
                    mLlSolve.setVisibility(View.GONE);
                }

            }

        }


        // The header is built after the thread is set; headViewId also assigns solveNot, which
        // resolvedSuccess later relabels.
        View headView = LayoutInflater.from(this)
                .inflate(R.layout.learn_header_question, null);
        replyAdapter.addHeaderView(headView);
        headViewId(headView);
        loading.showContent();


    }


    @Override
    public void showLoading() {
        disPlayLoading();


    }

    @Override
    public void hideLoading() {
        closeLoading();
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
        finish();
    }

    @Override
    public void resolvedSuccess() {
        // Hiding the bar and relabelling the header reflect the new state without reloading this
        // screen.
        mLlSolve.setVisibility(View.GONE);
        solveNot.setText("已解决");

        // The tag must match the list screen's subscriber for it to reload from page 0.
        EventBus.getDefault().post(new LearnNewQuestionEvent(),
                "LearnNewQuestion");
    }

    @OnClick({R2.id.unsolve, R2.id.solve})
    public void onViewClicked(View view) {
        // unsolve leads to the ask-again check and solve to the confirmation dialog.
        if (view.getId() == R.id.unsolve) {
            askButton(mFeedbackVoList);
        } else if (view.getId() == R.id.solve) {
            solveDialog();
        }
    }


    /**
     * Header badge for the solved state, assigned in headViewId.
     */
    private TextView solveNot;
    private LearnQuestionReplyAdapter replyAdapter;
    /**
     * The reply thread; stays null when the bean's list is null or empty.
     */
    private List<LearnQuestionFeedContentBean> mFeedbackVoList;

    private void headViewId(View headView) {
        TextView tv_title = headView.findViewById(R.id.tv_title);
        TextView tv_content = headView.findViewById(R.id.tv_content);
        TextView tv_answer_time = headView.findViewById(R.id.tv_answer_time);
        solveNot = headView.findViewById(R.id.solvenot);
        TextView replycount = headView.findViewById(R.id.replycount);
        LearnMultiImageView mult = headView.findViewById(R.id.multiView);
        mult.setImageLoader(ArmsUtils.obtainAppComponentFromContext(this).imageLoader());
        tv_title.setText(contentBean.getTitle());
        tv_content.setText(contentBean.getContent());
        tv_answer_time.setText(contentBean.getCreateDt());
        if ("0".equals(contentBean.getIsSolve())) {
            solveNot.setText("未解决");
        } else if ("1".equals(contentBean.getIsSolve())) {
            solveNot.setText("已解决");
        }
        // Sets the label, text color and background together for each state; other isSolve values
        // keep the layout's defaults.
        if ("0".equals(contentBean.getIsSolve())) {
            solveNot.setText("未解决");
            solveNot.setTextColor(Color.parseColor("#c6c6c6"));
            solveNot.setBackgroundResource(R.drawable.learn_bg_unsolve);
        } else if ("1".equals(contentBean.getIsSolve())) {
            solveNot.setText("已解决");
            solveNot.setTextColor(Color.parseColor("#3392ff"));
            solveNot.setBackgroundResource(R.drawable.learn_bg_solve);
        }

        if (contentBean.getGjtFeedbackVoList() != null) {
            // The count is the thread's size, so two entries show "2个回复".
            replycount.setText(contentBean.getGjtFeedbackVoList().size() + "个回复");
        }

        List<String> bigImg = new ArrayList<String>();
        List<String> img = new ArrayList<String>();
        // bigImg receives every URL and feeds the image grid.
        if (contentBean.getImgUrls() != null && contentBean.getImgUrls().size() > 0) {
            for (int i = 0; i < contentBean.getImgUrls().size(); i++) {
                bigImg.add(contentBean.getImgUrls().get(i));
                img.add(contentBean.getImgUrls().get(i));
            }
            mult.setList(bigImg);
            mult.setOnItemClickListener(new LearnMultiImageView.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // The tapped position indexes the bean's URL list; an empty URL opens nothing,
                    // otherwise LearnImageActivity gets it as the "url" extra.
                    String url = contentBean.getImgUrls().get(position);
                    if (!TextUtils.isEmpty(url)) {
                        Intent intent = new Intent(LearnQuestionDetailActivity.this, LearnImageActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("url", url);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                }
            });
        }
    }

    //已解决dialog
    public void solveDialog() {
        final NormalDialog dialog = new NormalDialog(this);
        dialog.content("确定该问题已解决吗？")
                .style(1)
                .titleTextSize(23f)
                .show();
        // The first button only closes the dialog; the second closes it and then sends the resolve
        // request.
        dialog.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                    }
                },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                        signResolved();
                    }
                });
    }

    //点击已解决
    private void signResolved() {
        if (mPresenter != null) {
            // Uses the student id the list screen stored in the shared constant.
            mPresenter.resolved(LearnServiceConstants.LEARN_STUDENT_ID, mPid);
        }
    }


    //我还想再问一次
    private void askButton(List<LearnQuestionFeedContentBean> feedbackVoList) {
        // With no entries, or when the last entry isn't a teacher reply, the user is asked to wait
        // instead.
        if (feedbackVoList != null && feedbackVoList.size() != 0) {
            String wcbType = feedbackVoList.get(feedbackVoList.size() - 1).getType();
            // This match is exact and case-sensitive, unlike the "ask" check in initData.
            if ("reply".equals(wcbType)) {
                LearnAskAgainActivity.startActivity(this, mPid);
            } else {
                disPlayGeneralMsg("请耐心等待老师回答！");
            }
        } else {
            disPlayGeneralMsg("请耐心等待老师回答！");
        }
    }


    /**
     * Builds an "ask" entry from the event's text and images, appends it to the shown thread and
     * refreshes; the bar is hidden because the thread now ends with an ask.
     */
    @Subscriber(tag = "LearnAskAgain")
    private void updateWithTag(LearnAskAgainEvent event) {
        LearnQuestionFeedContentBean replyBean = new LearnQuestionFeedContentBean();
        replyBean.setContent(event.getContent());
        replyBean.setType("ask");
        replyBean.setImgUrls(event.getImgUrlList());
        mFeedbackVoList.add(replyBean);
        replyAdapter.notifyDataSetChanged();
        mLlSolve.setVisibility(View.GONE);
    }

    /**
     * Packs the bean under CONTENT_BEAN so initData can read it back; the list screen opens
     * details this way.
     */
    public static void startActivity(Context context, LearnQuestionContentBean bean) {
        Intent intent = new Intent(context, LearnQuestionDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable(CONTENT_BEAN, bean);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    @Override
    public boolean useEventBus() {
        return true;
    }
}
