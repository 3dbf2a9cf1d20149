/*
 * Binds each note's title, content and creation date into a row and labels the name field by the
 * constructor's isMyFlag.
 */
package com.ixlavia.study.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlavia.study.R;
import com.ixlavia.study.mvp.model.bean.StudyNoteMapBean;

public class StudyNoteAdapter extends BaseQuickAdapter<StudyNoteMapBean, BaseViewHolder> {

    private boolean isMyFlag;

    public StudyNoteAdapter(boolean isMyFlag) {
        super(R.layout.study_note_item, null);
        this.isMyFlag = isMyFlag;
    }

    @Override
    protected void convert(BaseViewHolder helper, StudyNoteMapBean item) {
        helper.setText(R.id.title, item.getNOTE_TITLE());
        helper.setText(R.id.content, item.getNOTE_CONTENT());
        helper.setText(R.id.date, item.getCREATED_DT());
        // For the user's own notes every row shows 我 ("me") instead of the stored REALNAME.
        if (isMyFlag) {
            helper.setText(R.id.name, "我");
        } else {
            helper.setText(R.id.name, item.getREALNAME());
        }
    }
}
