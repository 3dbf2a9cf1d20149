/*
 * Shows one matching question. The user taps an option row, then an answer row, and each such pair
 * is recorded as "[option-answer]" in an option-to-answer map. The pairs are written back into the
 * answer bean along with a Y/N correctness flag. initData reads the question, the saved answer
 * bean, the question index and a review flag from the arguments. It then runs initMView, which
 * wires both lists and their click handlers, before initMData, which fills the same adapters. In
 * review mode clicks are ignored, a saved answer is parsed back into row marks, and an answer
 * panel shows the result and the analysis.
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
import com.ixlavia.commonsdk.util.NumRegexUtils;
import com.ixlavia.study.R;
import com.ixlavia.study.R2;
import com.ixlavia.study.mvp.model.bean.StudySubjectBean;
import com.ixlavia.study.mvp.model.bean.StudyVideoTopicCheckedBean;
import com.ixlavia.study.mvp.ui.adapter.StudyExamAttachAdapter;
import com.ixlavia.study.mvp.ui.event.StudyExamNextTopicEvent;
import com.ixlavia.study.mvp.ui.event.StudyExamPrevioursTopicEvent;
import com.ixlavia.study.widget.StudyDividerLine;
import com.jess.arms.di.component.AppComponent;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;

public class StudyExamAttachFragment extends BaseFragment {

    /**
     * Root view kept across view recreations; initView reuses it instead of inflating the layout
     * again.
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
    @BindView(R2.id.previousBtn)
    Button previousBtn;
    @BindView(R2.id.nextBtn)
    Button nextBtn;

    private StudyExamAttachAdapter optionAdapter;
    private StudyExamAttachAdapter ansAdapter;

    private StudySubjectBean subjectBean;
    private StudyVideoTopicCheckedBean checkedBean;
    /**
     * Position of this question, passed unchanged in the previous and next events.
     */
    private int index;

    /**
     * 1-based number of the option that was just checked and is waiting for an answer row; -1
     * means none is pending, so answer taps are ignored.
     */
    private int checkNum = -1;
    /**
     * Maps 1-based option numbers to 1-based answer numbers. A put for an option that is already
     * paired replaces its old answer. The map is created in initMData only when the option list is
     * non-empty.
     */
    private Map<Integer, Integer> myAns;
    /**
     * Review mode: both click handlers return at once and initMData shows the answer panel.
     */
    private boolean isShowAns;

    /**
     * Stays null until the first review-mode initMData inflates it; later calls only make it
     * visible again.
     */
    private ViewStub ansViewStub;
    private TextView correctAns;
    private TextView analyAns;

    @Override
    protected void loadData() {

    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // When the cached view still sits in an old parent it must be detached first, because a
        // view can have only one parent.
        if (mView != null) {
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null)
                parent.removeView(mView);
        } else
            mView = inflater.inflate(R.layout.study_fragment_exam_attach, container, false);
        return mView;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // All four values come from the arguments; initMView then relies on subjectBean and
        // checkedBean being present.
        if (getArguments() != null) {
            subjectBean = getArguments().getParcelable("StudySubjectBean");
            checkedBean = getArguments().getParcelable("CheckedBean");
            index = getArguments().getInt("index", 0);
            isShowAns = getArguments().getBoolean("isShowAns", false);
        }
        // Order matters: initMView creates the adapters that initMData fills and restores marks
        // on.
        initMView();
        initMData();
    }

    @Override
    public void setData(Object data) {

    }

    @OnClick({R2.id.previousBtn, R2.id.nextBtn})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.previousBtn) {
            // The event carries index so a receiver can tell which question asked to move; the
            // string is the tag that subscribers must match.
            EventBus.getDefault().post(new StudyExamPrevioursTopicEvent(index), "PrevioursTopic");
        } else if (id == R.id.nextBtn) {
            EventBus.getDefault().post(new StudyExamNextTopicEvent(index), "NextTopic");
        }
    }

    private void initMView() {
        questionType.setText("连线题");
        // One divider instance is added to both lists, so they share the same size and colour.
        final StudyDividerLine mOptionItemDecoration = new StudyDividerLine(StudyDividerLine.VERTICAL);
        mOptionItemDecoration.setSize(1);
        mOptionItemDecoration.setColor(0xFFDDDDDD);
        // Both lists are kept out of nested scrolling with an enclosing scroll parent.
        optionRecycler.setNestedScrollingEnabled(false);
        optionRecycler.addItemDecoration(mOptionItemDecoration);

        ansRecycler.setNestedScrollingEnabled(false);
        ansRecycler.addItemDecoration(mOptionItemDecoration);

        optionRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        ansRecycler.setLayoutManager(new LinearLayoutManager(mContext));

        // Both lists use the same adapter class, told apart by the constructor flag.
        optionAdapter = new StudyExamAttachAdapter(true);
        optionRecycler.setAdapter(optionAdapter);
        ansAdapter = new StudyExamAttachAdapter(false);
        ansRecycler.setAdapter(ansAdapter);
        // Topic id and SUBJECT_POINT are copied into the answer bean before any tap can record an
        // answer.
        checkedBean.setTopicId(subjectBean.getInfoBean().getQASTORE_ID());
        checkedBean.setSubjectPoint(subjectBean.getInfoBean().getSUBJECT_POINT());
        optionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (isShowAns) {
                    return;
                }
                // Option numbers are 1-based: tapping the first row sets checkNum to 1.
                checkNum = position + 1;
                // A tap on an already checked option toggles it off and undoes its pairing. A tap
                // on an unchecked option toggles it on and leaves checkNum set, so the next answer
                // tap pairs with it.
                if (optionAdapter.isCheck(position)) {
                    optionAdapter.notifyCheckState(position);
                    // Unchecking an option also removes its pairing from the answer list and from
                    // myAns, and the saved answer is rebuilt without it.
                    ansAdapter.cancelSelect(checkNum);
                    // The answer is rebuilt only when the option had a pair. Pair order follows
                    // HashMap iteration, not tap order.
                    if (myAns.remove(checkNum) != null) {
                        StringBuffer answer = new StringBuffer();
                        boolean isRight = true;
                        String rightAns = checkedBean.getRightAns();
                        for (Map.Entry<Integer, Integer> entry : myAns.entrySet()) {
                            String pair = "[" + entry.getKey() + "-" + entry.getValue() + "]";
                            answer.append(answer.length() > 0 ? "," : "").append(pair);
                            if (!rightAns.contains(pair)) {
                                isRight = false;
                            }
                        }
                        // Y needs every pair to appear in the right answer and the comma-free
                        // answer to be as long as it. For example, "[1-2],[2-1]" becomes
                        // "[1-2][2-1]", 10 characters, so a 10-character right answer containing
                        // both pairs gives Y. One pair alone gives 5 characters and N.
                        if (answer.length() > 0) {
                            checkedBean.setAnswer(answer.toString());
                            checkedBean.setMindAns(answer.toString());
                            checkedBean.setIsRight(isRight && answer.toString().replace(",", "")
                                    .length() == rightAns.length() ? "Y" : "N");
                        } else {
                            checkedBean.setAnswer(null);
                            checkedBean.setIsRight("N");
                            checkedBean.setMindAns(null);
                        }
                    }
                    // Clearing checkNum means the next answer tap is ignored until another option
                    // is checked.
                    checkNum = -1;
                } else {
                    optionAdapter.notifyCheckState(position);
                }
            }
        });
        ansAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (isShowAns) {
                    return;
                }
                // An answer tap without a pending option does nothing.
                if (checkNum == -1) {
                    return;
                }
                ansAdapter.select(position, checkNum);
                // Stored 1-based. Re-pairing the same option overwrites its earlier answer, and
                // two options may map to the same answer number.
                myAns.put(checkNum, position + 1);

                // Pairs are written as "[option-answer]" and compared against the right answer string
                StringBuffer stringBuffer = new StringBuffer();
                StringBuffer stringBuffer1 = new StringBuffer();
                boolean isRight = true;
                for (Map.Entry<Integer, Integer> entry : myAns.entrySet()) {
                    Integer key = entry.getKey();
                    Integer value = entry.getValue();
                    stringBuffer.append("[" + key + "-" + value + "]" + ",");
                    stringBuffer1.append("[" + key + "-" + value + "]" + ",");

                    // The right-answer string is read from the tapped answer item on each pass;
                    // initMData stores the first item's copy as rightAns.
                    String rightAns = ansAdapter.getItem(position).getMap().getQASTORE_ANS();
                    String pair = "[" + key + "-" + value + "]";

                    if (!rightAns.contains(pair)) {
                        isRight = false;
                    }
                }
                // Both buffers hold the same comma-terminated text; the last comma is cut off
                // before saving.
                String answerPairs = stringBuffer1.toString();
                if (answerPairs.length() > 0) {
                    String answer = answerPairs.substring(0, answerPairs.length() - 1);
                    checkedBean.setAnswer(answer);
                    String mindAns = stringBuffer.toString();
                    mindAns = mindAns.substring(0, mindAns.length() - 1);
                    checkedBean.setMindAns(mindAns);
                    // Same Y rule as when unchecking: all pairs present and a comma-free length
                    // equal to the right answer's. A correct but partial set therefore gets N.
                    if (isRight) {
                        int rightLength = ansAdapter.getItem(position).getMap().getQASTORE_ANS().length();
                        String answerWithoutCommas = answer.replace(",", "");
                        if (answerWithoutCommas.length() != rightLength) {
                            checkedBean.setIsRight("N");
                        } else {
                            checkedBean.setIsRight("Y");
                        }
                    } else {
                        checkedBean.setIsRight("N");
                    }
                } else {
                    checkedBean.setAnswer(null);
                    checkedBean.setIsRight("N");
                    checkedBean.setMindAns(null);
                }

                // Clearing checkNum ends this pairing; the next pair needs a new option tap.
                checkNum = -1;
            }
        });
    }

    private void initMData() {
        if (subjectBean != null) {
            if (!TextUtils.isEmpty(subjectBean.getInfoBean().getQASTORE_CONTENT())) {
                // Question text is HTML rendered into the TextView by RichText.
                RichText.fromHtml(subjectBean.getInfoBean().getQASTORE_CONTENT()).into(questionContent);
            }
            if (subjectBean.getOptionList() != null && subjectBean.getOptionList().size() != 0) {
                // Both lists show the same option list, and the first option's QASTORE_ANS becomes
                // the bean's right answer.
                optionAdapter.setNewData(subjectBean.getOptionList());
                ansAdapter.setNewData(subjectBean.getOptionList());
                checkedBean.setRightAns(subjectBean.getOptionList().get(0).getMap().getQASTORE_ANS());
                // A fresh map is made on each call. In review mode it stays empty, because saved
                // pairs are restored only into row marks.
                myAns = new HashMap<>();
            }
            if (isShowAns) {
                if (ansViewStub == null) {
                    // A ViewStub can be inflated only once, so the answer views are looked up
                    // right after the first inflate.
                    ansViewStub = mView.findViewById(R.id.stub_ansLayout);
                    ansViewStub.inflate();
                    correctAns = mView.findViewById(R.id.correctAns);
                    analyAns = mView.findViewById(R.id.analyAns);
                } else {
                    ansViewStub.setVisibility(View.VISIBLE);
                }
                if (!TextUtils.isEmpty(subjectBean.getInfoBean().getANS_ANALYZE()))
                    RichText.fromHtml(subjectBean.getInfoBean().getANS_ANALYZE()).into(analyAns);

                if (checkedBean != null) {

                    if (!TextUtils.isEmpty(checkedBean.getMindAns())) {
                        String mindAns = checkedBean.getMindAns();
                        // A comma is appended so that splitting on "]," gives one piece per pair.
                        // For example, "[1-2],[2-3]," gives "[1-2" and "[2-3", whose last
                        // characters are 2 and 3. The answer number is read after "-" and the
                        // option number between "[" and "-".
                        mindAns += ",";
                        checkedBean.setMindAns(mindAns);

                        List<Integer> mindNum = new ArrayList<>();
                        List<Integer> optionNum = new ArrayList<>();
                        String[] split = checkedBean.getMindAns().split("],");
                        for (int i = 0; i < split.length; i++) {
                            // dash > 1 requires at least one character between "[" and "-", and
                            // both sides must be numeric; pieces failing this are skipped.
                            int dash = split[i].indexOf('-');
                            String substring = split[i].substring(dash + 1);
                            if (NumRegexUtils.isNumeric(substring) && !substring.equals("-") && dash > 1
                                    && NumRegexUtils.isNumeric(split[i].substring(1, dash))) {
                                mindNum.add(Integer.parseInt(substring));
                                optionNum.add(Integer.parseInt(split[i].substring(1, dash)));
                            }
                        }
                        if (mindNum.size() != 0) {
                            for (int i = 0; i < mindNum.size(); i++) {
                                // Each pair marks its option row and its answer row; the answer
                                // row shows the paired option number.
                                int option = optionNum.get(i);
                                int answer = mindNum.get(i);
                                // Numbers are 1-based, so option 2 marks item 1. The answer row
                                // also records which option it is paired with.
                                optionAdapter.getItem(option - 1).getMap().setChecked(true);
                                ansAdapter.getItem(answer - 1).getMap().setCheckedT(true);
                                ansAdapter.getItem(answer - 1).getMap().setCheckedNum(option);
                            }
                        }
                        // The added comma is removed again, so the stored answer matches what was
                        // saved and what the wrong-answer message shows.
                        if (checkedBean.getMindAns().length() > 0) {
                            checkedBean.setMindAns(checkedBean.getMindAns().substring(0, checkedBean.getMindAns().length() - 1));
                        }
                        // Rows were changed through their data objects, so both lists are
                        // refreshed in full.
                        optionAdapter.notifyDataSetChanged();
                        ansAdapter.notifyDataSetChanged();
                    }

                    // getIsRight must be non-null here. Any value other than Y takes the not-right
                    // branch: an empty saved answer is reported as unanswered, otherwise the
                    // user's pairs are shown beside the right answer in orange-red.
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
