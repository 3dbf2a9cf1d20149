/*
 * Fills each row of a paged list of live lessons with a cover image, title, teacher or type icon,
 * label, join count and a status badge. Images are loaded from URLs through the injected
 * ImageLoader, and bundled pictures are used when a URL is empty. The adapter starts with no data.
 * After each page loads, a caller passes that page to notifyDataChangeAfter so the base adapter
 * knows whether more pages may follow.
 */
package com.ixlavia.live.mvp.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlavia.live.R;
import com.ixlavia.live.app.LiveConstants;
import com.ixlavia.live.mvp.model.bean.LiveActionContentBean;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;

import java.util.List;

public class LiveActionAdapter extends BaseQuickAdapter<LiveActionContentBean, BaseViewHolder> {

    private Context mContext;
    private ImageLoader mImageLoader;

    public LiveActionAdapter(Context mContext, ImageLoader mImageLoader) {
        super(R.layout.live_item_live_action, null);
        this.mContext = mContext;
        this.mImageLoader = mImageLoader;
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveActionContentBean item) {
        // A null or empty cover URL shows the default picture without calling the loader.
        if (TextUtils.isEmpty(item.getImgUrl()))
            helper.setImageResource(R.id.imgBackgroud, R.mipmap.live_default);
        else {
            mImageLoader.loadImage(mContext, ImageConfigImpl
                    .builder()
                    .url(item.getImgUrl())
                    .imageView((ImageView) helper.getView(R.id.imgBackgroud))
                    .build());
        }

        helper.setText(R.id.txtTitle, item.getLessonName());
        if (TextUtils.isEmpty(item.getTeacherImg())) {
            // Without a teacher image the icon depends on type: 0 picks the study icon, and any
            // other value picks the action icon.
            if (item.getType() == 0)
                helper.setImageResource(R.id.imgActionIcon, R.mipmap.live_study);
            else
                helper.setImageResource(R.id.imgActionIcon, R.mipmap.live_action);
        } else {
            mImageLoader.loadImage(mContext, ImageConfigImpl
                    .builder()
                    .url(item.getTeacherImg())
                    .imageView((ImageView) helper.getView(R.id.imgActionIcon))
                    .build());
        }
        helper.setText(R.id.txtHint, item.getLabel())
                .setText(R.id.txtNumber, String.valueOf(item.getJoinNum()));

        // Status 0 shows the start time with no icon, 1 a live badge and 2 a playback badge; any
        // other status leaves the badge as the reused row last set it.
        int status = item.getStatus();
        TextView view = helper.getView(R.id.txt_state);
        if (status == 0) {
            helper.setText(R.id.txt_state, item.getStartTime());
            // Clears an icon left behind by a reused row that showed a live or playback status.
            view.setCompoundDrawables(null, null, null, null);
            helper.setBackgroundRes(R.id.txt_state, R.drawable.live_action_states_bg_gray);
        } else if (status == 1) {
            helper.setBackgroundRes(R.id.txt_state, R.drawable.live_action_states_bg_green);
            helper.setText(R.id.txt_state, "直播中");
            Drawable drawable2 = mContext.getResources().getDrawable(R.mipmap.live_ing);
            // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are
            // set to its minimum size first.
            drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
            view.setCompoundDrawables(drawable2, null, null, null);
        } else if (status == 2) {
            helper.setBackgroundRes(R.id.txt_state, R.drawable.live_action_states_bg_gray);
            helper.setText(R.id.txt_state, "回放");
            Drawable drawable2 = mContext.getResources().getDrawable(R.mipmap.live_playback);
            drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
            view.setCompoundDrawables(drawable2, null, null, null);
        }

    }

    /**
     * A full page marks the current load complete so another page can be requested, a shorter page
     * ends loading, and null changes nothing; with a page size of 10, 10 items keep paging open
     * and 7 end it.
     */
    public void notifyDataChangeAfter(List<LiveActionContentBean> data) {
        if (data != null) {
            if (data.size() >= LiveConstants.DEFAULT_PAGE_SIZE)
                loadMoreComplete();
            else
                loadMoreEnd();
        }
    }

}
