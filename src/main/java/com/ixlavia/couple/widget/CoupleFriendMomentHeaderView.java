/*
 * Header for a friend's moments that extends the timeline header with setters writing a motto and
 * a name into their TextViews.
 */
package com.ixlavia.couple.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.ixlavia.couple.R;

/**
 * 好友动态头
 */
public class CoupleFriendMomentHeaderView extends CoupleTimelineMomentHeaderView {

    public CoupleFriendMomentHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The TextView is looked up by id on every call, so this works only after the header's layout
     * holds that id.
     */
    public void displayMotto(String motto) {
        ((TextView) findViewById(R.id.motto)).setText(motto);
    }

    public void displayName(String name) {
        ((TextView) findViewById(R.id.name)).setText(name);
    }

}
