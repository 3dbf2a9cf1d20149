/*
 * Shows one fill-in-the-blank exam question: the HTML body in a web view, the selectable options
 * in a RecyclerView and, in review mode, a result summary and analysis. Arguments supply the
 * subject data, a checked-answer bean, a position and the review flag. initData reads them, then
 * initMView sets up the list and initMData fills it, so the views must already be bound. While
 * answering, inputOnClick records the active blank, each option tap stores that option's text for
 * it in ansMap, and setCheckedBean scores ansMap into checkedBean before either navigation event
 * is posted.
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
import com.ixlavia.study.mvp.ui.event.StudyExamNextTopicEvent;
import com.ixlavia.study.mvp.ui.event.StudyExamPrevioursTopicEvent;
import com.ixlavia.study.widget.StudyDividerLine;
import com.jess.arms.di.component.AppComponent;
import com.zzhoujay.richtext.RichText;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.simple.eventbus.EventBus;

public class StudyExamPullFragment extends StudyAbstractHtmlFragment {
    private View mView;
    /**
     * Number of the active blank as a string such as "2", set by inputOnClick; it stays null until
     * a blank is picked, and option taps are refused until then.
     */
    private String mIndex;
    @BindView(R2.id.questionType)
    TextView questionType;
    @BindView(R2.id.questionContent)
    CustomWebView webView;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.previousBtn)
    Button previousBtn;
    @BindView(R2.id.nextBtn)
    Button nextBtn;
    private StudySubjectBean subjectBean;
    private StudyVideoTopicCheckedBean checkedBean;
    /**
     * Position sent back in both navigation events.
     */
    private int index;
    /**
     * Review mode: option taps are ignored, answers are not scored, and the answer/analysis block
     * is shown.
     */
    private boolean isShowAns;
    private StudyPracticePullAdapter mAdapter;
    /**
     * Blank number ("1", "2", ...) mapped to the chosen option text, or to "" after the option is
     * unchecked; setCheckedBean reads it by the same keys.
     */
    private Map<String, String> ansMap = new HashMap<>();
    /**
     * Per-blank right/wrong status, filled only in review mode by initMData and served by
     * btnTypeProcess.
     */
    private Map<String, BtnStatusBean> btnStatusBeanMap = new HashMap<>();

    /**
     * Null until the stub is first inflated; afterwards the stub is only made visible again,
     * because a ViewStub can be inflated once.
     */
    private ViewStub ansViewStub;

    private TextView correctAns;
    private TextView analyAns;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a web view that is not bound at this point.
        if (webView != null) {
            webView.destroy();
        }
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is reused across calls, and it is detached from its old parent first
        // because a view with a parent cannot be added to another one.
        if (mView != null) {
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
        } else {
            mView = inflater.inflate(R.layout.study_fragment_exam_pull, container, false);
        }
        return mView;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Without arguments, subjectBean and checkedBean stay null, while initMView calls methods
        // on both, so these arguments are required in practice.
        if (getArguments() != null) {
            this.subjectBean = getArguments().getParcelable("StudySubjectBean");
            this.checkedBean = getArguments().getParcelable("CheckedBean");
            this.index = getArguments().getInt("index", 0);
            this.isShowAns = getArguments().getBoolean("isShowAns", false);
        }
        initMView();
        initMData();
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void setData(Object data) {

    }

    @OnClick({R2.id.previousBtn, R2.id.nextBtn})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.previousBtn) {
            // While answering, the answer is written into checkedBean before the event is posted.
            // The tags must match the subscribers' tags exactly.
            if (!isShowAns) setCheckedBean();
            EventBus.getDefault().post(new StudyExamPrevioursTopicEvent(index), "PrevioursTopic");
        } else if (id == R.id.nextBtn) {
            if (!isShowAns) setCheckedBean();
            EventBus.getDefault().post(new StudyExamNextTopicEvent(index), "NextTopic");
        }
    }

    @Override
    protected void inputOnClick(String number) {
        this.mIndex = number;
    }

    /**
     * Returns null for any blank that has no status, which covers every blank while answering.
     */
    @Override
    protected BtnStatusBean btnTypeProcess(String number) {
        if (btnStatusBeanMap.containsKey(number)) {
            return btnStatusBeanMap.get(number);
        } else {
            return null;
        }
    }

    private void initMView() {
        questionType.setText("选择填空题");

        StudyDividerLine dividerLine = new StudyDividerLine(StudyDividerLine.VERTICAL);
        dividerLine.setSize(1);
        dividerLine.setColor(0xFFDDDDDD);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addItemDecoration(dividerLine);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new StudyPracticePullAdapter(mContext);
        recyclerView.setAdapter(mAdapter);

        // The topic id and full point value are written before any answering; setCheckedBean later
        // replaces the point with the earned score.
        checkedBean.setTopicId(subjectBean.getInfoBean().getQASTORE_ID());
        checkedBean.setSubjectPoint(subjectBean.getInfoBean().getSUBJECT_POINT());
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (isShowAns) {
                    return;
                }
                // mIndex must be a numeric string, since it is parsed for notifyCheckState; the
                // adapter's checked state after that call decides whether the answer is stored or
                // cleared.
                if (mIndex != null) {
                    mAdapter.notifyCheckState(position, Integer.parseInt(mIndex));
                    if (mAdapter.getItem(position).getMap().isChecked()) {
                        ansMap.put(mIndex, mAdapter.getItem(position).getMap().getOPTION_CONTENT());
                    } else {
                        ansMap.put(mIndex, "");
                    }
                } else {
                    disPlayGeneralMsg("请先选择空格");
                }
            }
        });
    }

    private void initMData() {
        if (subjectBean != null) {
            // setCheckedBean only scores when this right-answer string is non-empty.
            if (!TextUtils.isEmpty(subjectBean.getInfoBean().getQASTORE_ANS_TEMP())) {
                checkedBean.setRightAns(subjectBean.getInfoBean().getQASTORE_ANS_TEMP());
            }
            if (subjectBean.getOptionList() != null && subjectBean.getOptionList().size() != 0) {
                mAdapter.setNewData(subjectBean.getOptionList());
            }

            //显示答案与解析模块
            if (isShowAns) {
                if (ansViewStub == null) {
                    // The stub id is only looked up on the first pass; the inflated layout
                    // supplies correctAns and analyAns.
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

                // Builds a status for each stored blank answer. For example, mindAns "a, ,c"
                // against right answers "a,b&d,e" marks blank 1 Right, blank 2 (shown as " ")
                // Wrong, and blank 3 Wrong; "&" separates accepted alternatives for one blank.
                if (!TextUtils.isEmpty(checkedBean.getMindAns()) && !TextUtils.isEmpty(subjectBean.getInfoBean().getQASTORE_ANS_TEMP())) {
                    String[] mindAns = checkedBean.getMindAns().split(",");
                    String[] rightAns = subjectBean.getInfoBean().getQASTORE_ANS_TEMP().split(",");
                    for (int i = 0; i < mindAns.length; i++) {
                        BtnStatusBean bean = new BtnStatusBean();
                        if (!TextUtils.isEmpty(mindAns[i])) {
                            bean.setText(mindAns[i]);
                        } else {
                            bean.setText(" ");
                        }
                        bean.setIndex(Integer.toString(i + 1));
                        // Blanks beyond the number of right answers get text and index but no
                        // right/wrong type.
                        if (i < rightAns.length) {
                            if (!TextUtils.isEmpty(mindAns[i]) && Arrays.asList(rightAns[i].split("&")).contains(mindAns[i])) {
                                bean.setBtnType(BtnType.Right);
                            } else {
                                bean.setBtnType(BtnType.Wrong);
                            }
                        }
                        btnStatusBeanMap.put(Integer.toString(i + 1), bean);
                    }
                }

                // The summary text and its color follow the Y/N flag that setCheckedBean stored in
                // checkedBean.
                if (checkedBean.getIsRight().equals("Y")) {
                    correctAns.setText("你答对了，正确答案：" + checkedBean.getRightAns());
                    correctAns.setTextColor(Color.parseColor("#4caf50"));
                } else {
                    correctAns.setText("你答错了，你填写的答案是：" + checkedBean.getMindAns() + "，正确答案：" + checkedBean.getRightAns());
                    correctAns.setTextColor(Color.parseColor("#f4511e"));
                }
            }

            // The question body is loaded last and only when it is non-empty.
            if (!TextUtils.isEmpty(subjectBean.getInfoBean().getQASTORE_CONTENT())) {
                initWebView(webView, subjectBean.getInfoBean().getQASTORE_CONTENT());
            }
        }
    }

    /**
     * Scores ansMap against checkedBean's right answers, one comma-separated entry per blank. Each
     * blank is worth SUBJECT_POINT divided by the blank count, rounded to one decimal; an
     * unparseable point gives 0. Example: 5 points over 3 blanks gives 1.666…, formatted as "1.7",
     * so each matching blank adds 1.7.
     */
    public void setCheckedBean() {
        if (!TextUtils.isEmpty(checkedBean.getRightAns())) {
            String[] rightAnsArray = checkedBean.getRightAns().split(",");
            int blankCount = rightAnsArray.length;
            float point;
            try {
                point = Float.parseFloat(subjectBean.getInfoBean().getSUBJECT_POINT());
            } catch (Exception e) {
                e.printStackTrace();
                point = 0f;
            }
            float result = point / blankCount;
            // US symbols keep a dot as the decimal separator, so the formatted text parses back
            // with Double.parseDouble under any device locale.
            DecimalFormat decimalFormat = new DecimalFormat("0.0", new DecimalFormatSymbols(Locale.US));
            //保留一位小数
            String p = decimalFormat.format(result);
            Double d_point = Double.parseDouble(p);

            double pointNum = 0.0;
            boolean isRight = false;
            for (int i = 0; i < rightAnsArray.length; i++) {
                // An entry containing "&" lists alternatives, and the blank's answer is compared
                // with each of them.
                if (rightAnsArray[i].contains("&")) {
                    String[] alternatives = rightAnsArray[i].split("&");
                    for (int z = 0; z < alternatives.length; z++) {
                        if (ansMap.get(Integer.toString(i + 1)) != null && ansMap.get(Integer.toString(i + 1)).equals(alternatives[z])) {
                            pointNum += d_point;
                            isRight = true;
                        }
                    }
                } else {
                    if (ansMap.get(Integer.toString(i + 1)) != null && ansMap.get(Integer.toString(i + 1)).equals(rightAnsArray[i])) {
                        pointNum += d_point;
                        isRight = true;
                    }
                }
            }
            // Rebuilds the answer as one entry per blank, with " " for blanks never answered; for
            // example, {"1":"a","3":"c"} with 3 blanks becomes "a, ,c" once the trailing comma is
            // cut.
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 1; i <=blankCount; i++) {
                if (ansMap.get(Integer.toString(i)) != null) {
                    stringBuffer.append(ansMap.get(Integer.toString(i)) + ",");
                } else {
                    stringBuffer.append(" ,");
                }
            }
            String s = stringBuffer.toString();
            checkedBean.setAnswer(s.substring(0,s.length()-1));

            checkedBean.setMindAns(s.substring(0,s.length()-1));
            // Overwrites the full point value set in initMView with the earned score.
            checkedBean.setSubjectPoint(pointNum + "");
            if (isRight) {
                checkedBean.setIsRight("Y");
            } else {
                checkedBean.setIsRight("N");
            }
        }
    }
}
