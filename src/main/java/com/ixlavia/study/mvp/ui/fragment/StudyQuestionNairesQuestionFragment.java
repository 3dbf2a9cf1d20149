/*
 * Shows one fill-in-the-blank questionnaire item and records what the user types into an answer
 * bean supplied through the fragment arguments. initData reads a topic bean and that answer bean.
 * initMView then stamps the topic id into the answer bean and attaches a text watcher. initMData
 * fills the type label and renders the HTML title. Each edit overwrites the bean's answer with the
 * full current text, so whoever passed the bean in can read the latest input later.
 */
package com.ixlavia.study.mvp.ui.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.ixlavia.commonsdk.core.BaseFragment;
import com.ixlavia.study.R;
import com.ixlavia.study.R2;
import com.ixlavia.study.mvp.model.bean.StudyQuestionNairesCheckedBean;
import com.ixlavia.study.mvp.model.bean.StudyQuestionNairesTopicOptBean;
import com.jess.arms.di.component.AppComponent;
import com.zzhoujay.richtext.RichText;

public class StudyQuestionNairesQuestionFragment extends BaseFragment {

    @BindView(R2.id.questionType)
    TextView questionType;
    @BindView(R2.id.questionContent)
    TextView questionContent;
    @BindView(R2.id.questionEdit)
    EditText questionEdit;

    /**
     * Cached root view, kept so that recreating the view returns the same inflated layout, with
     * its listeners and typed text still attached.
     */
    private View mView;
    private StudyQuestionNairesTopicOptBean topicOptBean;
    private StudyQuestionNairesCheckedBean checkedBean;

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    public View initView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // A view can have only one parent, so the cached view is detached from its old container
        // first; adding it to the new container would otherwise throw IllegalStateException.
        if (mView != null) {
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
            return mView;
        }
        // attachToRoot is false because the caller attaches the returned view itself.
        mView = layoutInflater.inflate(R.layout.study_fragment_questionnaires_question, viewGroup, false);
        return mView;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Without arguments both beans stay null, and initMData leaves the type label and title as
        // the layout defines them.
        if(getArguments() != null)
        {
            topicOptBean = getArguments().getParcelable("TopicBean");
            checkedBean = getArguments().getParcelable("CheckedBean");
        }
        initMView();
        initMData();
    }

    private void initMView() {
        if (checkedBean != null && topicOptBean != null && topicOptBean.getTopic() != null
                && topicOptBean.getTopic().getMap() != null) {
            // The topic id is written once at setup, so the answer bean is tied to this question
            // even if the user never types anything.
            checkedBean.setTopicId(topicOptBean.getTopic().getMap().getVOTE_SUBJECT_ID());
        }
        questionEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the whole EditText rather than the changed range, so the stored answer is
                // always the complete current input; clearing the field stores an empty string.
                checkedBean.setAnswer(questionEdit.getText().toString());
            }
        });
    }

    private void initMData() {
        if(topicOptBean != null)
        {
            // Fixed label meaning "fill-in-the-blank question", set only when a topic bean was
            // passed in.
            questionType.setText("填空题");
            //问题
            if(topicOptBean.getTopic() != null && topicOptBean.getTopic().getMap() != null && !TextUtils.isEmpty(topicOptBean.getTopic().getMap().getSUBJECT_TITLE()))
            {
                // The title is treated as HTML and rendered by RichText; a missing or empty title
                // leaves questionContent unchanged.
                RichText.fromHtml(topicOptBean.getTopic().getMap().getSUBJECT_TITLE()).into(questionContent);
            }

        }
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void setData(Object data) {

    }
}
