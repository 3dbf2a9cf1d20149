/*
 * Binds work-notice chat messages into list rows. Each CoupleMessage carries a JSON payload in its
 * content field, which convert parses into a CoupleWorkNoticeMessage and spreads over the title,
 * rich-text body, optional article image, relative time, and sender name and logo. Links tapped in
 * the body open an in-app web page through ARouter, and sender details come from a local
 * repository lookup keyed by the payload's server account. Two helpers let callers re-parse the
 * payload at a position and fetch the last row in the data list.
 */
package com.ixlavia.couple.mvp.ui.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlavia.couple.R;
import com.ixlavia.couple.database.CoupleWorkNoticeRepository;
import com.ixlavia.couple.database.model.CoupleMessage;
import com.ixlavia.couple.database.model.CoupleWorkNotice;
import com.ixlavia.couple.mvp.model.bean.CoupleWorkNoticeMessage;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.callback.OnUrlClickListener;

import de.hdodenhof.circleimageview.CircleImageView;

public class CoupleWorkNoticeAdapter extends BaseQuickAdapter<CoupleMessage, BaseViewHolder> {
    /**
     * Context used for every Glide load made in convert.
     */
    private Context context;

    public CoupleWorkNoticeAdapter(Context context) {
        super(R.layout.couple_item_work_notice, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CoupleMessage item) {
        // Nothing in the row is bound unless the content is non-empty and parses to a non-null
        // message.
        if (!TextUtils.isEmpty(item.content)) {
            CoupleWorkNoticeMessage message = GsonUtils.fromJson(item.content, CoupleWorkNoticeMessage.class);
            if (message != null) {

                if (!TextUtils.isEmpty(message.getTitle())) {
                    helper.setText(R.id.tvTitle, message.getTitle());
                }
                if (!TextUtils.isEmpty(message.getContent())) {
                    // The body is HTML that RichText renders into tvIntroduce, with link taps sent
                    // to the listener below.
                    RichText.fromHtml(message.getContent())
                            .urlClick(new OnUrlClickListener() {
                                @Override
                                public boolean urlClicked(String url) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("url", url);
                                    // The route and the "url" key must match what the target
                                    // activity reads, or the tapped link opens nothing useful.
                                    ARouter.getInstance().build("/app/CustomWebActivity").with(bundle).navigation();

                                    // Returning true reports the tap to RichText as handled.
                                    return true;
                                }
                            })
                            .into((TextView) helper.getView(R.id.tvIntroduce));
                }

                // With no image the view is set to GONE, so that space collapses; a later row with
                // an image makes it visible again.
                if (!TextUtils.isEmpty(message.getImage())) {
                    helper.getView(R.id.ivArticle).setVisibility(View.VISIBLE);
                    GlideUrl glideUrl = new GlideUrl(message.getImage(), new LazyHeaders.Builder()
                            .addHeader("Referer", "http://im.example")//防盗链
                            .build());
                    Glide.with(context).load(glideUrl).into((ImageView) helper.getView(R.id.ivArticle));
                } else {
                    helper.getView(R.id.ivArticle).setVisibility(View.GONE);
                }

                // The span is relative to now, so the text only changes when the row is bound
                // again.
                String friendlyTimeSpanByNow = TimeUtils.getFriendlyTimeSpanByNow(item.timestamp);
                helper.setText(R.id.tvTime, friendlyTimeSpanByNow);

                if (!TextUtils.isEmpty(message.getServerAccount())) {
                    // Sender name and logo come from the stored record for this account; when none
                    // is found, the name is cleared and the default avatar is shown.
                    CoupleWorkNotice coupleWorkNotice = CoupleWorkNoticeRepository.queryById(message.getServerAccount());
                    if (coupleWorkNotice != null) {
                        helper.setText(R.id.tvUserName, coupleWorkNotice.name);

                        if (!TextUtils.isEmpty(coupleWorkNotice.logo)) {
                            GlideUrl img = new GlideUrl(coupleWorkNotice.logo, new LazyHeaders.Builder()
                                    .addHeader("Referer", "http://im.example")//防盗链
                                    .build());
                            Glide.with(context).load(img).into((CircleImageView) helper.getView(R.id.circleImageView));
                        }
                    } else {
                        helper.setText(R.id.tvUserName, "");
                        ((CircleImageView) helper.getView(R.id.circleImageView)).setImageResource(R.drawable.couple_icon_def_head);
                    }
                }
            }
        }
    }

    /**
     * Parses the payload at a position the same way convert does and returns null for empty
     * content; List.get throws for a position outside the data.
     */
    public CoupleWorkNoticeMessage getWorkNoticeMessage(int position) {
        CoupleMessage coupleMessage = getData().get(position);
        if (!TextUtils.isEmpty(coupleMessage.content)) {
            return GsonUtils.fromJson(coupleMessage.content, CoupleWorkNoticeMessage.class);
        }
        return null;
    }

    /**
     * Returns the final entry of the data list, or null when the adapter holds no rows.
     */
    public CoupleMessage getLastMessage() {
        return getData().isEmpty() ? null : getData().get(getData().size() - 1);
    }
}
