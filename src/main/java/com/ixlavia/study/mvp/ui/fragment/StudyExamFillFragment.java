/*
 * Shows a fill-in-the-blank question in a WebView, where each #n# marker in the question HTML
 * becomes a text input or, in answer view, a coloured result button for blank n. Typed answers
 * reach ansMap in two ways: through the page's onInput handler, which calls the JavaScript bridge
 * named input, or through the native input row opened by inputOnClick and confirmed with the sure
 * button. Both maps key blanks by their 1-based number as a string. Outside answer view, pressing
 * previous or next first has setCheckedBean grade ansMap into checkedBean, then posts the
 * navigation event.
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
import com.ixlavia.study.mvp.ui.event.StudyExamNextTopicEvent;
import com.ixlavia.study.mvp.ui.event.StudyExamPrevioursTopicEvent;
import com.jess.arms.di.component.AppComponent;
import com.zzhoujay.richtext.RichText;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.simple.eventbus.EventBus;

public class StudyExamFillFragment extends StudyAbstractHtmlFragment{


    @BindView(R2.id.questionType)
    TextView questionType;
    @BindView(R2.id.questionContent)
    CustomWebView webView;
    @BindView(R2.id.questionEdit)
    EditText questionEdit;
    @BindView(R2.id.sureAns)
    Button sureAns;
    @BindView(R2.id.inputLayout)
    LinearLayout inputLayout;
    @BindView(R2.id.previousBtn)
    Button previousBtn;
    @BindView(R2.id.nextBtn)
    Button nextBtn;
    /**
     * Question data and answer record read from the arguments; checkedBean is written by
     * initMView, initMData and setCheckedBean.
     */
    private StudySubjectBean subjectBean;
    private StudyVideoTopicCheckedBean checkedBean;
    /**
     * Number of the blank being edited in the native input row; set by inputOnClick and used as
     * the ansMap key when the sure button is pressed.
     */
    private String mIndex;
    private View mView;
    /**
     * Topic position sent with the previous and next events.
     */
    private int index;
    /**
     * When true, the fragment is in answer view: result buttons are built and navigation skips
     * grading.
     */
    private boolean isShowAns;

    /**
     * Answer text per blank, keyed "1", "2" and so on; read by setCheckedBean.
     */
    private Map<String, String> ansMap = new HashMap<>();
    /**
     * Result button status per blank, filled in answer view and read back through btnTypeProcess.
     */
    private Map<String, BtnStatusBean> btnStatusBeanMap = new HashMap<>();
    private ViewStub ansViewStub;
    private TextView correctAns;  //正确答案
    private TextView analyAns;  //解答分析



    @Override
    protected void loadData() {

    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept and reused when the view is recreated, so it is first detached
        // from its old parent, because a view can have only one parent.
        if (mView != null) {
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
        } else {
            mView = inflater.inflate(R.layout.study_fragment_exam_fill, container, false);
        }
        return mView;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (getArguments() != null) {
            subjectBean = getArguments().getParcelable("StudySubjectBean");
            checkedBean = getArguments().getParcelable("CheckedBean");
            index = getArguments().getInt("index", 0);
            isShowAns = getArguments().getBoolean("isShowAns", false);
        }

        // initMView dereferences subjectBean and checkedBean without checks, so both arguments
        // must be present. It runs before initMData so the topic id and point are set first.
        initMView();
        initMData();
    }

    private void initMView() {
        questionType.setText("填空题");

        // Copies the question id and full point value into the answer record; setCheckedBean later
        // overwrites the point with the score earned.
        checkedBean.setTopicId(subjectBean.getInfoBean().getQASTORE_ID());
        checkedBean.setSubjectPoint(subjectBean.getInfoBean().getSUBJECT_POINT());

        sureAns.setText("确定");
        // The native input row stays hidden until a blank is tapped.
        inputLayout.setVisibility(View.GONE);
    }

    private void initMData() {
        if (subjectBean != null) {
            // The right answers are copied into checkedBean only when present; setCheckedBean does
            // nothing while the record has no right answer.
            if(!TextUtils.isEmpty(subjectBean.getInfoBean().getQASTORE_ANS_TEMP()))
                checkedBean.setRightAns(subjectBean.getInfoBean().getQASTORE_ANS_TEMP());

            //解答
            if (isShowAns) {
                // A ViewStub can be inflated only once, so the first pass inflates it and looks up
                // the answer views, and later passes only make it visible.
                if (ansViewStub == null) {
                    ansViewStub = mView.findViewById(R.id.stub_ansLayout);
                    ansViewStub.inflate();
                    correctAns = mView.findViewById(R.id.correctAns);
                    analyAns = mView.findViewById(R.id.analyAns);
                } else {
                    ansViewStub.setVisibility(View.VISIBLE);
                }
                if (!TextUtils.isEmpty(subjectBean.getInfoBean().getANS_ANALYZE()))
                    RichText.fromHtml(subjectBean.getInfoBean().getANS_ANALYZE()).into(analyAns);

                // One status per comma-separated user answer. An empty answer is shown as a space.
                // A blank is Right only if its answer is non-empty and equals the right answer, or
                // one of its "&" alternatives, in the same position. Example: mind "a,,c" with right "a,b,d" gives 1=Right,
                // 2=Wrong, 3=Wrong. String.split drops trailing empty entries, so "a,b," yields
                // two blanks. Positions past the right-answer count get no type.
                if (!TextUtils.isEmpty(checkedBean.getMindAns()) && !TextUtils.isEmpty(subjectBean.getInfoBean().getQASTORE_ANS_TEMP())) {
                    String[] mindAnsArray = checkedBean.getMindAns().split(",");
                    String[] rightAnsArray = subjectBean.getInfoBean().getQASTORE_ANS_TEMP().split(",");
                    for (int i = 0; i < mindAnsArray.length; i++) {
                        BtnStatusBean btnStatusBean = new BtnStatusBean();
                        if (!TextUtils.isEmpty(mindAnsArray[i])) {
                            btnStatusBean.setText(mindAnsArray[i]);
                        }else{
                            btnStatusBean.setText(" ");
                        }
                        btnStatusBean.setIndex(Integer.toString(i + 1));
                        if (i < rightAnsArray.length) {
                            if (!TextUtils.isEmpty(mindAnsArray[i]) && (mindAnsArray[i].equals(rightAnsArray[i]) || Arrays.asList(rightAnsArray[i].split("&")).contains(mindAnsArray[i]))) {
                                btnStatusBean.setBtnType(BtnType.Right);
                            } else {
                                btnStatusBean.setBtnType(BtnType.Wrong);
                            }
                        }
                        btnStatusBeanMap.put(Integer.toString(i + 1), btnStatusBean);
                    }
                }
                // getIsRight is dereferenced directly, so in answer view the record must already
                // hold Y or N, the values setCheckedBean writes.
                if(checkedBean.getIsRight().equals("Y")){
                    correctAns.setText("你答对了，正确答案：" + checkedBean.getRightAns());
                    correctAns.setTextColor(Color.parseColor("#4caf50"));
                }else{
                    correctAns.setText("你答错了，你填写的答案是：" + checkedBean.getMindAns()+ "，正确答案：" +checkedBean.getRightAns());
                    correctAns.setTextColor(Color.parseColor("#f4511e"));
                }
            }
            // The status map is filled above, before the content is handed to initWebView. The
            // bridge is registered as window.input, the name called by the script from
            // getContentJs.
            if (!TextUtils.isEmpty(subjectBean.getInfoBean().getQASTORE_CONTENT())) {
                initWebView(webView, subjectBean.getInfoBean().getQASTORE_CONTENT());
                webView.addJavascriptInterface(new InputInterface(), "input");
            }

        }
    }

    /**
     * Bridge object exposed to the page; its checkChange receives an input's blank number and
     * current text and stores them in ansMap.
     */
    protected class InputInterface{
        @JavascriptInterface
        public void checkChange(String index, String value){
            StudyExamFillFragment.this.checkChange(index, value);
        }
    }

    @Override
    protected void inputOnClick(String index) {
        // The tapped blank is remembered before posting, because the sure button saves under
        // mIndex; the view changes are posted through the shared weak handler rather than done
        // directly in the caller.
        mIndex = index;
        WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
            @Override
            public void run() {
                inputLayout.setVisibility(View.VISIBLE);
                // A saved answer for this blank fills the edit box; otherwise the box keeps its
                // current text.
                if (!TextUtils.isEmpty(ansMap.get(mIndex)))
                    questionEdit.setText(ansMap.get(mIndex));
            }
        });
    }


    @Override
    protected BtnStatusBean btnTypeProcess(String index) {
        // Returns null for blanks without a status, so parseContentHtml keeps the plain text input
        // for that marker.
        if(btnStatusBeanMap.containsKey(index)){
            return btnStatusBeanMap.get(index);
        }
        return null;
    }

    //将#序号#替换为输入框或答题结果按钮
    @Override
    protected String parseContentHtml(String htmlContent) {
        if (TextUtils.isEmpty(htmlContent)) return "";
        String parseContent = htmlContent;


        // Non-greedy, so "#1# and #2#" yields "#1#" first rather than the whole span.
        Pattern pattern = Pattern.compile("#(.*?)#");
        // Each pass searches the updated content from the start and replaces every copy of the
        // marker it found, until no #...# is left.
        while (true) {

            Matcher mMatcher = pattern.matcher(parseContent);

            if(!mMatcher.find()){
                return parseContent;
            }
            String keyWord = mMatcher.group();
            // The text between the hashes becomes the blank key; for example, #2# gives "2", which
            // matches the keys of both maps.
            String index = keyWord.replace("#","").replace("#","");
            String rep = "<input type=\"text\" placeHolder=\"请输入答案\" onInput=\"checkChange("+index+",this.value)\" /></input>";

            BtnStatusBean btnStatusBean = btnTypeProcess(index);
            if (btnStatusBean != null) {
                String text = btnStatusBean.getText();
                // An empty or whitespace-only answer, such as the single space stored for an empty
                // answer, is shown as the blank number instead.
                if (TextUtils.isEmpty(text) || TextUtils.isEmpty(text.trim())) {
                    text = index;
                }
                // Answer text is HTML-escaped before it is placed into the markup.
                text = TextUtils.htmlEncode(text);
                // Selected, Right and Wrong become links styled blue, green and orange that call
                // jsInterface.call with the blank number. Current keeps an input filled with the
                // text. Any other or missing type keeps the default input.
                if (btnStatusBean.getBtnType() == BtnType.Selected) {
                    rep = "<a href=\"javascript:jsInterface.call('" + index + "');\" class=\"btn_blue\">" + text + "</a>";
                } else if (btnStatusBean.getBtnType() == BtnType.Right) {
                    rep = "<a href=\"javascript:jsInterface.call('" + index + "');\" class=\"btn_green\">" + text + "</a>";
                } else if (btnStatusBean.getBtnType() == BtnType.Wrong) {
                    rep = "<a href=\"javascript:jsInterface.call('" + index + "');\" class=\"btn_orange\">" + text + "</a>";
                } else if (btnStatusBean.getBtnType() == BtnType.Current) {
                    rep = "<input type=\"text\" placeHolder=\"请输入答案\" onInput=\"checkChange("+text+",this.value)\" value=\""+text+"\" /></input>";
                }
            }
            parseContent = parseContent.replace(keyWord, rep);
        }

    }

    @Override
    protected String getContentJs(){
        // Defines the page-side checkChange that each input's onInput calls and forwards it to the
        // bridge registered as input, so every keystroke updates ansMap.
        return "<script>" +
                "function checkChange(index,value){" +
                "window.input.checkChange(index,value);" +
                "}" +
                "</script>";
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The WebView is destroyed together with the fragment; the null check covers a field that
        // was never bound.
        if (webView != null) {
            webView.destroy();
        }
    }

    @OnClick({R2.id.previousBtn, R2.id.nextBtn, R2.id.sureAns})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.previousBtn) {
            // Outside answer view, answers are graded into checkedBean before the event is posted,
            // so the receiver sees the current result.
            if (!isShowAns) setCheckedBean();
            EventBus.getDefault().post(new StudyExamPrevioursTopicEvent(index), "PrevioursTopic");
        } else if (i == R.id.nextBtn) {
            if (!isShowAns) setCheckedBean();
            EventBus.getDefault().post(new StudyExamNextTopicEvent(index), "NextTopic");
        } else if (i == R.id.sureAns) {
            // An empty entry is rejected with a message and the row stays open. Otherwise the text
            // is saved under the blank last tapped, and the row is hidden and cleared.
            if (!TextUtils.isEmpty(questionEdit.getText().toString())) {
                ansMap.put(mIndex, questionEdit.getText().toString());
                inputLayout.setVisibility(View.GONE);
                questionEdit.setText("");
            } else {
                disPlayGeneralMsg("请先输入答案");
            }
        }
    }

    private void checkChange(String index, String value){
        ansMap.put(index, value);
    }

    /**
     * Grades ansMap against the comma-separated right answers and writes the answer text, score
     * and Y or N into checkedBean. Blanks are numbered by their position in the right answer, and
     * a blank whose right answer holds & alternatives matches any one of them.
     */
    public void setCheckedBean() {
        if(!TextUtils.isEmpty(checkedBean.getRightAns())) {
            //总小题数
            String[] split = checkedBean.getRightAns().split(",");
            int subCount = split.length;
            float countScore = 0;
            try {
                // Each blank is worth the question point divided by the blank count; if the point
                // cannot be parsed, each blank is worth 0.
                countScore = Float.parseFloat(subjectBean.getInfoBean().getSUBJECT_POINT()) / subCount;
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Rounds the per-blank value to one decimal with a dot separator whatever the device
            // locale, so parseDouble can read it back. Example: point 10 with 3 blanks gives
            // 3.333..., formatted as "3.3", so two correct blanks score 6.6.
            DecimalFormat df = new DecimalFormat("0.0", new DecimalFormatSymbols(Locale.US));//设置保留位数
            Double score = Double.parseDouble(df.format(countScore));
            //总得分
            double userScore = 0;
            // Becomes true when at least one blank matches, not only when all of them do.
            boolean isRight = false;
            for (int i = 0; i < split.length; i++) {
                if (split[i].contains("&")) {
                    String[] splits = split[i].split("&");
                    for (int j = 0; j < splits.length; j++) {
                        if (ansMap.get(Integer.toString(i + 1)) != null && ansMap.get(Integer.toString(i + 1)).equals(splits[j])) {
                            isRight = true;
                            userScore = userScore + score;
                        }
                    }

                } else {
                    if (ansMap.get(Integer.toString(i + 1)) != null && ansMap.get(Integer.toString(i + 1)).equals(split[i])) {
                        isRight = true;
                        userScore = userScore + score;
                    }
                }
            }
            // Joins the answers of blanks 1 to subCount with commas, using a space for a blank
            // with no answer, then drops the final comma. Example: ansMap {1=a, 3=c} with three
            // blanks gives "a, ,c".
            StringBuffer builder = new StringBuffer();
            for (int i = 1; i < subCount + 1; i++) {
                if (ansMap.get(Integer.toString(i)) != null) {
                    builder.append(ansMap.get(Integer.toString(i)) + ",");
                } else {
                    builder.append(" ,");
                }
            }
            String answer = builder.toString();
            checkedBean.setAnswer(answer.substring(0, answer.length() - 1));
            checkedBean.setMindAns(answer.substring(0, answer.length() - 1));
            // The point field now holds the score earned rather than the question's full point.
            checkedBean.setSubjectPoint(userScore + "");
            if (isRight) {
                checkedBean.setIsRight("Y");
            } else {
                checkedBean.setIsRight("N");
            }
        }
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }
}
