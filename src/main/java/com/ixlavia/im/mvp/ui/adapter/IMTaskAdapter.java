/*
 * Binds task rows with a title, a creator, and an end time followed by a fixed suffix. The time's
 * background is chosen by one adapter-wide flag.
 */
package com.ixlavia.im.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlavia.im.R;
import com.ixlavia.im.mvp.model.bean.TaskBean;

public class IMTaskAdapter extends BaseQuickAdapter<TaskBean, BaseViewHolder> {

    /**
     * Fixed at construction, so every row of one adapter uses the same time background. Finished
     * and open tasks mixed in one adapter look alike.
     */
    private boolean haveFinish;

    public IMTaskAdapter(boolean haveFinish) {
        super(R.layout.im_item_task, null);

        this.haveFinish = haveFinish;
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskBean item) {

        helper.setText(R.id.txtTitle, item.getTitle())
                .setText(R.id.txtName, item.getCreateBy())
                .setText(R.id.txtTime, item.getEndTime() + " 截止");

        if (haveFinish){
            helper.setBackgroundRes(R.id.txtTime,R.drawable.im_shape_bg_task_time_gray);
        }else{
            helper.setBackgroundRes(R.id.txtTime,R.drawable.im_shape_bg_task_time);
        }

    }


}
