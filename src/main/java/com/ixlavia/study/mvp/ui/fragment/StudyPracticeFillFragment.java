/*
 * Shows a fill-in-the-blank question whose HTML content is loaded into a WebView, with each #n#
 * marker turned into a text input. Typed answers reach ansMap from two places: the page inputs,
 * through the JavaScript interface named input, and the native input panel, through the sureAns
 * button. The check button grades ansMap against the comma-separated right answer, where &
 * separates accepted alternatives. It writes the joined answer and a Y/N flag into checkedBean,
 * shows the verdict and the analysis, and then relabels itself so that the next press posts a
 * PracticeTopic event. In review mode, initMData shows the stored result straight away.
 */
package com.ixlavia.study.mvp.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.webkit.JavascriptInterface;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixlavia.commonres.CustomWebView;
import com.ixlavia.commonsdk.util.WeakHandlerTool;
import com.ixlavia.study.R;
import com.ixlavia.study.R2;
import com.ixlavia.study.mvp.model.bean.StudySubjectBean;
import com.ixlavia.study.mvp.model.bean.StudyVideoTopicCheckedBean;
import com.ixlavia.study.mvp.ui.event.StudyPracticeTopicEvent;
import com.jess.arms.di.component.AppComponent;
import com.zzhoujay.richtext.RichText;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.simple.eventbus.EventBus;

/**
 * Blank-filling practice question built on the HTML question base class; it supplies the blank
 * markup through parseContentHtml and btnTypeProcess.
 */
public class StudyPracticeFillFragment extends StudyAbstractHtmlFragment {

    @BindView(R2.id.questionType)
    TextView questionType;
    @BindView(R2.id.questionContent)
    CustomWebView webView;
    @BindView(R2.id.questionEdit)
    EditText questionEdit;
    @BindView(R2.id.checkBtn)
    Button checkBtn;
    @BindView(R2.id.sureAns)
    Button sureAns;
    @BindView(R2.id.inputLayout)
    LinearLayout inputLayout;

    /**
     * Inflated root, kept across view recreation so initView can hand back the same tree; the
     * answer stub and result views are looked up from it.
     */
    private View mView;
    /**
     * Review flag from the arguments: when true, the stored result is shown at once and the check
     * button starts on its next-question label.
     */
    private boolean isShowAns;
    private ViewStub ansViewStub;
    private TextView correctAns, analyAns;
    /**
     * Blank index last reported to inputOnClick; sureAns saves the native panel's text under it.
     */
    private String mIndex;

    private StudySubjectBean subjectBean;
    /**
     * Typed answers keyed by the blank's index as text, "1" for the first blank, filled both by
     * page inputs through checkChange and by the native panel.
     */
    private Map<String, String> ansMap = new HashMap<>();
    /**
     * Per-blank display state, built only in review mode and keyed like ansMap.
     */
    private Map<String, BtnStatusBean> btnStatusBeanMap = new HashMap<>();
    private StudyVideoTopicCheckedBean checkedBean;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The view may already be unbound, hence the null check before releasing the WebView.
        if (null != webView) {
            webView.destroy();
        }
    }

    @Override
    public View initView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        // A reused root must be detached from its previous parent, because Android refuses to add
        // a view that still has one.
        if (mView != null) {
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
        } else {
            mView = layoutInflater.inflate(R.layout.study_fragment_fill, container, false);
        }
        return mView;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (getArguments() != null) {
            subjectBean = getArguments().getParcelable("StudySubjectBean");
            checkedBean = getArguments().getParcelable("CheckedBean");
            // Defaults to practice mode when the flag is absent.
            isShowAns = getArguments().getBoolean("isShowAns", false);
        }
        // Arguments are read first because initMView writes into checkedBean and the bound views.
        initMView();
        initMData();
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void setData(Object o) {

    }

    @Override
    public void setupFragmentComponent(AppComponent component) {

    }

    @OnClick({R2.id.checkBtn, R2.id.sureAns})
    public void onViewClicked(View view) {
        // Both buttons share this handler; the check button's behaviour depends on its current
        // label, which starts as the check label and flips to the next-question label after
        // grading.
        if (view.getId() == R.id.checkBtn) {
            if (checkBtn.getText().equals("核对答案")) {

                //初始化答案
                if (ansViewStub == null) {
                    // A ViewStub can inflate only once, so the first press inflates the result
                    // layout and caches its views; later presses only make it visible, which
                    // ViewStub forwards to the inflated view.
                    ansViewStub = (ViewStub) mView.findViewById(R.id.stub_ansLayout);
                    ansViewStub.inflate();
                    correctAns = mView.findViewById(R.id.correctAns);
                    analyAns = mView.findViewById(R.id.analyAns);
                } else {
                    ansViewStub.setVisibility(View.VISIBLE);
                }

                //显示解析
                if (!TextUtils.isEmpty(subjectBean.getInfoBean().getANS_ANALYZE())) {
                    RichText.fromHtml(subjectBean.getInfoBean().getANS_ANALYZE()).into(analyAns);
                }

                //判断对错
                if (!TextUtils.isEmpty(checkedBean.getRightAns())) {

                    // Blanks are listed in order, separated by commas, and blank i is compared
                    // with ansMap entry i+1 by exact string match. For example, right answer
                    // "a&b,c" with ansMap {"1":"b"} marks blank 1 right and blank 2 wrong (no
                    // entry), so isRight ends false.
                    String[] split = checkedBean.getRightAns().split(",");
                    int balnkSize = split.length;

                    boolean isRight = true;
                    for (int i = 0; i < split.length; i++) {
                        boolean blankRight = false;
                        if (split[i].contains("&")) {
                            String[] alternatives = split[i].split("&");
                            for (int j = 0; j < alternatives.length; j++) {
                                if (ansMap.get(Integer.toString(i + 1)) != null) {
                                    if (ansMap.get(Integer.toString(i + 1)).equals(alternatives[j])) {
                                        blankRight = true;
                                    }
                                }
                            }
                        } else {
                            if (ansMap.get(Integer.toString(i + 1)) != null) {
                                if (ansMap.get(Integer.toString(i + 1)).equals(split[i])) {
                                    blankRight = true;
                                }
                            }
                        }
                        if (!blankRight) {
                            isRight = false;
                        }
                    }

                    // Rebuilds the learner's answer in blank order, using a space for each blank
                    // never filled, so positions line up with the right answer on review; the
                    // example gives "b, ," before trimming.
                    StringBuffer strBuf = new StringBuffer();

                    for (int i = 1; i <= balnkSize; i++) {
                        if (ansMap.get(Integer.toString(i)) != null) {
                            strBuf.append(ansMap.get(Integer.toString(i)) + ",");
                        } else {
                            strBuf.append(" ,");
                        }
                    }

                    // Drops the trailing comma, giving "b, " in the example; this string is stored
                    // both as the answer and as the learner's answer.
                    String answer = strBuf.toString().substring(0, strBuf.toString().length() - 1);
                    checkedBean.setAnswer(answer);
                    checkedBean.setMindAns(answer);
                    // The result is stored as Y or N, which initMData reads back in review mode.
                    if (isRight) {
                        checkedBean.setIsRight("Y");
                    } else {
                        checkedBean.setIsRight("N");
                    }

                    if (isRight) {
                        correctAns.setText("你答对了，正确答案：" + checkedBean.getRightAns());
                        correctAns.setTextColor(Color.parseColor("#4caf50"));
                    } else {
                        correctAns.setText("你答错了，你填写的答案是：" + checkedBean.getMindAns() + "，正确答案：" + checkedBean.getRightAns());
                        correctAns.setTextColor(Color.parseColor("#f4511e"));
                    }
                }


                checkBtn.setText("下一题");
            } else if (checkBtn.getText().equals("下一题")) {
                // A second press asks whoever listens on the PracticeTopic tag to move on; this
                // fragment does no navigation itself.
                EventBus.getDefault().post(new StudyPracticeTopicEvent(), "PracticeTopic");
            }

        } else if (view.getId() == R.id.sureAns) {
            // Empty input keeps the panel open and shows a prompt; otherwise the text is saved
            // under the current blank, the panel is hidden and the field is cleared for the next
            // blank.
            if (!TextUtils.isEmpty(questionEdit.getText().toString())) {
                ansMap.put(mIndex, questionEdit.getText().toString());
                inputLayout.setVisibility(View.GONE);
                questionEdit.setText("");
            } else {
                disPlayGeneralMsg("请先输入答案");
            }
        }
    }

    private void initMView() {
        // Sets fixed labels and hides the input panel; the check button label set here is what
        // onViewClicked branches on.
        questionType.setText("填空题");
        checkBtn.setText("核对答案");

        // Ties the shared result bean to this question's id.
        checkedBean.setTopicId(subjectBean.getInfoBean().getQASTORE_ID());

        sureAns.setText("确定");
        inputLayout.setVisibility(View.GONE);
    }

    private void initMData() {
        if (subjectBean != null) {
            // Only a non-empty answer template replaces the right answer already held in
            // checkedBean.
            if (!TextUtils.isEmpty(subjectBean.getInfoBean().getQASTORE_ANS_TEMP())) {
                checkedBean.setRightAns(subjectBean.getInfoBean().getQASTORE_ANS_TEMP());
            }

            // Review mode reuses the inflate-once logic of the check branch to show the analysis
            // and the stored result immediately.
            if (isShowAns) {
                checkBtn.setText("下一题");

                //初始化答案
                if (ansViewStub == null) {
                    ansViewStub = (ViewStub) mView.findViewById(R.id.stub_ansLayout);
                    ansViewStub.inflate();
                    correctAns = mView.findViewById(R.id.correctAns);
                    analyAns = mView.findViewById(R.id.analyAns);
                } else {
                    ansViewStub.setVisibility(View.VISIBLE);
                }

                //显示解析
                if (!TextUtils.isEmpty(subjectBean.getInfoBean().getANS_ANALYZE())) {
                    RichText.fromHtml(subjectBean.getInfoBean().getANS_ANALYZE()).into(analyAns);
                }

                // Rebuilds per-blank states from the stored answer: a blank is Right only if its
                // text is non-empty and equals one of the & alternatives at the same position,
                // otherwise Wrong. Stored "b, " against "a&b,c" gives blank 1 Right and blank 2
                // Wrong with text " ". Blanks past the end of the right answer get no type.
                if (!TextUtils.isEmpty(checkedBean.getMindAns()) && !TextUtils.isEmpty(subjectBean.getInfoBean().getQASTORE_ANS_TEMP())) {
                    String[] map = checkedBean.getMindAns().split(",");

                    String[] rightAns = subjectBean.getInfoBean().getQASTORE_ANS_TEMP().split(",");


                    for (int i = 0; i < map.length; i++) {
                        BtnStatusBean btnStatusBean = new BtnStatusBean();
                        if (!TextUtils.isEmpty(map[i])) {
                            btnStatusBean.setText(map[i]);
                        } else {
                            // Empty entries show a single space so the text is never empty.
                            btnStatusBean.setText(" ");
                        }

                        btnStatusBean.setIndex(Integer.toString(i + 1));
                        if (i < rightAns.length) {
                            if (!TextUtils.isEmpty(map[i]) && Arrays.asList(rightAns[i].split("&")).contains(map[i])) {
                                btnStatusBean.setBtnType(BtnType.Right);
                            } else {
                                btnStatusBean.setBtnType(BtnType.Wrong);
                            }
                        }


                        btnStatusBeanMap.put(Integer.toString(i + 1), btnStatusBean);
                    }

                }


                // Shows the stored verdict; any value other than Y counts as wrong.
                if (checkedBean.getIsRight().equals("Y")) {
                    correctAns.setText("你答对了，正确答案：" + checkedBean.getRightAns());
                    correctAns.setTextColor(Color.parseColor("#4caf50"));
                } else {
                    correctAns.setText("你答错了，你填写的答案是：" + checkedBean.getMindAns() + "，正确答案：" + checkedBean.getRightAns());
                    correctAns.setTextColor(Color.parseColor("#f4511e"));
                }

            }
            // The page loads only when there is content; the interface name input matches the
            // JavaScript that parseContentHtml writes into each blank.
            if (!TextUtils.isEmpty(subjectBean.getInfoBean().getQASTORE_CONTENT())) {
                initWebView(webView, subjectBean.getInfoBean().getQASTORE_CONTENT());

                webView.addJavascriptInterface(new InputInterface(), "input");
            }
        }
    }

    @Override
    protected void inputOnClick(String index) {
        // Remembered for sureAns. The runnable reads mIndex when it runs, so a newer index set
        // before then decides which saved answer is prefilled.
        mIndex = index;
        // View changes are posted through the shared weak handler instead of being made on the
        // caller's thread.
        WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
            @Override
            public void run() {
                inputLayout.setVisibility(View.VISIBLE);

                // Prefills an existing answer; with none, the field keeps its current text, which
                // sureAns clears after each save.
                if (!TextUtils.isEmpty(ansMap.get(mIndex))) {
                    questionEdit.setText(ansMap.get(mIndex));
                }

            }
        });
    }


    @Override
    protected BtnStatusBean btnTypeProcess(String index) {
        // Returning null makes parseContentHtml render every blank as a plain text input.
        return null;
    }

    /**
     * Overwrites any earlier text for the blank, so the latest value wins; an empty value is
     * stored too.
     */
    private void checkChange(String index, String text) {
        ansMap.put(index, text);
    }

    @Override
    protected String parseContentHtml(String content) {
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        String htmlContent = content;
        // Each #...# marker is a blank, and the text between the hashes becomes its index. The
        // loop matches from the start each time and replaces every occurrence of the first marker
        // found, ending when none remain, so "A #1# B #2#" takes two passes.
        String regex = "#(.*?)#";
        Pattern p = Pattern.compile(regex);

        while (true) {
            Matcher m = p.matcher(htmlContent);
            if (!m.find()) {
                break;
            }
            String group = m.group();
            String index = group.replace("#", "").replace("#", "");
            // Default blank: a text input whose every change calls checkChange on the input
            // interface with this index and the current value.
            String rep = "<input type=\"text\" placeholder=\"请输入答案\" oninput=\"javascript:input.checkChange('" + index + "',this.value);\" /></input>";
            BtnStatusBean btnStatusBean = btnTypeProcess(index);

            // With a state, the blank becomes a coloured link calling jsInterface.call or, for
            // Current, an input prefilled with the saved text; blank or whitespace text falls back
            // to the index.
            if (btnStatusBean != null) {
                String text = btnStatusBean.getText();
                if (TextUtils.isEmpty(text) || TextUtils.isEmpty(text.trim())) {
                    text = index;
                }
                if (btnStatusBean.getBtnType() == BtnType.Selected) {
                    rep = "<a href=\"javascript:jsInterface.call('" + index + "');\" class=\"btn_blue\">" + text + "</a>";
                } else if (btnStatusBean.getBtnType() == BtnType.Right) {
                    rep = "<a href=\"javascript:jsInterface.call('" + index + "');\" class=\"btn_green\">" + text + "</a>";
                } else if (btnStatusBean.getBtnType() == BtnType.Wrong) {
                    rep = "<a href=\"javascript:jsInterface.call('" + index + "');\" class=\"btn_orange\">" + text + "</a>";
                } else if (btnStatusBean.getBtnType() == BtnType.Current) {
                    rep = "<input type=\"text\" placeHolder=\"请输入答案\" onInput=\"checkChange(" + text + ",this.value)\" value=\"" + text + "\" /></input>";
                }
            }

            htmlContent = htmlContent.replace(group, rep);
        }
        return htmlContent;
    }

    protected class InputInterface {

        @JavascriptInterface
        public void checkChange(final String index, final String text) {
            // Forwards page input into ansMap through the outer fragment.
            StudyPracticeFillFragment.this.checkChange(index, text);
        }
    }
}
