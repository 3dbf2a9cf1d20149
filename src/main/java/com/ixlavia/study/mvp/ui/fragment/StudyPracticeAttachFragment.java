/*
 * Shows one matching question, pairing each left item with a right item, and grades the pairs as
 * they are made. initData reads the question, the graded-answer bean and a review flag from the
 * arguments. initMView then sets up two lists over the same options, and initMData fills them,
 * restoring saved pairs in review mode. A left tap holds a 1-based number in checkNum, and the
 * next right tap stores the pair in myAns; after each change the "[left-right]" answer text and a
 * Y or N verdict are rewritten into checkedBean. The button label is the state: "核对答案" reveals the
 * answer panel, and "下一题" posts an event.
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
import com.ixlavia.commonsdk.util.NumRegexUtils;
import com.ixlavia.study.R;
import com.ixlavia.study.R2;
import com.ixlavia.study.mvp.model.bean.StudySubjectBean;
import com.ixlavia.study.mvp.model.bean.StudyVideoTopicCheckedBean;
import com.ixlavia.study.mvp.ui.adapter.StudyPracticeAttachAdapter;
import com.ixlavia.study.mvp.ui.event.StudyPracticeTopicEvent;
import com.ixlavia.study.widget.StudyDividerLine;
import com.jess.arms.di.component.AppComponent;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;

/**
 * 连线题
 */
public class StudyPracticeAttachFragment extends BaseFragment {
    /**
     * Cached root view, so initView hands the same instance back on later calls instead of
     * inflating again.
     */
    private View mView;
    @BindView(R2.id.questionType)
    TextView questionType;
    @BindView(R2.id.questionContent)
    TextView questionContent;
    @BindView(R2.id.optionRecycler)
    RecyclerView optionRecycler;
    @BindView(R2.id.ansRecycler)
    RecyclerView ansRecycler;
    @BindView(R2.id.checkBtn)
    Button checkBtn;

    private ViewStub ansViewStub;
    private TextView correctAns;
    private TextView analyAns;

    private StudySubjectBean subjectBean;
    private StudyVideoTopicCheckedBean checkedBean;
    private StudyPracticeAttachAdapter optionAdapter;
    private StudyPracticeAttachAdapter ansAdapter;

    private boolean isShowAns;//是否显示答案
    private boolean isChecked;//是否核对答案了
    private Map<Integer, Integer> myAns;//本题用户选择的答案
    /**
     * Holds position + 1 of the left item picked last. -1 means no left item is pending, and
     * right-list taps are ignored while it is -1.
     */
    private int checkNum = -1;//默认当前选中序号

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view that still has a parent cannot be added to another one, so the cached view is
        // detached first.
        if (mView != null) {
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
            return mView;
        }

        mView = inflater.inflate(R.layout.study_fragment_practice_attach, container, false);
        return mView;
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        if (getArguments() != null) {
            subjectBean = getArguments().getParcelable("StudySubjectBean");
            checkedBean = getArguments().getParcelable("CheckedBean");
            isShowAns = getArguments().getBoolean("isShowAns", false);
        }
        // initMView must run before initMData, because initMData fills the adapters that initMView
        // creates.
        initMView();
        initMData();
    }

    @OnClick(R2.id.checkBtn)
    public void onViewClicked() {
        // The label doubles as state. initMView sets "核对答案" (check answer), and a check or review
        // mode turns it into "下一题" (next question); any other text makes the click do nothing.
        if (checkBtn.getText().equals("核对答案")) {
            // Setting isChecked locks both lists, so pairs can no longer change after the answer
            // is shown.
            isChecked = true;
            // A ViewStub can be inflated only once, so the stub and the inflated text views are
            // kept, and later calls only make the panel visible again; initMData uses the same
            // path in review mode.
            if (ansViewStub == null) {
                ansViewStub = (ViewStub) mView.findViewById(R.id.stub_ansLayout);
                ansViewStub.inflate();
                correctAns = (TextView) mView.findViewById(R.id.correctAns);
                analyAns = (TextView) mView.findViewById(R.id.analyAns);
            } else {
                ansViewStub.setVisibility(View.VISIBLE);
            }
            //解析
            if (!TextUtils.isEmpty(subjectBean.getInfoBean().getANS_ANALYZE())) {
                RichText.fromHtml(subjectBean.getInfoBean().getANS_ANALYZE()).into(analyAns);
            }
            //正确答案
            if (checkedBean != null) {
                // Comparing with the literal first keeps a null verdict on the wrong-or-unanswered
                // branch.
                if ("Y".equals(checkedBean.getIsRight())) {
                    correctAns.setText("你答对了，正确答案：" + checkedBean.getRightAns());
                    correctAns.setTextColor(Color.parseColor("#4caf50"));
                } else {
                    // An empty stored answer means no pairs were made, so the message reports the
                    // question as unanswered rather than wrong.
                    if (TextUtils.isEmpty(checkedBean.getMindAns())) {
                        correctAns.setText("本题未作答，正确答案：" + checkedBean.getRightAns());
                    } else {
                        correctAns.setText("你答错了，你选择的答案是：" + checkedBean.getMindAns()
                                + "，正确答案：" + checkedBean.getRightAns());
                    }
                    correctAns.setTextColor(Color.parseColor("#f4511e"));
                }
                // With no graded answer the question is shown as unanswered, and the label
                // still changes.
                checkBtn.setText("下一题");
            }
        } else if (checkBtn.getText().equals("下一题")) {
            // The "PracticeTopic" tag selects which subscribers receive the event; this fragment
            // only posts it.
            EventBus.getDefault().post(new StudyPracticeTopicEvent(), "PracticeTopic");
        }
    }

    /**
     * Must run after view binding, since it uses the bound views. The same divider instance
     * decorates both lists.
     */
    private void initMView() {
        questionType.setText("连线题");
        checkBtn.setText("核对答案");
        //初始化分隔线
        StudyDividerLine dl = new StudyDividerLine(StudyDividerLine.VERTICAL);
        dl.setSize(1);
        dl.setColor(0xffdddddd);
        optionRecycler.setNestedScrollingEnabled(false);
        optionRecycler.addItemDecoration(dl);
        ansRecycler.setNestedScrollingEnabled(false);
        ansRecycler.addItemDecoration(dl);
        optionRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        ansRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        // The two adapters differ only in the boolean passed, and both later get the same option
        // list, so position i on either side is option i.
        optionAdapter = new StudyPracticeAttachAdapter(true);
        ansAdapter = new StudyPracticeAttachAdapter(false);
        optionRecycler.setAdapter(optionAdapter);
        ansRecycler.setAdapter(ansAdapter);

        //ID
        checkedBean.setTopicId(subjectBean.getInfoBean().getQASTORE_ID());
        //题干一侧的点击选中事件
        optionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Once the answer is checked or shown for review, taps leave the pairs unchanged.
                if (isChecked || isShowAns) {
                    return;
                }
                // Numbers are 1-based, so the first row (position 0) becomes 1, matching pairs
                // such as "[1-3]".
                checkNum = position + 1;
                // Tapping an already selected left item undoes it. Tapping an unselected one only
                // marks it and leaves checkNum pending for a right tap.
                if (optionAdapter.isCheck(position)) {
                    //改变选中状态（这里要取相反的状态）
                    optionAdapter.notifyCheckState(position);
                    //同步取消另一边的选中状态
                    ansAdapter.cancelSelect(checkNum);
                    //从map中删除
                    if (myAns.remove(checkNum) != null) {
                        // Runs only when the left item had a pair, and the remaining pairs are
                        // rebuilt. For example, with {1=3, 2=1}, undoing left 1 leaves the answer
                        // "[2-1]".
                        StringBuffer answer = new StringBuffer();
                        boolean isRight = true;
                        String correctStr = checkedBean.getRightAns();
                        for (Map.Entry<Integer, Integer> entry : myAns.entrySet()) {
                            String pair = "[" + entry.getKey() + "-" + entry.getValue() + "]";
                            answer.append(answer.length() > 0 ? "," : "").append(pair);
                            // Each pair is searched as a substring of the correct answer, and one
                            // miss makes the whole answer wrong.
                            if (!correctStr.contains(pair)) {
                                isRight = false;
                            }
                        }
                        if (answer.length() > 0) {
                            checkedBean.setAnswer(answer.toString());
                            checkedBean.setMindAns(answer.toString());
                            // Matching pairs alone are not enough, because the answer with commas
                            // removed must also have the correct string's length, so a partial
                            // answer stays "N". For example, "[1-2],[2-1]" becomes "[1-2][2-1]",
                            // 10 characters, which must equal the stored length.
                            checkedBean.setIsRight(isRight && answer.toString().replace(",", "")
                                    .length() == correctStr.length() ? "Y" : "N");
                        } else {
                            // With no pairs left, the answer is cleared and counts as unanswered.
                            checkedBean.setAnswer(null);
                            checkedBean.setIsRight("N");
                            checkedBean.setMindAns(null);
                        }
                    }
                    // Reset so that right taps are ignored until a new left item is picked.
                    checkNum = -1;
                } else {
                    optionAdapter.notifyCheckState(position);
                }
            }
        });
        ansAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (isChecked || isShowAns) {
                    return;
                }
                // A right tap with no pending left item changes nothing.
                if (checkNum == -1) {
                    return;
                }
                // The map is keyed by left number, so pairing the same left item again replaces
                // its earlier right number instead of adding a second pair.
                ansAdapter.select(position, checkNum);
                myAns.put(checkNum, position + 1);
                //重新赋值（用户答题集合）
                StringBuffer answer = new StringBuffer();
                StringBuffer mindAns = new StringBuffer();
                boolean isRight = true;
                // Rebuilds the whole answer from the map after each tap. Both builders get the
                // same "[key-value]," text, and the trailing comma is cut off below.
                for (Map.Entry<Integer, Integer> entry : myAns.entrySet()) {
                    Integer key = entry.getKey();
                    Integer value = entry.getValue();
                    mindAns.append("[" + key + "-" + value + "]" + ",");
                    answer.append("[" + key + "-" + value + "]" + ",");
                    //有一组连线不在正确答案中，则答错
                    if ( !ansAdapter.getItem(position)
                            .getMap().getQASTORE_ANS().contains("["+ key + "-" + value+"]")) {
                        // The correct string here is read from the tapped right item's data, the
                        // same field initMData reads from the first option.
                        isRight = false;
                    }


                }
                String mindAnsStr = answer.toString();
                // Removing the last character drops the trailing comma, so "[1-3],[2-1]," is
                // stored as "[1-3],[2-1]".
                if (mindAnsStr.length() > 0) {
                    answer = new StringBuffer(
                            mindAnsStr.substring(0, mindAnsStr.length() - 1));
                    checkedBean.setAnswer(answer.toString());

                    mindAnsStr = mindAns.toString();
                    mindAns = new StringBuffer(
                            mindAnsStr.substring(0, mindAnsStr.length() - 1));
                    checkedBean.setMindAns(mindAns.toString());
                    if (isRight) {
                        //判断是否全部选了
                        String correctStr = ansAdapter.getItem(position)
                                .getMap().getQASTORE_ANS();
                        // Completeness is judged by length. For example, if the correct string has
                        // 10 characters and only "[1-2]" (5 characters) is paired, the answer is
                        // marked "N" even though that pair is right.
                        int totalCount = correctStr.length();
                        String mindAnsStr2 = answer.toString().replace(",", "");
                        if (mindAnsStr2.length() != totalCount) {
                            isRight = false;
                        }
                        if (isRight) {
                            checkedBean.setIsRight("Y");
                        } else {
                            checkedBean.setIsRight("N");
                        }
                    } else {
                        checkedBean.setIsRight("N");
                    }
                } else {
                    checkedBean.setAnswer(null);
                    checkedBean.setIsRight("N");
                    checkedBean.setMindAns(null);
                }
                //重置
                checkNum = -1;
            }
        });
    }

    /**
     * 设置题目数据
     */
    private void initMData() {
        // Without a question bean nothing is filled, and the answer panel stays hidden.
        if (subjectBean != null) {
            //题干
            if (!TextUtils.isEmpty(subjectBean.getInfoBean().getQASTORE_CONTENT())) {
                RichText.fromHtml(subjectBean.getInfoBean().getQASTORE_CONTENT())
                        .into(questionContent);
            }
            //选项
            if (subjectBean.getOptionList() != null && subjectBean.getOptionList().size() != 0) {
                // Both sides show the same list, and the correct answer is taken from the first
                // option's data alone. myAns exists only when the option list is non-empty.
                optionAdapter.setNewData(subjectBean.getOptionList());
                ansAdapter.setNewData(subjectBean.getOptionList());
                //取第一个选项中的正确答案
                checkedBean.setRightAns(subjectBean.getOptionList().get(0)
                        .getMap().getQASTORE_ANS());
                //初始化用户选择集合
                myAns = new HashMap<>();
            }
            //设置显示答案
            if (isShowAns) {
                checkBtn.setText("下一题");
                if (ansViewStub == null) {
                    ansViewStub = (ViewStub) mView.findViewById(R.id.stub_ansLayout);
                    ansViewStub.inflate();
                    correctAns = (TextView) mView.findViewById(R.id.correctAns);
                    analyAns = (TextView) mView.findViewById(R.id.analyAns);
                } else {
                    ansViewStub.setVisibility(View.VISIBLE);
                }
                //解析
                if (!TextUtils.isEmpty(subjectBean.getInfoBean().getANS_ANALYZE())) {
                    RichText.fromHtml(subjectBean.getInfoBean().getANS_ANALYZE()).into(analyAns);
                }
                if (checkedBean != null) {
                    //设置用户选择答案
                    if (!TextUtils.isEmpty(checkedBean.getMindAns())) {
                        // The comma added here is removed again below, so the stored answer ends
                        // unchanged.
                        String mind = checkedBean.getMindAns() + ",";
                        checkedBean.setMindAns(mind);
                        // Before this, a comma was appended so every chunk ends at a digit. For
                        // example, "[1-3],[2-1]," splits to "[1-3]" and "[2-1]", which gives 3 and
                        // 1, read after "-"; the left numbers are read between "[" and "-".
                        String[] ans = checkedBean.getMindAns().split("]" + ",");
                        List<Integer> nums = new ArrayList<>();
                        List<Integer> lefts = new ArrayList<>();
                        for (int i = 0; i < ans.length; i++) {
                            // A chunk without "-" gives dash -1, so num becomes the whole chunk
                            // and left stays empty, and the checks below drop it. For "[2-1", dash
                            // is 2, num is "1" and left is "2".
                            int dash = ans[i].indexOf("-");
                            String num = ans[i].substring(dash + 1);
                            String left = dash > 0 ? ans[i].substring(ans[i].indexOf("[") + 1, dash) : "";
                            // Only chunks with numbers on both sides are kept, so lefts and nums
                            // stay the same length and index-aligned.
                            if (NumRegexUtils.isNumeric(num)
                                    &&!num.equals("-")
                                    && !left.isEmpty() && NumRegexUtils.isNumeric(left)) {
                                nums.add(Integer.parseInt(num));
                                lefts.add(Integer.parseInt(left));
                            }
                        }
                        if (nums.size() != 0) {
                            // Each pair marks its own left item and its paired right item, and
                            // the right item keeps the left number.
                            for (int i = 0; i < nums.size(); i++) {
                                // The saved numbers are 1-based, hence the minus one when indexing
                                // the adapters.
                                optionAdapter.getItem(lefts.get(i) - 1).getMap().setChecked(true);
                                ansAdapter.getItem(nums.get(i) - 1).getMap().setCheckedT(true);
                                ansAdapter.getItem(nums.get(i) - 1).getMap().setCheckedNum(lefts.get(i));
                            }
                        }
                        //去掉尾部多余的逗号
                        String mindAnsStr = checkedBean.getMindAns();
                        if (mindAnsStr.length() > 0) {
                            // Cuts off the comma appended above, restoring the saved answer text.
                            mindAnsStr = mindAnsStr.substring(0, checkedBean.getMindAns().length() - 1);
                            checkedBean.setMindAns(mindAnsStr);
                        }
                        // The item flags were changed on the data directly, so both lists are
                        // redrawn to show them.
                        optionAdapter.notifyDataSetChanged();
                        ansAdapter.notifyDataSetChanged();
                    }
                    //正确答案
                    if (checkedBean.getIsRight().equals("Y")) {
                        correctAns.setText("你答对了，正确答案：" + checkedBean.getRightAns());
                        correctAns.setTextColor(Color.parseColor("#4caf50"));
                    } else {
                        if (TextUtils.isEmpty(checkedBean.getMindAns())) {
                            correctAns.setText("本题未作答，正确答案：" + checkedBean.getRightAns());
                        } else {
                            correctAns.setText("你答错了，你选择的答案是：" + checkedBean.getMindAns()
                                    + "，正确答案：" + checkedBean.getRightAns());
                        }
                        correctAns.setTextColor(Color.parseColor("#f4511e"));
                    }
                }

            }
        }
    }
}
