/*
 * Lists official accounts, each showing a name, a round logo loaded with Glide and a reminder
 * marker that is hidden when isFocusOn is true and shown otherwise.
 */
package com.ixlavia.vocational.mvp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlavia.vocational.R;
import com.ixlavia.vocational.mvp.model.bean.OfficialAccountBean;

import de.hdodenhof.circleimageview.CircleImageView;

public class ImContainerServiceAdapter extends BaseQuickAdapter<OfficialAccountBean, BaseViewHolder> {
    private Context context;

    public ImContainerServiceAdapter(Context context) {
        super(R.layout.item_im_container_service, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, OfficialAccountBean item) {
        if(!TextUtils.isEmpty(item.getName())){
            helper.setText(R.id.tvName,item.getName());
        }
        if(!TextUtils.isEmpty(item.getLogo())){
            // The logo request carries a Referer header, and the empty image is shown both when
            // the load fails and when the URL resolves to nothing.
            GlideUrl url = new GlideUrl(item.getLogo(),
                    new LazyHeaders.Builder().addHeader("Referer","http://im.example").build());
            CircleImageView civLogo = (CircleImageView) helper.getView(R.id.civLogo);
            Glide.with(context).load(url).fallback(R.mipmap.empty).error(R.mipmap.empty).into(civLogo);
        }

        // setGone(id, false) removes the view, so the marker is visible only for accounts that are
        // not focused on.
        if(item.isFocusOn()){
            helper.setGone(R.id.viewRemind,false);
        }else {
            helper.setGone(R.id.viewRemind,true);
        }

    }
}
