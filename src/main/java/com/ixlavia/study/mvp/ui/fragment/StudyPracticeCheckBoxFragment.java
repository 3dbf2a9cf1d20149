/*
 * Shows one multiple-choice practice question, lets the user tick options, and grades the
 * selection into checkedBean on every tap. initData reads the subject, the checked bean and the
 * review flag from the arguments. It then runs initMView, which builds the option list and the tap
 * handler, and initMData, which fills in the question text and the right-answer letters and, in
 * review mode, the stored answer. The check button's label works as its state: the first tap
 * reveals the answer panel and switches the label to the next-question text, and the second tap
 * posts a PracticeTopic event.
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
import com.ixlavia.study.mvp.model.bean.StudyTopicOptionMapBean;
import com.ixlavia.study.mvp.model.bean.StudyVideoTopicCheckedBean;
import com.ixlavia.study.mvp.ui.adapter.StudyPracticeCheckboxAdapter;
import com.ixlavia.study.mvp.ui.event.StudyPracticeTopicEvent;
import com.ixlavia.study.widget.StudyDividerLine;
import com.jess.arms.di.component.AppComponent;
import com.zzhoujay.richtext.RichText;

import org.simple.eventbus.EventBus;

public class StudyPracticeCheckBoxFragment extends BaseFragment {

    @BindView(R2.id.questionType)
    TextView questionType;
    @BindView(R2.id.questionContent)
    TextView questionContent;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.checkBtn)
    Button checkBtn;

    /**
     * Cached so that a recreated view hierarchy reuses the same inflated layout instead of
     * inflating a new one.
     */
    private View mView;
    private StudySubjectBean subjectBean;
    private StudyVideoTopicCheckedBean checkedBean;
    /**
     * True means review mode: the answer is shown at once and option taps are ignored.
     */
    private boolean isShowAns;
    private StudyPracticeCheckboxAdapter mAdapter;
    /**
     * Set on the first check so that later option taps can no longer change the graded answer.
     */
    private boolean isChecked;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view that still has a parent cannot be added to another container, so the cached view
        // is detached before it is returned.
        if (mView != null) {
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
            return mView;
        }

        // attachToRoot is false because the fragment machinery attaches the returned view itself.
        mView = inflater.inflate(R.layout.study_fragment_radio, container, false);
        return mView;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Keys must match what the creator put in the bundle; a missing isShowAns defaults to
        // false.
        if (getArguments() != null){
            subjectBean = getArguments().getParcelable("StudySubjectBean");
            checkedBean = getArguments().getParcelable("CheckedBean");
            isShowAns = getArguments().getBoolean("isShowAns",false);
        }
        // Order matters: initMView creates mAdapter, which initMData then fills.
        initMView();
        initMData();
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    public void setData(Object data) {

    }

    @OnClick(R2.id.checkBtn)
    public void onViewClicked() {
        // The label selects the branch: the check label means the answer has not been revealed
        // yet.
        if (checkBtn.getText().equals("核对答案")){//核对答案
            isChecked = true;
            // A ViewStub can be inflated only once, so later reveals reuse the found TextViews and
            // only set visibility, which an inflated stub forwards to its layout.
            if (ansViewStub == null){
                ansViewStub = mView.findViewById(R.id.stub_ansLayout);
                ansViewStub.inflate();
                correctAns = mView.findViewById(R.id.correctAns);
                analyAns = mView.findViewById(R.id.analyAns);
            }else {
                ansViewStub.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(subjectBean.getInfoBean().getANS_ANALYZE())) {
                RichText.fromHtml(subjectBean.getInfoBean().getANS_ANALYZE()).into(analyAns);
            }
            // The button turns to next only once grading has set isRight; while it is null the
            // label stays on check and another tap repeats this reveal.
            if (checkedBean != null && checkedBean.getIsRight() != null) {//判断对错
                if (checkedBean.getIsRight().equals("Y")) {
                    correctAns.setText("你答对了，正确答案：" + checkedBean.getRightAns());
                    correctAns.setTextColor(Color.parseColor("#4caf50"));
                } else {
                    // An empty mindAns is what separates an unanswered question from a wrong one.
                    if (TextUtils.isEmpty(checkedBean.getMindAns())) {
                        correctAns.setText("本题未作答，正确答案：" + checkedBean.getRightAns());
                    } else {
                        correctAns.setText("你答错了，你选择的答案是：" + checkedBean.getMindAns() + "，正确答案：" + checkedBean.getRightAns());
                    }
                    correctAns.setTextColor(Color.parseColor("#f4511e"));
                }
                checkBtn.setText("下一题");
            }
        }else if (checkBtn.getText().equals("下一题")){
            // The event carries no data; the "PracticeTopic" tag alone routes it to subscribers.
            EventBus.getDefault().post(new StudyPracticeTopicEvent(),"PracticeTopic");
        }
    }
    /**
     * Set lazily on the first reveal and shared by the button path and the review path.
     */
    private ViewStub ansViewStub;//答案父布局

    private TextView correctAns;//正确答案及用户答案布局
    private TextView analyAns;//答案解析布局

    private void initMView() {
        questionType.setText("多选题");
        checkBtn.setText("核对答案");
        StudyDividerLine dividerLine = new StudyDividerLine(StudyDividerLine.VERTICAL);
        dividerLine.setSize(1);
        dividerLine.setColor(0xffdddddd);
        // With nested scrolling off, the list does not scroll by itself inside a scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addItemDecoration(dividerLine);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new StudyPracticeCheckboxAdapter();
        recyclerView.setAdapter(mAdapter);
        // The topic id is put on checkedBean before any tap, so the graded bean always names its
        // question.
        checkedBean.setTopicId(subjectBean.getInfoBean().getQASTORE_ID());
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps are ignored after a check or in review mode, which freezes the answer.
                if (isChecked || isShowAns) return;

                // The selection is updated first so that the loop below sees the new state.
                mAdapter.notifyCheckState(position);
                StringBuffer sb = new StringBuffer();// 用户答案拼接,如：A,B,C
                StringBuffer sb2 = new StringBuffer();// 提交答案ID拼接
                int i = 0;
                boolean isRight = true;
                // Options are walked in list order, so index i both picks the letter from OPTS and
                // matches the option's position; for example, checking options with ids 11 and 13
                // builds sb2 as "11,13,".
                for (StudyTopicOptionMapBean map : mAdapter.getData()) {//循环判断选项
                    if (map.getMap().isChecked()) {
                        sb.append(StudyConstants.OPTS[i] + ",");
                        sb2.append(map.getMap().getOPTION_ID() + ",");
                        // A single checked option that is not an answer is enough to mark the
                        // whole selection wrong.
                        if (!map.getMap().getIS_ANSWER().equals("Y")) {//答案非Y，则答错了
                            isRight = false;
                        }
                    }
                    i++;
                }
                String str = sb2.toString();
                String ansId;
                // The string is non-empty only when something is checked; the substring drops the
                // trailing comma, giving "11,13".
                if (str.length() > 0) {
                    ansId = str.substring(0, str.length() - 1);
                    checkedBean.setAnswer(ansId);
                    String mindAns = sb.toString();
                    checkedBean.setMindAns(mindAns.substring(0, mindAns.length() - 1));
                    // Every checked option is an answer here, but too few may be checked, so the
                    // length of ansId is compared with QASTORE_ANS. For example, with "11,13," m
                    // is 6 minus 1, which is 5; an ansId of "11" has length 2 and gives N, while
                    // "11,13" has length 5 and gives Y.
                    if (isRight) {//选中的答案全对并且选中的数量和正确答案的数量也要相同才是正确
                        String rightStr =mAdapter.getItem(position).getMap().getQASTORE_ANS();
                        int m = rightStr.length();
                        if (mAdapter.getItem(position).getMap().getQASTORE_ANS().endsWith(",")) {
                            m = --m;
                        }
                        if (ansId.length() != m) {
                            checkedBean.setIsRight("N");
                        } else {
                            checkedBean.setIsRight("Y");
                        }
                    } else {//只要答错一个就是错题
                        checkedBean.setIsRight("N");
                    }
                } else {//无选中
                    // Clearing all boxes resets the answer and marks it wrong, so the reveal then
                    // reports the question as unanswered.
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
            // The right-answer letters follow option order; answers at positions 1 and 3 give
            // OPTS[1] and OPTS[3] joined by a comma.
            if (subjectBean.getOptionList() != null && subjectBean.getOptionList().size() != 0) {
                mAdapter.setNewData(subjectBean.getOptionList());
                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < subjectBean.getOptionList().size(); i++){
                    if (subjectBean.getOptionList().get(i).getMap().getIS_ANSWER().equals("Y")){//设置正答案答案
                        sb.append(StudyConstants.OPTS[i] + ",");
                    }
                }
                checkedBean.setRightAns(sb.toString().substring(0, sb.length() - 1));
            }
            // Review mode: the answer panel is revealed at once and the button goes straight to
            // next.
            if (isShowAns){//已回显试题
                checkBtn.setText("下一题");
                if (ansViewStub == null){
                    ansViewStub = mView.findViewById(R.id.stub_ansLayout);
                    ansViewStub.inflate();
                    correctAns = mView.findViewById(R.id.correctAns);
                    analyAns = mView.findViewById(R.id.analyAns);
                }else {
                    ansViewStub.setVisibility(View.VISIBLE);
                }
                if (!TextUtils.isEmpty(subjectBean.getInfoBean().getANS_ANALYZE())) {
                    RichText.fromHtml(subjectBean.getInfoBean().getANS_ANALYZE()).into(analyAns);
                }
                if (checkedBean != null){
                    if (!TextUtils.isEmpty(checkedBean.getMindAns())){//设置已答答案
                        // In this path mindAns is split into option ids and matched against
                        // OPTION_ID; at the end it is replaced by the matching letters.
                        String[] arr = checkedBean.getMindAns().split(",");
                        StringBuffer sb = new StringBuffer();
                        if (subjectBean.getOptionList() != null && subjectBean.getOptionList().size() != 0) {
                            for (int i = 0; i < subjectBean.getOptionList().size(); i++){
                                if (subjectBean.getOptionList().get(i).getMap().getIS_ANSWER().equals("Y")){//标记正确答案
                                    // Correct options are marked checked and right, and the user's
                                    // picks are checked as well, so both appear ticked.
                                    mAdapter.getItem(i).getMap().setChecked(true);
                                    mAdapter.getItem(i).getMap().setRight(true);
                                }
                                for (int j = 0; j < arr.length; j++){//设置用户选中答案
                                    if (subjectBean.getOptionList().get(i).getMap().getOPTION_ID().equals(arr[j])){
                                        sb.append(StudyConstants.OPTS[i] + ",");
                                        mAdapter.getItem(i).getMap().setChecked(true);
                                    }
                                }
                            }
                        }
                        if (sb.length() > 0) {//设置用户的答案值
                            checkedBean.setMindAns(sb.toString().substring(0, sb.length() - 1));
                        }
                        mAdapter.setFlag(true);
                        // One refresh after all the item flags have changed redraws the whole
                        // list.
                        mAdapter.notifyDataSetChanged();
                    }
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
}
