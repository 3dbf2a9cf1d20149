/*
 * Fills one banner page with an activity summary. The holder finds its child views once in
 * initView. updateUI then writes a bean's picture, title, teacher, start time and two labels into
 * them, and picks a status badge from the bean's type and status codes. The context and image
 * loader come from the caller and are used only to load the picture.
 */
package com.ixlavia.active.mvp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.allen.library.SuperTextView;
import com.bigkoo.convenientbanner.holder.Holder;
import com.ixlavia.active.R;
import com.ixlavia.active.mvp.model.bean.ActiveMainRecentBean;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;

public class ActiveBannerAdapter extends Holder<ActiveMainRecentBean> {

    private Context context;
    private ImageLoader mImageLoader;


    private ImageView iconActive;
    private ImageView doneType;
    private TextView activeTitle;
    private TextView teacherActive;
    private TextView timeActive;
    private SuperTextView activeType;
    private SuperTextView essentialType;

    public ActiveBannerAdapter(View itemView,Context mContext, ImageLoader imageLoader) {
        super(itemView);
        context=mContext;
        mImageLoader=imageLoader;

    }

    @Override
    protected void initView(View view) {
        iconActive = ((ImageView) view.findViewById(R.id.iconActive));
        doneType = ((ImageView) view.findViewById(R.id.doneType));
        activeTitle = ((TextView) view.findViewById(R.id.activeTitle));
        teacherActive = ((TextView) view.findViewById(R.id.teacherActive));
        timeActive = ((TextView) view.findViewById(R.id.timeActive));
        activeType = ((SuperTextView) view.findViewById(R.id.activeType));
        essentialType = ((SuperTextView) view.findViewById(R.id.essentialType));


    }

    @Override
    public void updateUI(ActiveMainRecentBean data) {
        // An empty or null URL shows the default background at once; otherwise the loader fetches
        // the URL and falls back to the same picture on error or on a null model.
        if (!TextUtils.isEmpty(data.getPIC_URL())) {
            mImageLoader.loadImage(context, ImageConfigImpl
                    .builder()
                    .errorPic(R.mipmap.act_bg_active)
                    .fallback(R.mipmap.act_bg_active)
                    .url(data.getPIC_URL())
                    .imageView(iconActive)
                    .build());
        }else{
            iconActive.setImageResource(R.mipmap.act_bg_active);
        }

        // An empty title clears the one that the view already showed. The teacher and time are
        // only written when the value is non-empty.
        if (!TextUtils.isEmpty(data.getTITLE())) {
            activeTitle.setText(data.getTITLE());
        } else {
            activeTitle.setText("");
        }
        if (!TextUtils.isEmpty(data.getSEND_USER())) {
            teacherActive.setText("导师："+data.getSEND_USER());
        }
        if (!TextUtils.isEmpty(data.getSTART_TIME())) {
            timeActive.setText(data.getSTART_TIME());
        }

        // STUDY_TYPE is compared as a string, "0" or "1"; any other value leaves the label as it
        // was on a reused page.
        if ("0".equals(data.getSTUDY_TYPE())) {
            essentialType.setCenterString("选修");
        }else if ("1".equals(data.getSTUDY_TYPE())) {
            essentialType.setCenterString("必修");
        }

        // Types 3, 7, 8 and 9 each get a label; any other type leaves the previous label in place.
        switch (data.getTYPE()) {
            case 3:
                activeType.setCenterString("表单");
                break;
            case 7:
                activeType.setCenterString("日常");
                break;
            case 8:
                activeType.setCenterString("小组");
                break;
            case 9:
                activeType.setCenterString("直播");
                break;
        }

        // Types 3, 7 and 8 share one badge set, and type 9 uses its own images for status 1 and 2;
        // status 0 shows the same image for all four. For example, type 9 with status 2 shows
        // act_playback, but type 8 with status 2 shows act_end. Other types or statuses leave the
        // badge unchanged.
        switch (data.getTYPE()) {
            case 3:
            case 7:
            case 8:
                switch (data.getACTIVITY_STATUS()) {
                    case 0:
                        doneType.setImageResource(R.mipmap.act_unbegin);
                        break;
                    case 1:
                        doneType.setImageResource(R.mipmap.act_hand);
                        break;
                    case 2:
                        doneType.setImageResource(R.mipmap.act_end);
                        break;
                }
                break;
            case 9:
                switch (data.getACTIVITY_STATUS()) {
                    case 0:
                        doneType.setImageResource(R.mipmap.act_unbegin);
                        break;
                    case 1:
                        doneType.setImageResource(R.mipmap.act_live_hand);
                        break;
                    case 2:
                        doneType.setImageResource(R.mipmap.act_playback);
                        break;
                }
                break;
        }

    }
}
