/*
 * Renders the question list for a video quiz. Each row shows the HTML question text, a type label
 * with the answer time, and a colored state glyph chosen from IS_RIGHT. getAnswerTime turns a
 * millisecond string into clock text. isPrevAnswer reports whether every earlier question has a
 * non-empty IS_RIGHT.
 */
package com.ixlavia.study.mvp.ui.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlavia.study.R;
import com.ixlavia.study.mvp.model.bean.StudyVideoTopicOptionBean;
import com.zzhoujay.richtext.RichText;

public class StudyVideoTopicAdapter extends BaseQuickAdapter<StudyVideoTopicOptionBean, BaseViewHolder> {

    public StudyVideoTopicAdapter() {
        super(R.layout.study_adapter_videotopic_item, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, StudyVideoTopicOptionBean item) {
        if (item.getTopicBean() != null) {
            if (!TextUtils.isEmpty(item.getTopicBean().getQASTORE_CONTENT())) {
                TextView textView = helper.getView(R.id.topicName);
                RichText.fromHtml(item.getTopicBean().getQASTORE_CONTENT()).into(textView);
            }

            if (!TextUtils.isEmpty(item.getTopicBean().getQASTORE_TYPE())) {
                // Only radio, checkbox and whether set a type label, while the time is written for
                // any non-empty type.
                if (item.getTopicBean().getQASTORE_TYPE().equals("radio")) {
                    helper.setText(R.id.topicType, "单选题  ");
                } else if (item.getTopicBean().getQASTORE_TYPE().equals("checkbox")) {
                    helper.setText(R.id.topicType, "多选题  ");
                } else if (item.getTopicBean().getQASTORE_TYPE().equals("whether")) {
                    helper.setText(R.id.topicType, "是非题  ");
                }
                helper.setText(R.id.topicTime, getAnswerTime(item.getTopicBean().getQA_TIME()));
            }
            // IS_RIGHT picks the glyph and color: "Y", "N" and "" each set their own. Null or any
            // other value leaves the previous glyph.
            if (item.getTopicBean().getIS_RIGHT() != null) {
                if (item.getTopicBean().getIS_RIGHT().equals("Y")) {
                    helper.setText(R.id.stateYNIcon, "G");
                    helper.setTextColor(R.id.stateYNIcon, Color.parseColor("#3392ff"));
                } else if (item.getTopicBean().getIS_RIGHT().equals("N")) {
                    helper.setText(R.id.stateYNIcon, "@");
                    helper.setTextColor(R.id.stateYNIcon, Color.RED);
                } else if (item.getTopicBean().getIS_RIGHT().equals("")) {
                    helper.setText(R.id.stateYNIcon, "7");
                    helper.setTextColor(R.id.stateYNIcon, Color.parseColor("#DCDCDC"));
                }
            }
        }
    }

    /**
     * 格式化答题时间
     */
    private String getAnswerTime(String answerTime) {
        // Empty input gives "", while unparsable input or zero gives "00:00".
        if (TextUtils.isEmpty(answerTime)) return "";
        StringBuilder sb = new StringBuilder();
        long answerTimeLong = 0;
        try {
            answerTimeLong = Long.parseLong(answerTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (answerTimeLong == 0) {
            return "00:00";
        }
        // The hour part appears only when at least one full hour is present, zero-padded below 10.
        // For example, "125000" gives 0 hours, 2 minutes and 5 seconds, so "02:05", and "3725000"
        // gives "01:02:05".
        long hour = answerTimeLong / 3600000L;
        if (hour > 0) {
            if (hour < 10) sb.append("0");
            sb.append(hour).append(":");
        }
        long othersTime = answerTimeLong;
        othersTime -= hour * 3600000L;
        // Minutes and seconds are always padded to two digits. They come from what is left after
        // removing whole hours, then whole minutes.
        int minute = (int) (othersTime / 60000L);
        if (minute < 10) sb.append("0");
        sb.append(minute);
        sb.append(":");
        othersTime -= (minute * 1000L) * 60L;
        int second = (int) (othersTime / 1000L);
        if (second < 10) sb.append("0");
        sb.append(second);
        return sb.toString();
    }

    //判断之前的题目是否已经做过
    public boolean isPrevAnswer(int position) {
        // Position 0 is always true and an out-of-range position is false. The loop scans indices
        // 0 to position-1, and any empty IS_RIGHT there counts as unanswered. Each scanned item
        // needs a non-null topic bean.
        if (position == 0) return true;
        if (position < 0 || position > getData().size() - 1) {
            return false;
        } else {
            for (int i = 0; i < position; i++) {
                if (TextUtils.isEmpty(getData().get(i).getTopicBean().getIS_RIGHT())) {
                    return false;
                }
            }
        }
        return true;
    }
}
