/*
 * Shows a fill-in-the-blank practice question whose blanks are filled by picking options from a
 * list. initData reads the subject, the shared checkedBean and a review flag from the arguments,
 * then initMView wires the option list and initMData loads the question, the right answer and, in
 * review mode, the saved result. The blank chosen through inputOnClick is kept in mIndex, and each
 * option tap stores that option's text in ansMap under the blank's number. The check button's
 * label holds the state: the first press grades ansMap and writes the result into checkedBean, and
 * the next press posts an event on the "PracticeTopic" tag.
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
import com.ixlavia.commonres.CustomWebView;
import com.ixlavia.study.R;
import com.ixlavia.study.R2;
import com.ixlavia.study.mvp.model.bean.StudySubjectBean;
import com.ixlavia.study.mvp.model.bean.StudyVideoTopicCheckedBean;
import com.ixlavia.study.mvp.ui.adapter.StudyPracticePullAdapter;
import com.ixlavia.study.mvp.ui.event.StudyPracticeTopicEvent;
import com.ixlavia.study.widget.StudyDividerLine;
import com.jess.arms.di.component.AppComponent;
import com.zzhoujay.richtext.RichText;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.simple.eventbus.EventBus;

public class StudyPracticePullFragment extends StudyAbstractHtmlFragment {
    @BindView(R2.id.questionType)
    TextView questionType;
    @BindView(R2.id.questionContent)
    CustomWebView webView;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.checkBtn)
    Button checkBtn;

    /**
     * Root view kept across initView calls, so a re-created view hierarchy reuses the same
     * inflated layout and its state.
     */
    private View mView;

    private StudyPracticePullAdapter mAdapter;

    /**
     * True when the fragment is opened to review a saved answer; option taps are then ignored and
     * the result is shown at once.
     */
    private boolean isShowAns;
    /**
     * Views of the answer area exist only after ansViewStub is inflated, so they stay null until
     * the first check or review.
     */
    private TextView correctAns, analyAns;
    private ViewStub ansViewStub;

    private StudySubjectBean subjectBean;
    /**
     * Receives the result of this question: the topic id, the right answer, the user's answer and
     * the "Y" or "N" verdict are all written into it.
     */
    private StudyVideoTopicCheckedBean checkedBean;

    /**
     * 各空格所选答案，按空格序号存放
     */
    private Map<String, String> ansMap = new HashMap<>();
    /**
     * Number of the selected blank as a string such as "1"; null until inputOnClick is first
     * called, and option taps are refused while it is null.
     */
    private String mIndex;
    /**
     * Per-blank display status built in review mode, keyed like ansMap by blank number starting at
     * "1".
     */
    private Map<String, BtnStatusBean> btnStatusBeanMap = new HashMap<>();

    @Override
    protected void loadData() {

    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A second call hands back the same view instead of inflating a new one.
        if (mView != null) {
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                // A view can have only one parent, so it is detached from the old one before being
                // returned again.
                parent.removeView(mView);
            }
            return mView;
        }
        mView = inflater.inflate(R.layout.study_fragment_pull, container, false);
        return mView;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Arguments are read first because initMView and initMData both use subjectBean and
        // checkedBean.
        if (getArguments() != null) {
            subjectBean = getArguments().getParcelable("StudySubjectBean");
            checkedBean = getArguments().getParcelable("CheckedBean");
            isShowAns = getArguments().getBoolean("isShowAns", false);
        }

        // initMView must run before initMData: it creates mAdapter, which initMData fills with
        // options.
        initMView();
        initMData();
    }

    @Override
    protected void inputOnClick(String text) {
        // Sets which blank the next option tap fills; the text is later parsed as an integer for
        // notifyCheckState and used as the ansMap key.
        mIndex = text;
    }

    @Override
    public void setData(Object data) {

    }

    @OnClick(R2.id.checkBtn)
    public void onViewClicked() {
        // The button text doubles as the state: it starts as "核对答案" and becomes "下一题" once the
        // answer has been checked.
        if (checkBtn.getText().equals("核对答案")) {
            // A ViewStub can be inflated only once, so the stub is kept and later presses only
            // make it visible again.
            if (ansViewStub == null) {
                ansViewStub = mView.findViewById(R.id.stub_ansLayout);
                ansViewStub.inflate();

                correctAns = mView.findViewById(R.id.correctAns);
                analyAns = mView.findViewById(R.id.analyAns);
            } else {
                ansViewStub.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(subjectBean.getInfoBean().getANS_ANALYZE())) {
                RichText.from(subjectBean.getInfoBean().getANS_ANALYZE())
                        .into(analyAns);
            }
            // Grading runs only when a right answer is known; without one the label still changes
            // and no verdict is set.
            if (!TextUtils.isEmpty(checkedBean.getRightAns())) {
                // Right answers are comma-separated per blank, and a blank may accept alternatives
                // joined by "&". For "A,B&C" with ansMap {"1":"A","2":"C"}, blank 1 matches "A"
                // and blank 2 matches the alternative "C", so isRight stays true; a missing or
                // different entry for any blank makes it false.
                String[] rightKeys = checkedBean.getRightAns().split(",");

                boolean isRight = true;
                for (int i = 0; i < rightKeys.length; i++) {
                    boolean blankRight = false;
                    if (rightKeys[i].contains("&")) {
                        String[] childKey = rightKeys[i].split("&");
                        for (int j = 0; j < childKey.length; j++) {
                            if (ansMap.get(Integer.toString(i + 1)) != null && (ansMap.get(Integer.toString(i + 1)).equals(childKey[j]))) {
                                blankRight = true;
                            }
                        }
                    } else {
                        if (ansMap.get(Integer.toString(i + 1)) != null && (ansMap.get(Integer.toString(i + 1)).equals(rightKeys[i]))) {
                            blankRight = true;
                        }
                    }
                    if (!blankRight) {
                        isRight = false;
                    }
                }

                // Builds the user's answer in blank order, with a space for a blank never filled.
                // For "A,B&C" with only blank 1 set to "A", the buffer is "A, ," and dropping the
                // last comma gives "A, ". Splitting a non-empty string yields at least one key, so
                // the buffer is never empty when the last character is cut.
                StringBuffer stringBuffer = new StringBuffer();
                for (int i = 1; i <= rightKeys.length; i++) {
                    if (ansMap.get(Integer.toString(i)) != null) {
                        stringBuffer.append(ansMap.get(Integer.toString(i)) + ",");
                    } else {
                        stringBuffer.append(" ,");
                    }
                }
                checkedBean.setAnswer(stringBuffer.toString().substring(0, stringBuffer.toString().length() - 1));
                checkedBean.setMindAns(stringBuffer.toString().substring(0, stringBuffer.toString().length() - 1));
                if (isRight) {
                    checkedBean.setIsRight("Y");
                } else {
                    checkedBean.setIsRight("N");
                }

                if(isRight) {
                    correctAns.setText("你答对了，正确答案：" + checkedBean.getRightAns());
                    correctAns.setTextColor(Color.parseColor("#4caf50"));
                }else {
                    correctAns.setText("你答错了，你填写的答案是：" + checkedBean.getMindAns() + "，正确答案：" + checkedBean.getRightAns());
                    correctAns.setTextColor(Color.parseColor("#f4511e"));
                }
            }

            // Further presses now advance instead of grading again.
            checkBtn.setText("下一题");
        } else if (checkBtn.getText().equals("下一题")) {
            // Listeners on the "PracticeTopic" tag decide what comes next; this fragment does
            // nothing more after posting.
            EventBus.getDefault().post(new StudyPracticeTopicEvent(), "PracticeTopic");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The question web view is destroyed only when a view is still bound to the field.
        if (webView != null) {
            webView.destroy();
        }
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    protected BtnStatusBean btnTypeProcess(String text) {
        return null;
    }

    private void initMView() {
        questionType.setText("选择填空题");
        checkBtn.setText("核对答案");

        //添加分割线
        StudyDividerLine line = new StudyDividerLine(LinearLayoutManager.VERTICAL);
        // A one-pixel divider is drawn between options in the given colour.
        line.setSize(1);
        line.setColor(0xFFDDDDDD);
        // With nested scrolling off, the list does not take part in nested scrolling with a
        // scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addItemDecoration(line);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new StudyPracticePullAdapter(mContext);
        recyclerView.setAdapter(mAdapter);

        // The topic id is stored on checkedBean before any answer is written to it.
        checkedBean.setTopicId(subjectBean.getInfoBean().getQASTORE_ID());

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // In review mode the saved answer is fixed, so option taps change nothing.
                if (isShowAns) return;
                if (mIndex != null) {
                    // After notifyCheckState, the option's checked flag is read back to decide
                    // what this blank holds.
                    mAdapter.notifyCheckState(position, Integer.parseInt(mIndex));

                    if (mAdapter.getItem(position).getMap().isChecked()) {
                        ansMap.put(mIndex, mAdapter.getItem(position).getMap().getOPTION_CONTENT());
                    } else {
                        // Deselecting stores an empty string rather than removing the key, so
                        // grading finds a value that does not equal a non-empty key and the answer
                        // string gets an empty slot.
                        ansMap.put(mIndex, "");
                    }
                } else {
                    // Options cannot be chosen until a blank has been selected.
                    disPlayGeneralMsg("请先选择空格");
                }
            }
        });
    }

    private void initMData() {
        if (subjectBean != null) {
            // The right answer comes from QASTORE_ANS_TEMP and is read back from checkedBean when
            // grading.
            if (!TextUtils.isEmpty(subjectBean.getInfoBean().getQASTORE_ANS_TEMP())){
                checkedBean.setRightAns(subjectBean.getInfoBean().getQASTORE_ANS_TEMP());
            }

            // An empty or absent option list leaves the adapter as it was.
            if (subjectBean.getOptionList() != null && subjectBean.getOptionList().size() != 0)
                mAdapter.setNewData(subjectBean.getOptionList());

            // Review mode shows the result at once, so the button starts on "下一题".
            if (isShowAns) {
                checkBtn.setText("下一题");
                if (ansViewStub == null) {
                    ansViewStub = mView.findViewById(R.id.stub_ansLayout);
                    ansViewStub.inflate();

                    correctAns = mView.findViewById(R.id.correctAns);
                    analyAns = mView.findViewById(R.id.analyAns);
                } else {
                    ansViewStub.setVisibility(View.VISIBLE);
                }
                if (!TextUtils.isEmpty(subjectBean.getInfoBean().getANS_ANALYZE())) {
                    RichText.fromHtml(subjectBean.getInfoBean().getANS_ANALYZE())
                            .into(analyAns);
                }

                // Rebuilds each blank's status from the saved answer, with keys counting from "1".
                // A blank gets its saved text, or a space when that is empty. It is marked Right
                // or Wrong by a match with the same position of QASTORE_ANS_TEMP or one of its "&"
                // alternatives, and blanks beyond that list get no type.
                if (!TextUtils.isEmpty(checkedBean.getMindAns()) && !TextUtils.isEmpty(subjectBean.getInfoBean().getQASTORE_ANS_TEMP())) {
                    String[] mindAnss = checkedBean.getMindAns().split(",");
                    String[] rightAnss = subjectBean.getInfoBean().getQASTORE_ANS_TEMP().split(",");

                    for (int i = 0; i < mindAnss.length; i++) {
                        BtnStatusBean btnStatusBean = new BtnStatusBean();
                        if (!TextUtils.isEmpty(mindAnss[i])) {
                            btnStatusBean.setText(mindAnss[i]);
                        } else {
                            btnStatusBean.setText(" ");
                        }
                        btnStatusBean.setIndex(Integer.toString(i + 1));

                        if (i < rightAnss.length) {
                            if (TextUtils.isEmpty(mindAnss[i]) || !Arrays.asList(rightAnss[i].split("&")).contains(mindAnss[i])) {
                                btnStatusBean.setBtnType(BtnType.Wrong);
                            } else {
                                btnStatusBean.setBtnType(BtnType.Right);
                            }
                        }
                        btnStatusBeanMap.put(Integer.toString(i + 1), btnStatusBean);
                    }
                }

                // The verdict text comes from the saved IsRight value; when it is null the result
                // line stays empty.
                if (checkedBean.getIsRight() != null) {
                    if(checkedBean.getIsRight().equals("Y")) {
                        correctAns.setText("你答对了，正确答案：" + checkedBean.getRightAns());
                        correctAns.setTextColor(Color.parseColor("#4caf50"));
                    }else {
                        correctAns.setText("你答错了，你填写的答案是：" + checkedBean.getMindAns() + "，正确答案：" + checkedBean.getRightAns());
                        correctAns.setTextColor(Color.parseColor("#f4511e"));
                    }
                }
            }
            // The question text is rendered in the web view only when there is content to show.
            if (!TextUtils.isEmpty(subjectBean.getInfoBean().getQASTORE_CONTENT())) {
                //加载题目
                initWebView(webView, subjectBean.getInfoBean().getQASTORE_CONTENT());
            }
        }
    }
}
