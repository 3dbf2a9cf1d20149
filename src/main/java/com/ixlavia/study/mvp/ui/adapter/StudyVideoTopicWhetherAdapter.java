/*
 * Shows the options of one yes-or-no practice question, reusing the radio item layout. It keeps
 * checked and right flags on each item bean plus a submitted flag on the adapter. Taps, submission
 * and reset each rewrite those flags and then redraw all rows, and convert turns them into the
 * label's colour and background.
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

/**
 * 视频课程练习题是否题Adapter
 */

public class StudyVideoTopicWhetherAdapter extends BaseQuickAdapter<StudyVideoMapOptionBean, BaseViewHolder> {

    /**
     * Read by convert; true only between checkCorrect and the next resetChecked.
     */
    private boolean flag = false;//是否已提交答案

    public StudyVideoTopicWhetherAdapter() {
        super(R.layout.study_videotopic_radio_item, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, StudyVideoMapOptionBean bean) {
        if (!TextUtils.isEmpty(bean.getMap().getOPTION_CONTENT())) {
            RichText.fromHtml(bean.getMap().getOPTION_CONTENT()).clickable(false).into((TextView) helper.getView(R.id.questionContent));
        }

        // The label comes from StudyConstants.OPTS at the row's layout position, so each position
        // must be a valid index into that array.
        helper.setText(R.id.questionOpt, StudyConstants.OPTS[helper.getLayoutPosition()]);
        // Unchecked rows always use grey text on the normal background, before or after
        // submission.
        if (bean.getMap().isChecked()) {
            if (flag) {
                if (bean.getMap().isRight()) {
                    helper.setTextColor(R.id.questionOpt, Color.WHITE);
                    helper.setBackgroundRes(R.id.questionOpt, R.drawable.study_radiotheme_right);
                } else {
                    helper.setTextColor(R.id.questionOpt, Color.WHITE);
                    helper.setBackgroundRes(R.id.questionOpt, R.drawable.study_radiotheme_warn);
                }
            } else {
                helper.setTextColor(R.id.questionOpt, Color.WHITE);
                helper.setBackgroundRes(R.id.questionOpt, R.drawable.study_radiotheme_press);
            }
        } else {
            helper.setTextColor(R.id.questionOpt, Color.parseColor("#666666"));
            helper.setBackgroundRes(R.id.questionOpt, R.drawable.study_radiotheme_normal);
        }
    }

    //修改选择状态
    public void notifyCheckState(int position) {
        List<StudyVideoMapOptionBean> mData = getData();
        for (int i = 0; i < mData.size(); i++) {
            // Keeps at most one option checked: the tapped row toggles and every other row is
            // cleared. For example, tapping the yes row twice checks it and then leaves nothing
            // checked.
            if (i == position) {
                if (mData.get(i).getMap().isChecked()) {
                    mData.get(i).getMap().setChecked(false);
                } else {
                    mData.get(i).getMap().setChecked(true);
                }
            } else {
                mData.get(i).getMap().setChecked(false);
            }
        }
        notifyDataSetChanged();
    }

    //验证正确性
    public void checkCorrect() {
        flag = true;
        for (StudyVideoMapOptionBean mapOptionBean : getData()) {
            // After this loop every "Y" option has right true; a checked non-"Y" option has right
            // false. Because convert only colours checked rows, a wrong pick shows the warning
            // background while the correct, unpicked option looks untouched.
            if (mapOptionBean.getMap().isChecked()) {
                if (mapOptionBean.getMap().getIS_ANSWER().equals("Y")) {
                    mapOptionBean.getMap().setRight(true);
                } else {
                    mapOptionBean.getMap().setRight(false);
                }
            }
            if (mapOptionBean.getMap().getIS_ANSWER().equals("Y")) {
                mapOptionBean.getMap().setRight(true);
            }
        }
        notifyDataSetChanged();
    }

    //重置选择状态
    public void resetChecked() {
        flag = false;
        for (StudyVideoMapOptionBean mapOptionBean : getData()) {
            mapOptionBean.getMap().setChecked(false);
            mapOptionBean.getMap().setRight(false);
        }
        notifyDataSetChanged();
    }

}
