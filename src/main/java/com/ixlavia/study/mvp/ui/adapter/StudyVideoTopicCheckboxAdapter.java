/*
 * Binds the answer options of a multiple-choice video question, keeping selection and grading
 * flags on the option beans themselves. notifyCheckState toggles one option's checked flag.
 * checkCorrect switches the adapter into result mode and marks options right or wrong, and
 * resetChecked clears both flags and leaves result mode. convert reads the flags and the mode to
 * style each option letter.
 */
package com.ixlavia.study.mvp.ui.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlavia.study.R;
import com.ixlavia.study.app.StudyConstants;
import com.ixlavia.study.mvp.model.bean.StudyVideoMapOptionBean;
import com.zzhoujay.richtext.RichText;

import java.util.List;

public class StudyVideoTopicCheckboxAdapter extends BaseQuickAdapter<StudyVideoMapOptionBean, BaseViewHolder> {
    /**
     * Result mode is false while the user is choosing and true after checkCorrect until
     * resetChecked.
     */
    private boolean flag = false;

    public StudyVideoTopicCheckboxAdapter() {
        super(R.layout.study_checkbox_item, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, StudyVideoMapOptionBean item) {
        if (!TextUtils.isEmpty(item.getMap().getOPTION_CONTENT())) {
            TextView textview = helper.getView(R.id.questionContent);
            RichText
                    .fromHtml(item.getMap().getOPTION_CONTENT())
                    .clickable(false)
                    .into(textview);
        }

        helper.setText(R.id.questionOpt, StudyConstants.OPTS[helper.getLayoutPosition()]);

        // Unchecked options always use the normal style. Checked options use the pressed style
        // while choosing, and the right or warn style in result mode.
        if (item.getMap().isChecked()) {
            if (flag) {
                if (item.getMap().isRight()) {
                    helper.setTextColor(R.id.questionOpt, Color.WHITE);
                    helper.setBackgroundRes(R.id.questionOpt, R.drawable.study_checkboxtheme_right);
                } else {
                    helper.setTextColor(R.id.questionOpt, Color.WHITE);
                    helper.setBackgroundRes(R.id.questionOpt, R.drawable.study_checkboxtheme_warn);
                }
            } else {
                helper.setTextColor(R.id.questionOpt, Color.WHITE);
                helper.setBackgroundRes(R.id.questionOpt, R.drawable.study_checkboxtheme_press);
            }
        } else {
            helper.setTextColor(R.id.questionOpt, Color.parseColor("#666666"));
            helper.setBackgroundRes(R.id.questionOpt, R.drawable.study_checkboxtheme_normal);
        }
    }

    /**
     * 状态取反
     */
    public void notifyCheckState(int position) {
        List<StudyVideoMapOptionBean> entityList = getData();
        // Only the option at position flips. An out-of-range position changes nothing but still
        // requests a rebind of that position.
        for (int i = 0; i < entityList.size(); i++) {
            if (i == position) {
                if (entityList.get(i).getMap().isChecked()) {
                    entityList.get(i).getMap().setChecked(false);//未选中
                } else {
                    entityList.get(i).getMap().setChecked(true);//选中
                }
            }
        }
        notifyItemChanged(position);
    }

    public void checkCorrect() {
        flag = true;
        List<StudyVideoMapOptionBean> optionBeans = getData();
        for (StudyVideoMapOptionBean item : optionBeans) {
            if (item.getMap().isChecked()) {//选中
                // Checked options get right set from IS_ANSWER "Y". The later check then marks
                // every answer option right even if unchecked, while unchecked non-answers keep
                // their earlier right value.
                if (item.getMap().getIS_ANSWER().equals("Y")) {
                    item.getMap().setRight(true);
                } else {
                    item.getMap().setRight(false);
                }
            }
            if (item.getMap().getIS_ANSWER().equals("Y")) {
                item.getMap().setRight(true);
            }
        }
        notifyDataSetChanged();
    }

    public void resetChecked() {
        flag = false;
        List<StudyVideoMapOptionBean> optionBeans = getData();
        for (StudyVideoMapOptionBean item : optionBeans) {
            // Clearing both flags on every option returns all letters to the normal style on the
            // next redraw.
            item.getMap().setChecked(false);
            item.getMap().setRight(false);
        }
        notifyDataSetChanged();
    }


}
