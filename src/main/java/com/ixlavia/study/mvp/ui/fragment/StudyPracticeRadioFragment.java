/*
 * Shows one single-choice practice question and lets the user pick an option, check the answer and
 * move on. initData reads the question, a shared answer-record object and a show-answer flag from
 * the arguments, then initMView builds the option list and its tap handler, and initMData fills
 * the content, works out the correct option label and, in show-answer mode, replays a saved
 * answer. Taps write the choice into checkedBean. The check button reveals an answer panel from a
 * ViewStub, and a second press posts an event asking for the next question.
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
import com.ixlavia.study.mvp.ui.event.StudyPracticeTopicEvent;
import com.ixlavia.study.widget.StudyDividerLine;
import com.jess.arms.di.component.AppComponent;
import com.zzhoujay.richtext.RichText;

import org.simple.eventbus.EventBus;

/**
 * 练习-单选
 */

public class StudyPracticeRadioFragment extends BaseFragment {
    @BindView(R2.id.questionType)
    TextView questionType;
    @BindView(R2.id.questionContent)
    TextView questionContent;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.checkBtn)
    Button checkBtn;
    /**
     * Inflated once and then reused, so the fragment returns the same view tree whenever its view
     * is recreated.
     */
    private View mView;
    private StudyPracticeRadioAdapter mAdapter;
    private StudySubjectBean subjectBean;
    private StudyVideoTopicCheckedBean checkedBean;
    /**
     * correctAns and analyAns stay null until the answer stub has been inflated.
     */
    private TextView correctAns;
    private TextView analyAns;
    private ViewStub ansViewStub;
    /*是否核对了答案*/
    private boolean isChecked = false;
    /*是否已经显示了答案*/
    private boolean isShowAns = false;


    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A cached view may still be attached to its previous container, and Android refuses to
        // add a view that already has a parent, so it is detached before being returned.
        if (mView != null) {
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (null != parent) {
                parent.removeView(mView);
            }
            return mView;
        }
        mView = inflater.inflate(R.layout.study_fragment_radio, container, false);
        return mView;
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        /*获取试题数据*/
        /*练习*/
        if (null != getArguments()) {
            subjectBean = getArguments().getParcelable("StudySubjectBean");
            checkedBean = getArguments().getParcelable("CheckedBean");
            isShowAns = getArguments().getBoolean("isShowAns", false);
        }
        // Order matters: initMView creates mAdapter and sets the topic id, and initMData then
        // fills that adapter.
        initMView();
        initMData();
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    public void setData(Object data) {

    }

    @OnClick(R2.id.checkBtn)
    public void onViewClicked() {
        // The state is read from the button label: "核对答案" means not yet checked, "下一题" means the
        // answer is showing, and any other text does nothing.
        if (checkBtn.getText().equals("核对答案")) {
            isChecked = true;
            //展示答案及解析布局
            if (ansViewStub == null) {
                // The stub is inflated only on the first reveal; after that the kept reference is
                // just made visible. correctAns and analyAns exist only after inflation, so they
                // are looked up here.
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
            // The verdict and the label switch only when isRight is set, which the tap handler
            // does on every accepted tap. If nothing was tapped and no earlier value came in, the
            // panel shows only the analysis and the button keeps its check label.
            if (checkedBean != null && checkedBean.getIsRight() != null) {
                /*判断是否答对过*/
                if (checkedBean.getIsRight().equals("Y")) {
                    /*答对过*/
                    correctAns.setText("你答对了，正确答案：" + checkedBean.getRightAns());
                    correctAns.setTextColor(Color.parseColor("#4caf50"));
                } else {
                    /*答错过或者没作答*/
                    if (TextUtils.isEmpty(checkedBean.getMindAns())) {
                        // isRight is not Y and no option label was recorded, so the question is
                        // reported as unanswered.
                        correctAns.setText("本题未作答，正确答案：" + checkedBean.getRightAns());
                    } else {
                        correctAns.setText("你答错了，你选择的答案是：" + checkedBean.getMindAns() + "，正确答案：" + checkedBean.getRightAns());
                    }
                    correctAns.setTextColor(Color.parseColor("#f4511e"));
                }
                /*更换按钮文字*/
                checkBtn.setText("下一题");
            }
        } else if (checkBtn.getText().equals("下一题")) {
            // Posted with the tag PracticeTopic, so only subscribers registered for that tag
            // receive it; this fragment does nothing further itself.
            EventBus.getDefault().post(new StudyPracticeTopicEvent(), "PracticeTopic");
        }
    }

    /*初始化视图*/
    private void initMView() {
        questionType.setText("单选题");
        checkBtn.setText("核对答案");
        /*加载分割线*/
        StudyDividerLine spaceDecoration = new StudyDividerLine(StudyDividerLine.VERTICAL);
        spaceDecoration.setSize(1);
        spaceDecoration.setColor(0xffdddddd);
        // Nested scrolling is turned off so the list does not take part in nested scroll gestures
        // inside its enclosing layout.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addItemDecoration(spaceDecoration);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new StudyPracticeRadioAdapter();
        // From here on checkedBean and subjectBean are used without null checks, so both arguments
        // must have been supplied.
        recyclerView.setAdapter(mAdapter);
        /*初始化checkedBean*/
        checkedBean.setTopicId(subjectBean.getInfoBean().getQASTORE_ID());
        /*列表添加点击事件*/
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps are ignored once the answer was checked or when the fragment opened in
                // show-answer mode, so the recorded answer cannot change after it is revealed.
                if (!isChecked && !isShowAns) {
                    mAdapter.notifyCheckState(position);
                    // After the adapter updates its selection, the tapped item's checked flag
                    // decides the outcome. If it is selected, its OPTION_ID is stored as the
                    // answer, Y or N is taken from IS_ANSWER, and its label comes from
                    // StudyConstants.OPTS at the same index. If it is not selected, the answer and
                    // label are cleared and the question is marked wrong.
                    if (mAdapter.getItem(position).getMap().isChecked()) {
                        checkedBean.setAnswer(mAdapter.getItem(position).getMap().getOPTION_ID());
                        if (mAdapter.getItem(position).getMap().getIS_ANSWER().equals("Y")) {
                            checkedBean.setIsRight("Y");
                        } else {
                            checkedBean.setIsRight("N");
                        }
                        // For example, a tap on position 2 stores OPTS[2] as the shown label,
                        // while setAnswer keeps the option's id.
                        checkedBean.setMindAns(StudyConstants.OPTS[position]);
                    } else {
                        checkedBean.setIsRight("N");
                        checkedBean.setAnswer(null);
                        checkedBean.setMindAns(null);
                    }
                }
            }
        });
    }

    /*初始化数据*/
    private void initMData() {
        if (subjectBean != null) {
            if (!TextUtils.isEmpty(subjectBean.getInfoBean().getQASTORE_CONTENT())) {
                RichText.fromHtml(subjectBean.getInfoBean().getQASTORE_CONTENT()).into(questionContent);
            }

            if (subjectBean.getOptionList() != null && subjectBean.getOptionList().size() != 0) {
                mAdapter.setNewData(subjectBean.getOptionList());
                // Every option flagged IS_ANSWER Y writes its OPTS label into rightAns; if several
                // are flagged, the last index wins.
                for (int i = 0; i < subjectBean.getOptionList().size(); i++) {
                    if (subjectBean.getOptionList().get(i).getMap().getIS_ANSWER().equals("Y")) {
                        checkedBean.setRightAns(StudyConstants.OPTS[i]);
                    }
                }
            }
            /*已经显示了答案*/
            if (isShowAns) {
                /*修改按钮文本*/
                checkBtn.setText("下一题");
                //展示答案及解析布局
                if (ansViewStub == null) {
                    // This uses the same lazy inflation as the check button, so a later click
                    // reuses the existing panel.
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
                // Unlike onViewClicked, this verdict does not require isRight to be set; a null
                // isRight falls into the not-correct branch.
                if (checkedBean != null) {
                    if (!TextUtils.isEmpty(checkedBean.getMindAns())) {
                        /*把之前选过的选项和正确选项找出来标记一下*/
                        if (subjectBean.getOptionList() != null && subjectBean.getOptionList().size() != 0) {
                            for (int i = 0; i < subjectBean.getOptionList().size(); i++) {
                                // In this mode mindAns arrives holding an option id. The loop
                                // matches it against OPTION_ID and replaces it with that option's
                                // OPTS label, so a match at index 1 becomes OPTS[1]. The matched
                                // option and every correct option are marked checked, and correct
                                // ones are also marked right.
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
                        // The marks were set directly on the items, so a full refresh is needed
                        // for the adapter to redraw them.
                        mAdapter.setFlage(true);
                        mAdapter.notifyDataSetChanged();
                    }
                    /*判断是否答对过*/
                    if ("Y".equals(checkedBean.getIsRight())) {
                        /*答对过*/
                        correctAns.setText("你答对了，正确答案：" + checkedBean.getRightAns());
                        correctAns.setTextColor(Color.parseColor("#4caf50"));
                    } else {
                        /*答错过或者没作答*/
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
}
