/*
 * Shows a received link message from a service as a stacked panel: a banner cell for the main link
 * and, when there are more, one smaller cell per sub-link. Each cell carries its link as its tag
 * and this view as its click listener, so onClick opens that URL in the web activity through
 * ARouter with sharing turned on. The view's own tag is stored on the panel under the R.id.logo
 * key instead of on this view.
 */
package com.ixlavia.couple.widget;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.GsonUtils;
import com.ixlavia.couple.R;
import com.ixlavia.couple.mvp.model.bean.CoupleMicroServerLinkMessage;

public class CoupleMicroServerFromLinkPanelView extends CoupleBaseMicroServerFromView implements View.OnClickListener {

    private LinearLayout linkPanelView;

    public CoupleMicroServerFromLinkPanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        linkPanelView = (LinearLayout) findViewById(R.id.linksPanelView);
    }

    @Override
    public void displayMessage() {
        // Touch and long-click on the panel go to this view's listener methods.
        linkPanelView.setOnTouchListener(this);
        linkPanelView.setOnLongClickListener(this);
        CoupleMicroServerLinkMessage microServerLinkMessage = GsonUtils.fromJson(message.content, CoupleMicroServerLinkMessage.class);
        View cellView;
        // Cells from an earlier display are cleared first, since the panel is refilled on each
        // call.
        linkPanelView.removeAllViews();
        cellView = LayoutInflater.from(getContext()).inflate(R.layout.couple_layout_microserver_cell_from_banner, null);
        ((TextView) cellView.findViewById(R.id.title)).setText(microServerLinkMessage.title);
        CoupleWebImageView bannerView = (CoupleWebImageView) cellView.findViewById(R.id.banner);
        // The colour resource is set before load so it shows until the image arrives.
        bannerView.setImageResource(R.color.color_ed);
        bannerView.load(microServerLinkMessage.image);
        // The link string rides on the cell as its tag and is read back in onClick.
        cellView.setTag(microServerLinkMessage.link);
        cellView.setOnClickListener(this);
        linkPanelView.addView(cellView);

        // Backgrounds make the stack look joined: with sub-links the banner is the top piece, the
        // last sub-link the bottom and the rest the middle; alone the banner is a single piece.
        // E.g. 3 items: banner top, items 0 and 1 middle, item 2 bottom.
        if (microServerLinkMessage.hasMore()) {
            cellView.setBackgroundResource(R.drawable.couple_item_background_top);
            for (int i = 0; i < microServerLinkMessage.items.size(); i++) {
                cellView = LayoutInflater.from(getContext()).inflate(R.layout.couple_layout_microserver_cell_from_link, null);
                ((TextView) cellView.findViewById(R.id.title)).setText(microServerLinkMessage.getSubLink(i).title);
                CoupleWebImageView imageView = (CoupleWebImageView) cellView.findViewById(R.id.image);
                imageView.setImageResource(R.color.color_ed);
                imageView.load(microServerLinkMessage.getSubLink(i).image);
                linkPanelView.addView(cellView);
                cellView.setTag(microServerLinkMessage.getSubLink(i).link);
                cellView.setOnClickListener(this);
                // Only the final sub-link gets the bottom background; every earlier one gets the
                // middle.
                if (i == microServerLinkMessage.items.size() - 1) {
                    cellView.setBackgroundResource(R.drawable.couple_item_background_bottom);
                }else {
                    cellView.setBackgroundResource(R.drawable.couple_item_background_middle);
                }
            }
        }else {
            cellView.setBackgroundResource(R.drawable.couple_item_background_single);
        }
    }

    @Override
    public Object getTag() {
        return linkPanelView.getTag(R.id.logo);
    }

    @Override
    public void setTag(Object tag) {
        linkPanelView.setTag(R.id.logo, tag);
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        // Clicks reach here from the cells, whose tags hold their links.
        bundle.putString("url", v.getTag().toString());
        bundle.putBoolean("ShowShare", true);
        ARouter.getInstance()
                .build("/app/CustomWebActivity")
                .with(bundle)
                .navigation();
    }
}
