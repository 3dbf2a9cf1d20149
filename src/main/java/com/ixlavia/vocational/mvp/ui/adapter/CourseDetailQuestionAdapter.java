/*
 * Lists course questions by reusing the comment row layout. It binds the question text, the
 * asker's name and the date part of the creation time, hides the like and message counters, and
 * shows a tvLook button whose taps go to the host's child click listener.
 */
package com.ixlavia.vocational.mvp.ui.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlavia.vocational.R;
import com.ixlavia.vocational.mvp.model.bean.CourseQuestionMapBean;

public class CourseDetailQuestionAdapter extends BaseQuickAdapter<CourseQuestionMapBean, BaseViewHolder> {
    public CourseDetailQuestionAdapter() {
        super(R.layout.item_course_question, null);

    }

    @Override
    protected void convert(BaseViewHolder helper, CourseQuestionMapBean item) {
        if(!TextUtils.isEmpty(item.getSUBJECT_CONTENT())){
            helper.setText(R.id.tvContent,item.getSUBJECT_CONTENT());
        }
        if(!TextUtils.isEmpty(item.getREALNAME())){
            helper.setText(R.id.tvUserName,item.getREALNAME());
        }
        if(!TextUtils.isEmpty(item.getCREATED_DT())){
            // Keeps the text before the first space, which is the date part of a "date time"
            // value; when there is no space the whole string is shown.
            helper.setText(R.id.tvTime,item.getCREATED_DT().split(" ")[0]);
        }

        helper.setGone(R.id.tvGive,false);
        helper.setGone(R.id.tvMessage,false);
        helper.setGone(R.id.tvLook,true);

        helper.addOnClickListener(R.id.tvLook);
    }
}
