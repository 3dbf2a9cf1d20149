/*
 * Shows one multiple-choice video question with selectable options and records the learner's
 * selection into a result bean passed in the arguments. initData reads the question bean and the
 * result bean, initMView sets up the list and its click handling, and initMData fills the list and
 * stores the right answer letters. Every tap recomputes the chosen option IDs, the chosen letters
 * and a Y or N verdict from the whole list. Events tagged StudyVideoTopic make the adapter show
 * the correct answers or clear the selection.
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
import com.ixlavia.study.mvp.ui.adapter.StudyVideoTopicCheckboxAdapter;
import com.ixlavia.study.mvp.ui.event.StudyVideoTopicEvent;
import com.ixlavia.study.widget.StudyDividerLine;
import com.jess.arms.di.component.AppComponent;
import com.zzhoujay.richtext.RichText;

import org.simple.eventbus.Subscriber;

/**
 * 视频多选题
 **/

public class StudyVideoCheckBoxFragment extends BaseFragment {

    @BindView(R2.id.questionType)
    TextView questionType;//单选题，多选题

    @BindView(R2.id.questionContent)
    TextView questionContent;

    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;

    private View mView;

    /**
     * Result bean from the Checked argument. The click handler overwrites its answer, letters and
     * verdict on every tap.
     */
    private StudyVideoTopicCheckedBean checkedBean;

    private StudyVideoTopicCheckboxAdapter mAdapter;

    private StudyVideoTopicOptionBean topicOptBean;//题目及选项数据


    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    /**
     * Returning true opts the fragment into the event bus, so updateWithTag can receive events.
     */
    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the inflated view, detaching it from any previous parent before returning it
        // again.
        if (mView != null) {
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
            return mView;
        }

        mView = inflater.inflate(R.layout.study_fragment_videotopic_checkbox, container, false);

        return mView;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // Both parcelables must be present, because initMView dereferences checkedBean and
        // topicOptBean without a null check.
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
        mAdapter = new StudyVideoTopicCheckboxAdapter();
        recyclerView.setAdapter(mAdapter);

        // The question ID is stored before any tap, so the result bean names its question even
        // when nothing is chosen.
        checkedBean.setTopicId(topicOptBean.getTopicBean().getQASTORE_ID());

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter updates the clicked row's checked state first, so the loop below
                // sees the selection as it stands after this tap.
                mAdapter.notifyCheckState(position);
                StringBuffer idBuffer = new StringBuffer();//存储选项ID，ID1, ID2 ... IDn的样式
                StringBuffer optBuffer = new StringBuffer();//存储A,B,C...
                //一个标识位，当标记为1时表示用户选择的结果都是正确答案，0则表示有错误
                int isCorrect = 1;
                // Row index, used to pick the option letter from StudyConstants.OPTS for each
                // checked row.
                int i = 0;
                for (StudyVideoMapOptionBean bean : mAdapter.getData()) {
                    if (bean.getMap().isChecked()) {
                        optBuffer.append(StudyConstants.OPTS[i] + ",");
                        idBuffer.append(bean.getMap().getOPTION_ID() + ",");
                        // One checked option whose IS_ANSWER is not Y is enough to make the whole
                        // answer wrong.
                        if (!bean.getMap().getIS_ANSWER().equals("Y")) {
                            isCorrect = 0;
                        }
                    }
                    i++;
                }

                String idData = idBuffer.toString();
                // When anything is checked, both buffers end with a trailing comma, so the last
                // character is cut off. An empty buffer means nothing is checked.
                if (idData.length() > 0) {
                    idData = idData.substring(0, idData.length() - 1);
                    checkedBean.setAnswer(idData);

                    optBuffer = new StringBuffer(optBuffer.toString().substring(0, optBuffer.toString().length() - 1));
                    checkedBean.setMindAns(optBuffer.toString());

                    // If only correct options are chosen, the verdict also needs the full set: the
                    // joined ID string must be as long as the stored QASTORE_ANS string without
                    // its trailing comma. For example, with QASTORE_ANS "11,13," the target length
                    // is 5. Choosing IDs 11 and 13 gives "11,13" and Y, while choosing 11 alone
                    // gives length 2 and N.
                    if (isCorrect == 1) {
                        int mAns = mAdapter.getItem(position).getMap().getQASTORE_ANS().length();
                        if (mAdapter.getItem(position).getMap().getQASTORE_ANS().endsWith(",")) {
                            mAns--;
                        }

                        if (idData.length() != mAns) {
                            checkedBean.setIsRight("N");
                        } else {
                            checkedBean.setIsRight("Y");
                        }
                    } else {
                        checkedBean.setIsRight("N");
                    }

                } else {
                    // Unchecking every option resets the bean to no answer and a wrong verdict.
                    checkedBean.setAnswer(null);
                    checkedBean.setIsRight("N");
                    checkedBean.setMindAns(null);
                }


            }
        });
    }

    private void initMData() {
        if (topicOptBean != null) {
            questionType.setText("多选题");
            if (topicOptBean.getTopicBean() != null && !TextUtils.isEmpty(topicOptBean.getTopicBean().getQASTORE_CONTENT())) {
                RichText.fromHtml(topicOptBean.getTopicBean().getQASTORE_CONTENT()).into(questionContent);
            }
            // The right answer letters are joined with commas in option order. For example,
            // options 0 and 2 marked Y give OPTS[0] and OPTS[2] separated by a comma.
            if (topicOptBean.getOptions() != null && topicOptBean.getOptions().size() != 0) {
                mAdapter.setNewData(topicOptBean.getOptions());

                StringBuffer rightBuffer = new StringBuffer();
                for (int i = 0; i < topicOptBean.getOptions().size(); i++) {
                    if (topicOptBean.getOptions().get(i).getMap().getIS_ANSWER().equals("Y")) {
                        rightBuffer.append(StudyConstants.OPTS[i] + ",");
                    }
                }

                String rightAns = rightBuffer.toString();
                // Drops the trailing comma left by the loop above.
                checkedBean.setRightAns(rightAns.substring(0, rightAns.length() - 1));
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
        // Event type 1 asks the adapter to reveal the correct options and type 2 clears all
        // checks; other types are ignored.
        if (event.getEventType() == 1) {
            mAdapter.checkCorrect();
        } else if (event.getEventType() == 2) {
            mAdapter.resetChecked();
        }
    }

}
