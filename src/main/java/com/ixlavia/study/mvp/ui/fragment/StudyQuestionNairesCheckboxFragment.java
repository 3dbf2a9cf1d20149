/*
 * Shows one multiple-choice questionnaire question and records the choices. initData reads the
 * topic and the answer holder from the arguments, sets up the list, then fills the title and
 * options. Each option tap toggles that option and rewrites the answer holder with the topic id
 * and the comma-joined ids of every checked option. The inflated view is cached and reused when
 * the fragment's view is created again.
 */
package com.ixlavia.study.mvp.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixlavia.commonsdk.core.BaseFragment;
import com.ixlavia.study.R;
import com.ixlavia.study.R2;
import com.ixlavia.study.mvp.model.bean.StudyQuestionNairesCheckedBean;
import com.ixlavia.study.mvp.model.bean.StudyQuestionNairesOptBean;
import com.ixlavia.study.mvp.model.bean.StudyQuestionNairesTopicOptBean;
import com.ixlavia.study.mvp.ui.adapter.StudyQuestionNairesCheckboxAdapter;
import com.ixlavia.study.widget.StudyDividerLine;
import com.jess.arms.di.component.AppComponent;
import com.zzhoujay.richtext.RichText;

/**
 * Multi-choice question page. The chosen options' VOTE_RESULT_IDs, joined by commas in option
 * order, are stored in the CheckedBean from the arguments.
 */
public class StudyQuestionNairesCheckboxFragment extends BaseFragment {

    @BindView(R2.id.questionType)
    TextView questionType;
    @BindView(R2.id.questionContent)
    TextView questionContent;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Inflated once and returned again on later initView calls.
     */
    private View mView;
    private StudyQuestionNairesTopicOptBean topicOptBean;
    private StudyQuestionNairesCheckedBean checkedBean;

    private StudyQuestionNairesCheckboxAdapter checkboxAdapter;

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    public View initView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        if (mView != null) {
            // A view can have only one parent, so the cached view is detached from its old
            // container before it is handed back.
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
            return mView;
        }
        // The radio-question layout is reused here, since it holds the same type label, title and
        // list.
        mView = layoutInflater.inflate(R.layout.study_fragment_questionnaires_radio, viewGroup, false);
        return mView;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Without arguments both fields stay null.
        if (getArguments() != null) {
            topicOptBean = getArguments().getParcelable("TopicBean");
            checkedBean = getArguments().getParcelable("CheckedBean");
        }
        // The list and its adapter must exist before initMData puts options into the adapter.
        initMView();
        initMData();
    }

    private void initMView() {
        StudyDividerLine divider = new StudyDividerLine(StudyDividerLine.VERTICAL);
        divider.setSize(1);
        divider.setColor(0xFFdddddd);
        // Nested scrolling is off so the list scrolls together with its enclosing scroll
        // container.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addItemDecoration(divider);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        checkboxAdapter = new StudyQuestionNairesCheckboxAdapter();
        recyclerView.setAdapter(checkboxAdapter);
        checkboxAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The answer is rebuilt from every option after each toggle, so it follows list
                // order, not tap order: with options whose ids are 11, 12 and 13, checking 13 and
                // then 11 stores "11,13", and unchecking all stores an empty string.
                checkboxAdapter.notifyCheckState(position);
                StringBuilder answer = new StringBuilder();
                for (StudyQuestionNairesOptBean opt : checkboxAdapter.getData()) {
                    if (opt.getMap().isChecked()) {
                        if (answer.length() > 0) answer.append(",");
                        answer.append(opt.getMap().getVOTE_RESULT_ID());
                    }
                }
                // topicOptBean and checkedBean must both be set here, since a tap is only possible
                // once options have been loaded from topicOptBean.
                checkedBean.setTopicId(topicOptBean.getTopic().getMap().getVOTE_SUBJECT_ID());
                checkedBean.setAnswer(answer.toString());
            }
        });
    }

    private void initMData() {
        if (topicOptBean != null) {
            questionType.setText("多选题");
            //问题
            if (topicOptBean.getTopic() != null && topicOptBean.getTopic().getMap() != null && !TextUtils.isEmpty(topicOptBean.getTopic().getMap().getSUBJECT_TITLE())) {
                // The title is HTML and is rendered into the text view through RichText.
                RichText.fromHtml(topicOptBean.getTopic().getMap().getSUBJECT_TITLE()).into(questionContent);
            }
            //选项
            if (topicOptBean.getOptList() != null && topicOptBean.getOptList().size() != 0) {
                checkboxAdapter.setNewData(topicOptBean.getOptList());
            }
        }
    }

    /**
     * Both hooks are left empty; all data comes from the arguments in initData.
     */
    @Override
    protected void loadData() {

    }

    @Override
    public void setData(Object data) {

    }
}
