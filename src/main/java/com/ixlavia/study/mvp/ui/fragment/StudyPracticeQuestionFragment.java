/*
 * Shows an open question answered in free text. initData reads the subject, the shared checkedBean
 * and a review flag from the arguments; initMView then marks the answer right in advance and
 * copies every edit into checkedBean, and initMData renders the question and, in review mode,
 * hides the input and shows the analysis. The check button's label holds the state: the first
 * press reveals the analysis and the next posts an event on the "PracticeTopic" tag.
 */
package com.ixlavia.study.mvp.ui.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixlavia.commonsdk.core.BaseFragment;
import com.ixlavia.study.R;
import com.ixlavia.study.R2;
import com.ixlavia.study.mvp.model.bean.StudySubjectBean;
import com.ixlavia.study.mvp.model.bean.StudyVideoTopicCheckedBean;
import com.ixlavia.study.mvp.ui.event.StudyPracticeTopicEvent;
import com.jess.arms.di.component.AppComponent;
import com.zzhoujay.richtext.RichText;

import org.simple.eventbus.EventBus;

public class StudyPracticeQuestionFragment extends BaseFragment {
    @BindView(R2.id.questionType)
    TextView questionType;
    @BindView(R2.id.questionContent)
    TextView questionContent;
    @BindView(R2.id.questionEdit)
    EditText questionEdit;
    @BindView(R2.id.checkBtn)
    Button checkBtn;

    /**
     * Root view kept so a re-created view hierarchy reuses the same inflated layout.
     */
    private View mView;

    private boolean isShowAns;
    private TextView correctAns,analyAns;
    private ViewStub ansViewStub;

    private StudySubjectBean subjectBean;
    private StudyVideoTopicCheckedBean checkedBean;

    @Override
    protected void loadData() {

    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mView != null) {
            ViewGroup parent = (ViewGroup) mView.getParent();
            // A view can have only one parent, so it is detached before being returned again.
            if (parent != null) {
                parent.removeView(mView);
            }
            return mView;
        }
        mView = inflater.inflate(R.layout.study_fragment_question, container, false);
        return mView;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (getArguments() != null) {
            subjectBean = getArguments().getParcelable("StudySubjectBean");
            checkedBean = getArguments().getParcelable("CheckedBean");
            isShowAns = getArguments().getBoolean("isShowAns", false);
        }

        // initMView runs first; both steps use subjectBean and checkedBean read from the arguments
        // above.
        initMView();
        initMData();
    }

    @Override
    public void setData(Object data) {

    }

    private void initMView() {
        questionType.setText("问答题");
        checkBtn.setText("核对答案");

        checkedBean.setTopicId(subjectBean.getInfoBean().getQASTORE_ID());
        // Free-text answers are not graded, so the verdict is set to "Y" before anything is typed.
        checkedBean.setIsRight("Y");
        questionEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit overwrites both the answer and the mind answer with the full current
                // text, so checkedBean always holds the latest input without a separate save step.
                checkedBean.setAnswer(questionEdit.getText().toString());
                checkedBean.setMindAns(questionEdit.getText().toString());
            }
        });
    }

    private void initMData() {
        if (subjectBean != null) {
            if (!TextUtils.isEmpty(subjectBean.getInfoBean().getQASTORE_CONTENT())) {
                RichText.fromHtml(subjectBean.getInfoBean().getQASTORE_CONTENT()).into(questionContent);
            }

            // The right answer is copied into checkedBean only when QASTORE_ANS_TEMP has text.
            if (!TextUtils.isEmpty(subjectBean.getInfoBean().getQASTORE_ANS_TEMP())){
                checkedBean.setRightAns(subjectBean.getInfoBean().getQASTORE_ANS_TEMP());
            }
            if (isShowAns) {
                checkBtn.setText("下一题");
                // In review mode the answer cannot be edited, so the input box is removed from the
                // layout.
                questionEdit.setVisibility(View.GONE);

                // A ViewStub can be inflated only once, so the stub is kept and later calls only
                // make it visible.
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
            }
        }
    }

    @OnClick(R2.id.checkBtn)
    public void onViewClicked() {
        // The label switches from "核对答案" to "下一题"; checking only reveals the analysis, and no
        // correctness message is set here.
        if (checkBtn.getText().equals("核对答案")) {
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
            checkBtn.setText("下一题");
        } else if (checkBtn.getText().equals("下一题")) {
            // Listeners on the "PracticeTopic" tag decide what comes next.
            EventBus.getDefault().post(new StudyPracticeTopicEvent(), "PracticeTopic");
        }
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }
}
