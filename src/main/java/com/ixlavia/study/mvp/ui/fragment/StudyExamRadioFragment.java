/*
 * Shows one single-choice exam question from a StudySubjectBean and records the learner's pick in
 * a StudyVideoTopicCheckedBean; both beans come from the fragment arguments. initData reads the
 * arguments and then runs initMView, which builds the option list and its click handler, and
 * initMData, which fills in the question text and options. When isShowAns is set, initMData also
 * reveals the answer panel. The checked bean is shared state: the click handler writes the chosen
 * option into it, and the review path reads it back to report a right, wrong or unanswered result.
 * The previous and next buttons post tagged events carrying index so that a subscriber can switch
 * questions.
 */
package com.ixlavia.study.mvp.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixlavia.commonsdk.core.BaseFragment;
import com.ixlavia.study.R;
import com.ixlavia.study.R2;
import com.ixlavia.study.app.StudyConstants;
import com.ixlavia.study.mvp.model.bean.StudySubjectBean;
import com.ixlavia.study.mvp.model.bean.StudyVideoTopicCheckedBean;
import com.ixlavia.study.mvp.ui.adapter.StudyPracticeRadioAdapter;
import com.ixlavia.study.mvp.ui.event.StudyExamNextTopicEvent;
import com.ixlavia.study.mvp.ui.event.StudyExamPrevioursTopicEvent;
import com.ixlavia.study.widget.StudyDividerLine;
import com.jess.arms.di.component.AppComponent;
import com.zzhoujay.richtext.RichText;

import org.simple.eventbus.EventBus;

public class StudyExamRadioFragment extends BaseFragment{


    @BindView(R2.id.questionType)
    TextView questionType;
    @BindView(R2.id.questionContent)
    TextView questionContent;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.previousBtn)
    Button previousBtn;
    @BindView(R2.id.nextBtn)
    Button nextBtn;


    private View mView;
    /**
     * Holds the options of subjectBean. It is created in initMView, so initMData can only fill it
     * after that method has run.
     */
    private StudyPracticeRadioAdapter mAdapter;

    /**
     * Null until the answer panel is first shown; a non-null value means the panel has already
     * been inflated.
     */
    private ViewStub ansViewStub;
    private TextView correctAns;//答案正确与否
    private TextView analyAns;//解析


    private StudySubjectBean subjectBean;
    private StudyVideoTopicCheckedBean checkedBean;
    /**
     * Position of this question, passed unchanged in the previous and next events.
     */
    private int index;
    /**
     * When true the fragment is in review mode: option taps are ignored and the answer panel is
     * shown.
     */
    private boolean isShowAns;


    @Nullable
    @Override
    public View initView(@Nullable LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A kept view is returned again when the view is requested a second time. It is first
        // detached from its old parent, because a view can have only one parent and attaching it
        // again would otherwise throw.
        if (mView != null) {
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
            return mView;
        }
        mView = inflater.inflate(R.layout.study_fragment_exam_radio, container, false);

        return mView;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Without arguments both beans stay null, but initMView uses them without a check, so the
        // caller must pass "StudySubjectBean" and "CheckedBean".
        if (getArguments() != null) {
            subjectBean = getArguments().getParcelable("StudySubjectBean");
            checkedBean = getArguments().getParcelable("CheckedBean");
            index = getArguments().getInt("index", 0);
            isShowAns = getArguments().getBoolean("isShowAns", false);
        }

        // initMView must come before initMData because it creates mAdapter, which initMData fills.
        initMView();
        initMData();
    }

    @Override
    protected void loadData() {

    }

    private void initMView() {
        questionType.setText("单选题");

        StudyDividerLine mLine = new StudyDividerLine(StudyDividerLine.VERTICAL);
        mLine.setSize(1);
        mLine.setColor(0xffdddddd);

        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addItemDecoration(mLine);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new StudyPracticeRadioAdapter();
        recyclerView.setAdapter(mAdapter);

        // Stamps the record with the question id and point value before any answer is chosen, so
        // even an unanswered question carries them.
        checkedBean.setTopicId(subjectBean.getInfoBean().getQASTORE_ID());
        checkedBean.setSubjectPoint(subjectBean.getInfoBean().getSUBJECT_POINT());

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // In review mode the options are read-only, so the recorded answer is left as it
                // is.
                if (isShowAns) {
                    return;
                }
                mAdapter.notifyCheckState(position);

                // The adapter's updated check state decides the record. For example, tapping
                // position 1 whose option has IS_ANSWER "Y" stores its OPTION_ID, isRight "Y" and
                // mindAns OPTS[1]. A tap that leaves the option unchecked clears answer and
                // mindAns and sets isRight to "N".
                if (mAdapter.getItem(position).getMap().isChecked()) {
                    checkedBean.setAnswer(mAdapter.getItem(position).getMap().getOPTION_ID());
                    if (mAdapter.getItem(position).getMap().getIS_ANSWER().equals("Y")) {
                        checkedBean.setIsRight("Y");
                    } else {
                        checkedBean.setIsRight("N");
                    }
                    checkedBean.setMindAns(StudyConstants.OPTS[position]);
                } else {
                    checkedBean.setAnswer(null);
                    checkedBean.setIsRight("N");
                    checkedBean.setMindAns(null);
                }
            }
        });
    }

    private void initMData() {
        if (subjectBean != null) {

            if (!TextUtils.isEmpty(subjectBean.getInfoBean().getQASTORE_CONTENT())) {
                RichText.fromHtml(subjectBean.getInfoBean().getQASTORE_CONTENT()).into(questionContent);
            }

            if (subjectBean.getOptionList() != null && subjectBean.getOptionList().size() != 0) {
                mAdapter.setNewData(subjectBean.getOptionList());
                // Each option flagged "Y" overwrites rightAns, so the last flagged one wins; if
                // only index 2 is flagged, rightAns becomes OPTS[2].
                for (int i = 0; i < subjectBean.getOptionList().size(); i++) {
                    if (subjectBean.getOptionList().get(i).getMap().getIS_ANSWER().equals("Y")) {
                        checkedBean.setRightAns(StudyConstants.OPTS[i]);
                    }
                }
            }

            if (isShowAns) {

                // A ViewStub can be inflated only once, and correctAns and analyAns exist only
                // after inflation, so they are looked up right after it. Later calls just make the
                // panel visible again.
                if (ansViewStub == null) {
                    ansViewStub = (ViewStub) mView.findViewById(R.id.stub_ansLayout);
                    ansViewStub.inflate();
                    correctAns = (TextView) mView.findViewById(R.id.correctAns);
                    analyAns = (TextView) mView.findViewById(R.id.analyAns);
                } else {
                    ansViewStub.setVisibility(View.VISIBLE);
                }

                if (!TextUtils.isEmpty(subjectBean.getInfoBean().getANS_ANALYZE())) {
                    RichText.fromHtml(subjectBean.getInfoBean().getANS_ANALYZE()).into(analyAns);
                }

                if (checkedBean!=null) {
                    if (!TextUtils.isEmpty(checkedBean.getMindAns())) {
                        // The option whose OPTION_ID equals the stored mindAns is checked, and
                        // mindAns is replaced with that option's OPTS label. Each option flagged
                        // "Y" is checked and marked right, so after a wrong answer both the chosen
                        // row and the correct row show.
                        if (subjectBean.getOptionList()!=null&&subjectBean.getOptionList().size()!=0) {
                            for (int i = 0; i < subjectBean.getOptionList().size(); i++) {
                                if (subjectBean.getOptionList().get(i).getMap().getOPTION_ID().equals(checkedBean.getMindAns())) {
                                    checkedBean.setMindAns(StudyConstants.OPTS[i]);
                                    mAdapter.getItem(i).getMap().setChecked(true);
                                }
                                if (subjectBean.getOptionList().get(i).getMap().getIS_ANSWER().equals("Y")) {
                                    mAdapter.getItem(i).getMap().setChecked(true);
                                    mAdapter.getItem(i).getMap().setRight(true);
                                }
                            }
                        }

                        mAdapter.setFlage(true);
                        // Redraws every row so the checked and right flags set above take effect.
                        mAdapter.notifyDataSetChanged();
                    }

                    // Picks one of three messages. A right answer shows the correct answer in one
                    // colour. Otherwise, in a second colour, the question is reported as
                    // unanswered when mindAns is empty, or as wrong with both the chosen and the
                    // correct answers.
                    if (checkedBean.getIsRight().equals("Y")) {
                        correctAns.setText("你答对了，正确答案：" + checkedBean.getRightAns());
                        correctAns.setTextColor(Color.parseColor("#4caf50"));
                    } else {
                        if (TextUtils.isEmpty(checkedBean.getMindAns())) {
                            correctAns.setText("本题未作答，正确答案：" + checkedBean.getRightAns());
                        } else {
                            correctAns.setText("你答错了，你选择的答案是：" + checkedBean.getMindAns() + "，正确答案：" + checkedBean.getRightAns());
                        }
                        correctAns.setTextColor(Color.parseColor("#f4511e"));
                    }
                }

            }

        }
    }


    @OnClick({R2.id.previousBtn, R2.id.nextBtn})
    public void onViewClicked(View view) {
        int id = view.getId();

        // Subscribers receive these events only when they register with the same tag strings.
        if (id == R.id.previousBtn) {
            //上一题
            EventBus.getDefault().post(new StudyExamPrevioursTopicEvent(index), "PrevioursTopic");
        } else if (id == R.id.nextBtn) {
            //下一题
            EventBus.getDefault().post(new StudyExamNextTopicEvent(index), "NextTopic");
        }
    }

    @Override
    public void setData(Object o) {

    }

    @Override
    public void setupFragmentComponent(AppComponent component) {

    }

}
