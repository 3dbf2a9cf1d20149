/*
 * Binds topic rows as the topic name wrapped in # marks, with the share count when enabled, and
 * exposes the last row's max id.
 */
package com.ixlavia.community.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlavia.community.R;
import com.ixlavia.community.mvp.model.bean.SnsModelTopicBean;

public class SnsTopicListAdapter extends BaseQuickAdapter<SnsModelTopicBean,BaseViewHolder> {
    private boolean mShowCount;

    public SnsTopicListAdapter (){
        super(R.layout.sns_item_topic_new,null);
    }
    /**
     * The flag is read on each bind, so it should be set before rows are shown, or the rows
     * refreshed after it changes.
     */
    public void setShowCount(boolean isFromSearch) {
        mShowCount = isFromSearch;
    }
    @Override
    protected void convert(BaseViewHolder helper, SnsModelTopicBean item) {
        helper.setText(R.id.txt_topic, "#" + item.getTopicName() + "#");
        if (mShowCount) {
            helper.setText(R.id.tv_topic_count, String.format("已有%d条分享", item.getCount()))
                    .setVisible(R.id.tv_topic_count, true);
        }
    }

    /**
     * Returns 0 for an empty list, else the maxId of the last row: rows ending with a maxId of 57
     * give 57.
     */
    public int getMaxId(){
        if(getData().isEmpty()){
            return 0;
        }

        return getData().get(getData().size()-1).getMaxId();

    }

}
