/*
 * Displays one questionnaire topic read-only: its title as plain text and its options in a list.
 * initData reads only the topic bean from the arguments, and initMView sets up the list and fills
 * both views in one pass. No answer bean is involved and nothing is written back, unlike the
 * question and radio fragments.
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

import com.ixlavia.commonsdk.core.BaseFragment;
import com.ixlavia.study.R;
import com.ixlavia.study.R2;
import com.ixlavia.study.mvp.model.bean.StudyQuestionNairesTopicOptBean;
import com.ixlavia.study.mvp.ui.adapter.StudyQuestionNairesResultAdapter;
import com.jess.arms.di.component.AppComponent;

public class StudyQuestionNairesResultFragment extends BaseFragment {

    @BindView(R2.id.questionContent)
    TextView questionContent;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;

    private View mView;
    private StudyQuestionNairesTopicOptBean topicOptBean;

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    public View initView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // Reuses the cached root view and detaches it from any old parent, because a view cannot
        // be added to a second container.
        if (mView != null) {
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
            return mView;
        }
        // attachToRoot is false; the caller adds the returned view.
        mView = layoutInflater.inflate(R.layout.study_fragment_questnaires_result, viewGroup, false);
        return mView;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if(getArguments() != null)
        {
            topicOptBean = getArguments().getParcelable("TopicBean");
        }
        initMView();
    }

    private void initMView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter is local, so nothing else keeps a reference to it; later access has to go
        // through recyclerView.getAdapter().
        StudyQuestionNairesResultAdapter resultAdapter = new StudyQuestionNairesResultAdapter();
        recyclerView.setAdapter(resultAdapter);
        if(topicOptBean != null)
        {
            //问题
            if(topicOptBean.getTopic() != null && topicOptBean.getTopic().getMap() != null && !TextUtils.isEmpty(topicOptBean.getTopic().getMap().getSUBJECT_TITLE()))
            {
                // The title is set as plain text here, not rendered through RichText, so any HTML
                // markup appears exactly as received.
                questionContent.setText(topicOptBean.getTopic().getMap().getSUBJECT_TITLE());
            }
            // Rows are set only for a non-empty option list; otherwise the list stays empty.
            if(topicOptBean.getOptList() != null && topicOptBean.getOptList().size() != 0)
            {
                resultAdapter.setNewData(topicOptBean.getOptList());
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
