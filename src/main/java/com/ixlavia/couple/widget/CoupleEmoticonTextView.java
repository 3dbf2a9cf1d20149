/*
 * A TextView that turns each known bracketed emoticon name in its text into a picture span sized
 * in dp. Every setText runs the default loader's pattern over the text and looks up each match.
 */
package com.ixlavia.couple.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.ixlavia.couple.utils.CoupleDefaultEmoticonLoader;

import java.util.regex.Matcher;

/**
 * A text view that shows the emoticon names in its text as their pictures.
 */
public class CoupleEmoticonTextView extends AppCompatTextView {

    /**
     * In dp; a change takes effect at the next setText, because the pictures are sized there.
     */
    private int faceSize = 20;

    public CoupleEmoticonTextView(Context context) {
        super(context);
    }

    public CoupleEmoticonTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The size of the pictures in dp.
     */
    public void setFaceSize(int size) {
        faceSize = size;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (text == null) {
            // Null text is passed on as it is, with no spans.
            super.setText(null, type);
            return;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        // The builder is a copy of the text at the same length, so the match offsets found in the
        // original text line up with the builder.
        Matcher matcher = CoupleDefaultEmoticonLoader.getLoader().matcher(text);
        // Converts dp to px with rounding: 20 dp at density 2.0 gives 40.5 and then 40 px, and at
        // density 1.5 gives 30.5 and then 30 px.
        int px = (int) (faceSize * getResources().getDisplayMetrics().density + 0.5f);
        while (matcher.find()) {
            Drawable drawable = CoupleDefaultEmoticonLoader.getLoader().getResource(matcher.group());
            if (drawable == null) {
                // An unknown name such as "[foo]" is left as plain text.
                continue;
            }
            drawable.setBounds(0, 0, px, px);
            builder.setSpan(new ImageSpan(drawable), matcher.start(), matcher.end(), SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Always stored as SPANNABLE, whatever buffer type the caller asked for.
        super.setText(builder, BufferType.SPANNABLE);
    }
}
