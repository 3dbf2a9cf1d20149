/*
 * Renders a chat message that records a voice or video call, and opens a call screen for the same
 * contact source when clicked. The message content is JSON parsed into a CoupleChatCall, whose
 * type selects the icon and whose state selects the label. initFromViews and initToViews differ in
 * their icons and in which states they label. One of them must run before onClick, because onClick
 * reads the parsed call and the stored source.
 */
package com.ixlavia.couple.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.GsonUtils;
import com.ixlavia.couple.R;
import com.ixlavia.couple.database.model.CoupleMessage;
import com.ixlavia.couple.mvp.model.bean.CoupleChatCall;
import com.ixlavia.couple.mvp.model.bean.CoupleMessageSource;
import com.ixlavia.couple.utils.CoupleAppTools;

public class CoupleChatCallView extends LinearLayout implements View.OnClickListener {
    private ImageView icon;
    private TextView text;

    private CoupleChatCall chatCall;

    private CoupleMessageSource source;

    public CoupleChatCallView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Both init methods write to these views, so they depend on inflation having finished
        // first.
        icon = findViewById(R.id.call_icon);
        text = findViewById(R.id.call_text);
    }

    public void initFromViews(CoupleMessage message, CoupleMessageSource source) {
        chatCall = GsonUtils.fromJson(message.content, CoupleChatCall.class);
        this.source = source;

        // A type other than 0 or 1 sets no icon, so the view keeps whatever image it already
        // showed.
        if (chatCall.type == 1) icon.setImageResource(R.drawable.couple_icon_baseline_call_video_from);
        if (chatCall.type == 0) icon.setImageResource(R.drawable.couple_icon_baseline_call_from);

        // Only states 0 to 2 are labelled here; states 3 and 4 leave the previous text in place.
        if (chatCall.state == 1) text.setText(R.string.couple_tips_calling_other_cancel);
        if (chatCall.state == 2) text.setText(R.string.couple_hint_calling_from_reject);
        // State 0 shows the call duration, formatted by CoupleAppTools and inserted into the time
        // format string.
        if (chatCall.state == 0) text.setText(getContext().getString(R.string.couple_hint_calling_time_format, CoupleAppTools.formatToDurationTime(chatCall.duration)));
    }

    public void initToViews(CoupleMessage message, CoupleMessageSource source) {
        chatCall = GsonUtils.fromJson(message.content, CoupleChatCall.class);
        this.source = source;

        if (chatCall.type == 1) icon.setImageResource(R.drawable.couple_icon_baseline_call_video_to);
        if (chatCall.type == 0) icon.setImageResource(R.drawable.couple_icon_baseline_call_to);

        if (chatCall.state == 1) text.setText(R.string.couple_tips_calling_cancel);
        if (chatCall.state == 2) text.setText(R.string.couple_tips_calling_other_reject);
        // Unlike initFromViews, this variant also labels states 3 and 4.
        if (chatCall.state == 4) text.setText(R.string.couple_hint_calling_no_response);
        if (chatCall.state == 0) text.setText(getContext().getString(R.string.couple_hint_calling_time_format, CoupleAppTools.formatToDurationTime(chatCall.duration)));
        if (chatCall.state == 3) text.setText(R.string.couple_tips_calling_other_busy);
    }

    @Override
    public void onClick(View v) {
        // Type 1 opens the video call screen, type 0 the audio call screen, and any other type
        // does nothing.
        if (chatCall.type == 1) {
            CoupleAppTools.startCallVideoActivity(source);
        }

        if (chatCall.type == 0) {
            CoupleAppTools.startCallAudioActivity(source);
        }
    }
}
