/*
 * Binds online tutoring sessions to list rows, writing month, day, session name, tutor,
 * participant count, and start and end times into fixed labels. Paging state is reported through
 * notifyDataChangeAfter, which compares each loaded page with the default page size.
 */
package com.ixlavia.live.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlavia.live.R;
import com.ixlavia.live.app.LiveConstants;
import com.ixlavia.live.mvp.model.bean.LiveStateInfoBean;

import java.util.List;

public class LiveStateListAdapter extends BaseQuickAdapter<LiveStateInfoBean, BaseViewHolder> {

    public LiveStateListAdapter() {
        super(R.layout.live_item_live_state, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, LiveStateInfoBean item) {
        // Each value is concatenated with its fixed prefix or suffix, so a null getter value shows
        // as the text null.
        holder.setText(R.id.month, item.getOnlineTutorStartM() + "月");
        holder.setText(R.id.date, item.getOnlineTutorStartD());
        holder.setText(R.id.course, "[在线辅导]" + item.getOnlineTutorName());
        holder.setText(R.id.teacher, "辅导老师：" + item.getRealName());
        holder.setText(R.id.counts, "辅导人数：" + item.getParticipateNum() + "人");
        holder.setText(R.id.tvStarTime, "辅导开始时间：" + item.getOnlineTutorStart());
        holder.setText(R.id.tvOverTime,"辅导结束时间："+item.getOnlineTutorFinish());
    }

    /**
     * A page shorter than DEFAULT_PAGE_SIZE ends load-more, a full page only completes the current
     * load, and null leaves the state unchanged.
     */
    public void notifyDataChangeAfter(List<LiveStateInfoBean> data) {
        if (data != null) {
            if (data.size() >= LiveConstants.DEFAULT_PAGE_SIZE)
                loadMoreComplete();
            else
                loadMoreEnd();
        }
    }
}
