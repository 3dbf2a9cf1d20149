/*
 * Fills the parts that all moment rows share from a moment and its author. The moment and the
 * comment listener are kept in protected fields for subclasses, and the moment is also set as the
 * view's tag so click handlers can reach it. Each child view is optional: a layout without an
 * icon, name or text view skips that part.
 */
package com.ixlavia.couple.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixlavia.couple.R;
import com.ixlavia.couple.database.model.CoupleMoment;
import com.ixlavia.couple.mvp.model.bean.CoupleUser;
import com.ixlavia.couple.mvp.ui.listener.CoupleOnCommentSelectedListener;
import com.ixlavia.couple.utils.CoupleFileURLBuilder;

/**
 * Base of a moment of the timeline: the author's head and name, the text and the comments; the
 * subclasses add the pictures.
 */
public class CoupleTimelineMomentView extends LinearLayout {

    /**
     * Set on each displayMoment call and null before the first one.
     */
    protected CoupleMoment moment;

    protected CoupleOnCommentSelectedListener commentSelectedListener;

    public CoupleTimelineMomentView(Context context) {
        super(context);
    }

    public CoupleTimelineMomentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void displayMoment(CoupleMoment moment, CoupleUser user, CoupleOnCommentSelectedListener commentSelectedListener) {
        this.moment = moment;
        this.commentSelectedListener = commentSelectedListener;
        setTag(moment);
        CoupleWebImageView icon = findViewById(R.id.icon);
        if (icon != null) {
            // The head picture is looked up by the moment's account, not from the user object, so
            // it loads even when user is null.
            icon.load(CoupleFileURLBuilder.getUserIconUrl(moment.account), R.drawable.couple_icon_def_head);
        }
        TextView name = findViewById(R.id.name);
        // With a null user the name view is not touched.
        if (name != null && user != null) {
            name.setText(user.name);
        }
        CoupleEmoticonTextView text = findViewById(R.id.text);
        if (text != null) {
            text.setText(moment.text);
        }
    }
}
