/*
 * Shows one single-choice questionnaire item and records the chosen option in an answer bean
 * supplied through the arguments. initData reads the topic and answer beans. initMView builds the
 * option list and its two listeners, and initMData fills the label, renders the HTML title and
 * hands the options to the adapter. Item taps go to the adapter's notifyCheckState, and the
 * adapter's check callback writes back into the answer bean, so the bean reflects the latest check
 * change.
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
import com.ixlavia.study.mvp.model.bean.StudyQuestionNairesTopicOptBean;
import com.ixlavia.study.mvp.ui.adapter.StudyQuestionNairesRadioAdapter;
import com.ixlavia.study.widget.StudyDividerLine;
import com.jess.arms.di.component.AppComponent;
import com.zzhoujay.richtext.RichText;

public class StudyQuestionNairesRadioFragment extends BaseFragment {

    @BindView(R2.id.questionType)
    TextView questionType;
    @BindView(R2.id.questionContent)
    TextView questionContent;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;

    private View mView;
    private StudyQuestionNairesTopicOptBean topicOptBean;
    private StudyQuestionNairesCheckedBean checkedBean;

    /**
     * Holds the option rows; it is created in initMView and filled in initMData, so initMView must
     * run first or setNewData would hit a null adapter.
     */
    private StudyQuestionNairesRadioAdapter radioAdapter;

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    public View initView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        if (mView != null) {
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
            return mView;
        }
        mView = layoutInflater.inflate(R.layout.study_fragment_questionnaires_radio, viewGroup, false);
        return mView;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if(getArguments() != null)
        {
            topicOptBean = getArguments().getParcelable("TopicBean");
            checkedBean = getArguments().getParcelable("CheckedBean");
        }
        initMView();
        initMData();
    }

    private void initMView() {
        // A size-1 divider in color 0xFFdddddd is drawn between option rows.
        StudyDividerLine divider = new StudyDividerLine(StudyDividerLine.VERTICAL);
        divider.setSize(1);
        divider.setColor(0xFFdddddd);
        // Nested scrolling is turned off so the option list moves with the enclosing scrolling
        // container instead of scrolling on its own.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addItemDecoration(divider);
        // Options are laid out in a single vertical column.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        radioAdapter = new StudyQuestionNairesRadioAdapter();
        recyclerView.setAdapter(radioAdapter);
        radioAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap only asks the adapter to update its check state; the answer bean is
                // changed later, in the check callback registered below.
                radioAdapter.notifyCheckState(position);
            }
        });
        radioAdapter.setOnCheckedChangeListener(new StudyQuestionNairesRadioAdapter.OnCheckedChangeListener() {
            @Override
            public void checked(int position, boolean isChecked) {
                // Both branches restamp the topic id. Checking stores the tapped option's result
                // id, and unchecking stores an empty string, so no stale option is kept; for
                // example, checking position 2 stores item 2's VOTE_RESULT_ID, and unchecking it
                // again stores "".
                if(isChecked)
                {
                    checkedBean.setTopicId(topicOptBean.getTopic().getMap().getVOTE_SUBJECT_ID());
                    checkedBean.setAnswer(radioAdapter.getItem(position).getMap().getVOTE_RESULT_ID());
                }else{
                    checkedBean.setTopicId(topicOptBean.getTopic().getMap().getVOTE_SUBJECT_ID());
                    checkedBean.setAnswer("");
                }
            }
        });
    }

    private void initMData() {
        if(topicOptBean != null)
        {
            // Fixed label meaning "single-choice question", set only when a topic bean exists.
            questionType.setText("单选题");
            //问题
            if(topicOptBean.getTopic() != null && topicOptBean.getTopic().getMap() != null && !TextUtils.isEmpty(topicOptBean.getTopic().getMap().getSUBJECT_TITLE()))
            {
                // The title is rendered as HTML through RichText, as in the fill-in-the-blank
                // fragment.
                RichText.fromHtml(topicOptBean.getTopic().getMap().getSUBJECT_TITLE()).into(questionContent);
            }
            //选项
            if(topicOptBean.getOptList() != null && topicOptBean.getOptList().size() != 0)
            {
                radioAdapter.setNewData(topicOptBean.getOptList());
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
