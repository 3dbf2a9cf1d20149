/*
 * Shows each participant in a list as a name and an avatar image. The avatar is loaded from the
 * image path through the injected ImageLoader, or taken from the bundled head picture when the
 * path is empty. The adapter starts without data, so items arrive later through the base adapter's
 * data methods.
 */
package com.ixlavia.live.mvp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlavia.live.R;
import com.ixlavia.live.mvp.model.bean.LiveStudyNumberBean;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;

public class LiveNumberAdapter extends BaseQuickAdapter<LiveStudyNumberBean,BaseViewHolder> {

    private Context mContext;
    private ImageLoader mImageLoader;

    public LiveNumberAdapter(Context mContext,ImageLoader mImageLoader) {
        super(R.layout.live_item_live_number,null);
        this.mContext=mContext;
        this.mImageLoader=mImageLoader;
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveStudyNumberBean item) {
        helper.setText(R.id.tv_name,item.getRealName());
        // A null or empty path uses the default head picture without calling the loader.
        if (TextUtils.isEmpty(item.getImgPath()))
            helper.setImageResource(R.id.cricle,R.mipmap.live_head);
        else {
            mImageLoader.loadImage(mContext, ImageConfigImpl.builder()
                    .url(item.getImgPath())
                    .imageView(((ImageView) helper.getView(R.id.cricle)))
                    .build());
        }
    }
}
