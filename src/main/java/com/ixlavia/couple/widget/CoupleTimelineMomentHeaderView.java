/*
 * Loads the user's head picture into the header's icon and forwards clicks on that icon to an
 * item-click listener. Both methods look the icon up by id on each call, so they work only after
 * the layout holding it has been inflated.
 */
package com.ixlavia.couple.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.ixlavia.couple.R;
import com.ixlavia.couple.mvp.ui.listener.CoupleOnItemClickedListener;

/**
 * The header of a moment timeline: the banner and the user's head, whose click goes to the
 * listener.
 */
public class CoupleTimelineMomentHeaderView extends LinearLayout {

    public CoupleTimelineMomentHeaderView(Context context) {
        super(context);
    }

    public CoupleTimelineMomentHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void displayIcon(String url) {
        CoupleWebImageView icon = findViewById(R.id.icon);
        // A round value of 999 gives a circular head, and the default head shows until the image
        // has loaded.
        icon.load(url, R.drawable.couple_icon_def_head, 999);
    }

    @SuppressWarnings("unchecked")
    public void setOnIconClickedListener(CoupleOnItemClickedListener listener) {
        // No item goes with this click, so null is passed along with the clicked view.
        findViewById(R.id.icon).setOnClickListener(v -> listener.onItemClicked(null, v));
    }
}
