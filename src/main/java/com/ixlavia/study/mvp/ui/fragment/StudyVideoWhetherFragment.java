/*
 * Shows one true/false question and records the user's choice. The question's topic option bean
 * and an answer bean arrive in the arguments. initData reads both beans, sets up the option list,
 * then renders the HTML content and fills in the options. A tap toggles an option's check state in
 * the adapter and copies the answer id, correctness and letter label into the answer bean. Bus
 * events tagged StudyVideoTopic with type 1 mark correctness and type 2 reset the checks. No
 * component is built here, so no presenter is injected.
 */
package com.ixlavia.study.mvp.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixlavia.commonsdk.core.BaseFragment;
import com.ixlavia.study.R;
import com.ixlavia.study.R2;
import com.ixlavia.study.app.StudyConstants;
import com.ixlavia.study.mvp.model.bean.StudyVideoTopicCheckedBean;
import com.ixlavia.study.mvp.model.bean.StudyVideoTopicOptionBean;
import com.ixlavia.study.mvp.ui.adapter.StudyVideoTopicWhetherAdapter;
import com.ixlavia.study.mvp.ui.event.StudyVideoTopicEvent;
import com.ixlavia.study.widget.StudyDividerLine;
import com.jess.arms.di.component.AppComponent;
import com.zzhoujay.richtext.RichText;

import org.simple.eventbus.Subscriber;

public class StudyVideoWhetherFragment extends BaseFragment {

    private StudyVideoTopicOptionBean topicOptBean;

    @BindView(R2.id.questionType)
    TextView questionType;
    @BindView(R2.id.questionContent)
    TextView questionContent;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;

    private StudyVideoTopicWhetherAdapter mAdapter;
    private View mView;
    /**
     * Answer record changed in place on every tap; its right-answer letter is set once in
     * initMData.
     */
    private StudyVideoTopicCheckedBean checkedBean;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mView != null) {
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
            return mView;
        }
        mView = inflater.inflate(R.layout.study_fragment_studyvideo_whether, container, false);
        return mView;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        if (getArguments() != null) {
            topicOptBean = (StudyVideoTopicOptionBean) getArguments().getParcelable("TopicOption");
            checkedBean = (StudyVideoTopicCheckedBean) getArguments().getParcelable("Checked");
        }
        initMView();
        initMData();
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    private void initMView() {
        StudyDividerLine dividerLine = new StudyDividerLine(StudyDividerLine.VERTICAL);
        dividerLine.setSize(1);
        dividerLine.setColor(0xFFDDDDDD);
        // Turning off nested scrolling lets an enclosing scroll container drive the scrolling
        // instead of the list.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addItemDecoration(dividerLine);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new StudyVideoTopicWhetherAdapter();
        recyclerView.setAdapter(mAdapter);
        // The topic id is set before any tap, so even an unanswered record carries the question's
        // id.
        checkedBean.setTopicId(topicOptBean.getTopicBean().getQASTORE_ID());
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter toggles first, so the check state read next is the state after this
                // tap.
                mAdapter.notifyCheckState(position);
                if (mAdapter.getItem(position).getMap().isChecked()) {
                    checkedBean.setAnswer(mAdapter.getItem(position).getMap().getOPTION_ID());
                    // IS_ANSWER "Y" marks the correct option. For example, tapping position 1
                    // whose option has "Y" stores its OPTION_ID, sets isRight to "Y" and stores
                    // the label OPTS[1].
                    if (mAdapter.getItem(position).getMap().getIS_ANSWER().equals("Y")) {
                        checkedBean.setIsRight("Y");
                    } else {
                        checkedBean.setIsRight("N");
                    }
                    checkedBean.setMindAns(StudyConstants.OPTS[position]);
                } else {
                    // Unchecking clears the answer and its label and records the answer as wrong.
                    checkedBean.setAnswer(null);
                    checkedBean.setIsRight("N");
                    checkedBean.setMindAns(null);
                }
            }
        });
    }

    private void initMData() {
        if (topicOptBean != null) {
            // The question type label is fixed, whatever the bean contains.
            questionType.setText("是非题");
            // Content is rendered as HTML only when the topic bean exists and its content is
            // non-empty; otherwise the view keeps its layout text.
            if (topicOptBean.getTopicBean() != null && !TextUtils.isEmpty(topicOptBean.getTopicBean().getQASTORE_CONTENT())) {
                RichText.fromHtml(topicOptBean.getTopicBean().getQASTORE_CONTENT()).into(questionContent);
            }
            if (topicOptBean.getOptions() != null && topicOptBean.getOptions().size() != 0) {
                mAdapter.setNewData(topicOptBean.getOptions());
                // Every option is scanned. If more than one is marked "Y", the letter of the last
                // one is kept.
                for (int i = 0; i < topicOptBean.getOptions().size(); i++) {
                    if (topicOptBean.getOptions().get(i).getMap().getIS_ANSWER().equals("Y")) {
                        checkedBean.setRightAns(StudyConstants.OPTS[i]);
                    }
                }
            }
        }
    }

    @Subscriber(tag = "StudyVideoTopic")
    private void updateWithTag(StudyVideoTopicEvent event) {
        // Event types other than 1 and 2 are ignored.
        if (event.getEventType() == 1) {
            mAdapter.checkCorrect();
        } else if (event.getEventType() == 2) {
            mAdapter.resetChecked();
        }
    }

}
