/*
 * Shows questions from a recorded session as the author followed directly by the content in one
 * TextView. Only the author part is colored, using one color for the user's own entries and
 * another for everyone else's.
 */
package com.ixlavia.live.mvp.ui.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlavia.live.R;
import com.ixlavia.live.mvp.model.bean.LiveVodQuestionBean;

public class LiveVodQaAdapter extends BaseQuickAdapter<LiveVodQuestionBean, BaseViewHolder> {

    public LiveVodQaAdapter() {
        super(R.layout.live_item_vod_qa, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveVodQuestionBean item) {
        int color = Color.parseColor(item.isSelf() ? "#3392ff" : "#27DAF1");
        SpannableString ss = new SpannableString(item.getAuthor() + item.getContent());
        // The span runs from 0 to the author's length, so the content stays uncolored; an author
        // of length 5 colors characters 0 to 4.
        ss.setSpan(new ForegroundColorSpan(color), 0, item.getAuthor().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView answer = helper.getView(R.id.vod_answer);
        answer.setText(ss);
    }
}
