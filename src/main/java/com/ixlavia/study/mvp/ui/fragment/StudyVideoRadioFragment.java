/*
 * Shows one single-choice video question and writes the learner's pick into a result bean passed
 * in the arguments. initData reads the question and result beans, initMView sets up the option
 * list and click handling, and initMData fills the list and records the right answer's letter.
 * Each tap stores the chosen option's ID, its letter from StudyConstants.OPTS and a Y or N
 * verdict, or clears them if the tap left the row unchecked. Events tagged StudyVideoTopic make
 * the adapter reveal correct answers or reset the selection.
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
import com.ixlavia.study.app.StudyConstants;
import com.ixlavia.study.mvp.model.bean.StudyVideoMapOptionBean;
import com.ixlavia.study.mvp.model.bean.StudyVideoTopicCheckedBean;
import com.ixlavia.study.mvp.model.bean.StudyVideoTopicOptionBean;
import com.ixlavia.study.mvp.ui.adapter.StudyVideoTopicRadioAdapter;
import com.ixlavia.study.mvp.ui.event.StudyVideoTopicEvent;
import com.ixlavia.study.widget.StudyDividerLine;
import com.jess.arms.di.component.AppComponent;
import com.zzhoujay.richtext.RichText;

import org.simple.eventbus.Subscriber;

/**
 * 视频-单选题
 **/

public class StudyVideoRadioFragment extends BaseFragment {

    @BindView(R2.id.questionType)
    TextView questionType;//单选题，多选题

    @BindView(R2.id.questionContent)
    TextView questionContent;

    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;

    private View mView;

    /**
     * Result bean from the Checked argument; each tap overwrites its answer, letter and verdict.
     */
    private StudyVideoTopicCheckedBean checkedBean;

    private StudyVideoTopicRadioAdapter mAdapter;

    private StudyVideoTopicOptionBean topicOptBean;//题目及选项数据

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mView != null) {
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
            return mView;
        }

        mView = inflater.inflate(R.layout.study_fragment_studyvideo_radio, container, false);

        return mView;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // Both parcelables are required, since initMView uses them without a null check.
        if (getArguments() != null) {
            topicOptBean = getArguments().getParcelable("TopicOption");
            checkedBean = getArguments().getParcelable("Checked");
        }

        initMView();
        initMData();
    }

    private void initMView() {
        StudyDividerLine dividerLine = new StudyDividerLine(RecyclerView.VERTICAL);
        dividerLine.setSize(1);
        dividerLine.setColor(0xffdddddd);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addItemDecoration(dividerLine);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new StudyVideoTopicRadioAdapter();
        recyclerView.setAdapter(mAdapter);

        // Sets the question ID up front, so the result names its question even before any tap.
        checkedBean.setTopicId(topicOptBean.getTopicBean().getQASTORE_ID());

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mAdapter.notifyCheckState(position);
                // After notifyCheckState, the clicked row's own state decides the outcome; a tap
                // that leaves it unchecked clears the stored answer.
                if (mAdapter.getItem(position).getMap().isChecked()) {
                    checkedBean.setAnswer(mAdapter.getItem(position).getMap().getOPTION_ID());
                    if (mAdapter.getItem(position).getMap().getIS_ANSWER().equals("Y")) {
                        checkedBean.setIsRight("Y");
                    } else {
                        checkedBean.setIsRight("N");
                    }
                    // The letter comes from OPTS at the row position, so option order must match
                    // letter order.
                    checkedBean.setMindAns(StudyConstants.OPTS[position]);
                } else {
                    checkedBean.setAnswer(null);
                    checkedBean.setIsRight("N");
                    checkedBean.setMindAns(null);
                }
            }
        });
    }

    private void initMData() {
        if (topicOptBean != null) {
            questionType.setText("单选题");
            if (topicOptBean.getTopicBean() != null && !TextUtils.isEmpty(topicOptBean.getTopicBean().getQASTORE_CONTENT())) {
                RichText.fromHtml(topicOptBean.getTopicBean().getQASTORE_CONTENT()).into(questionContent);
            }
            if (topicOptBean.getOptions() != null && topicOptBean.getOptions().size() != 0) {
                mAdapter.setNewData(topicOptBean.getOptions());
                // Each option marked Y overwrites the right answer, so if several are marked only
                // the last one's letter is kept.
                for (int i = 0; i < topicOptBean.getOptions().size(); i++) {
                    if (topicOptBean.getOptions().get(i).getMap().getIS_ANSWER().equals("Y")) {
                        checkedBean.setRightAns(StudyConstants.OPTS[i]);
                    }
                }
            }
        }
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void setData(Object data) {

    }

    @Subscriber(tag = "StudyVideoTopic")
    private void updateWithTag(StudyVideoTopicEvent event) {
        // Type 1 reveals correct options, type 2 clears the selection, and any other type does
        // nothing.
        if (event.getEventType() == 1) {
            mAdapter.checkCorrect();
        } else if (event.getEventType() == 2) {
            mAdapter.resetChecked();
        }
    }

}
