/*
 * Lists question posts, binding title, content, author name and the part of CREATED_DT before the
 * first space. removeAll empties the list and redraws it.
 */
package com.ixlavia.study.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlavia.study.R;
import com.ixlavia.study.mvp.model.bean.StudyQuestionMapBean;

public class StudyQuestionAdapter extends BaseQuickAdapter<StudyQuestionMapBean,BaseViewHolder> {
    public StudyQuestionAdapter() {
        super(R.layout.study_question_item,null);
    }

    @Override
    protected void convert(BaseViewHolder helper, StudyQuestionMapBean item) {
        helper.setText(R.id.txt_subject_title,item.getSUBJECT_TITLE());
        helper.setText(R.id.txt_content,item.getSUBJECT_CONTENT());
        helper.setText(R.id.txt_real_name,item.getREALNAME());
        // split(" ") keeps the text before the first space; "day time" shows "day". A value with
        // no space is shown whole, and a null value throws NullPointerException.
        String[] CREATED_DT = item.getCREATED_DT().split(" ");
        helper.setText(R.id.txt_time,CREATED_DT[0]);
    }
    /**
     * Clears the adapter's own data list in place and then redraws so that no rows remain.
     */
    public void removeAll() {
        //删除并更新新数据
        getData().clear();
        notifyDataSetChanged();
    }
}
