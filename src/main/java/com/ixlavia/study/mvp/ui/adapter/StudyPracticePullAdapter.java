/*
 * Matches options to numbered items. Each row's checkedNum holds the number attached to it, with 0
 * meaning none, and is shown on a LabelView. notifyCheckState(position, num) attaches num to the
 * tapped row. It first removes num from whichever row held it, so a number sits on at most one
 * row. It refuses, with a Toast, to reassign a row that is already checked.
 */
package com.ixlavia.study.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlavia.study.R;
import com.ixlavia.study.app.StudyConstants;
import com.ixlavia.study.mvp.model.bean.StudyTopicOptionMapBean;
import com.flyco.labelview.LabelView;
import com.zzhoujay.richtext.RichText;

import java.util.List;

public class StudyPracticePullAdapter extends BaseQuickAdapter<StudyTopicOptionMapBean, BaseViewHolder> {
    /**
     * Used only as the Toast context.
     */
    private Context context;

    public StudyPracticePullAdapter(Context context) {
        super(R.layout.study_videotopic_pull_item, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, StudyTopicOptionMapBean item) {
        if (!TextUtils.isEmpty(item.getMap().getOPTION_CONTENT())) {
            RichText.fromHtml(item.getMap().getOPTION_CONTENT()).clickable(false).into((TextView) helper.getView(R.id.questionContent));
        }
        helper.setText(R.id.questionOpt, StudyConstants.OPTS[helper.getLayoutPosition()]);
        // 0 means no number is attached, so the label is hidden. Any other value is shown as text.
        if (item.getMap().getCheckedNum() != 0) {
            helper.getView(R.id.labelView).setVisibility(View.VISIBLE);
            ((LabelView) helper.getView(R.id.labelView)).setText(item.getMap().getCheckedNum() + "");
        } else {
            helper.getView(R.id.labelView).setVisibility(View.GONE);
        }
        if (item.getMap().isChecked()) {
            helper.setTextColor(R.id.questionOpt, Color.WHITE);
            helper.setBackgroundRes(R.id.questionOpt, R.drawable.study_radiotheme_press);
        } else {
            helper.setTextColor(R.id.questionOpt, Color.parseColor("#666666"));
            helper.setBackgroundRes(R.id.questionOpt, R.drawable.study_radiotheme_normal);
        }
    }

    /*更新归图选项状态*/
    public void notifyCheckState(int position, int num) {
        List<StudyTopicOptionMapBean> dataS = this.getData();
        // An already-checked row cannot be reassigned by tapping it again. The method shows the
        // message and returns without redrawing.
        if (dataS.get(position).getMap().isChecked()) {
            Toast.makeText(context, "选项不能重复选择", Toast.LENGTH_SHORT).show();
            return;
        } else {
            for (int i = 0; i < dataS.size(); i++) {
                /*判断 num是否为已经贴过图的选项状态*/
                if (num == dataS.get(i).getMap().getCheckedNum()) {
                    dataS.get(i).getMap().setChecked(false);
                    dataS.get(i).getMap().setCheckedNum(0);
                }
                if (i == position) {
                    if (dataS.get(i).getMap().isChecked()) {
                        dataS.get(i).getMap().setChecked(false);
                        dataS.get(i).getMap().setCheckedNum(0);
                    } else {
                        // The number is stored before the checked flag is set. Both together mark
                        // the row as assigned.
                        dataS.get(i).getMap().setCheckedNum(num);
                        dataS.get(i).getMap().setChecked(true);
                    }
                }
            }
        }
        // Up to two rows change (the previous holder of num and the tapped row), so the whole list
        // is redrawn.
        notifyDataSetChanged();
    }
}
