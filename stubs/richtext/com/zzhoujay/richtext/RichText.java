/*
 * Stand-in for RichText (com.zzhoujay.richtext): shows an HTML text in a TextView through the
 * platform's Html.fromHtml (no images, no custom tags).
 */
package com.zzhoujay.richtext;

import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.URLSpan;
import android.view.View;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

/**
 * Parses and sets the text synchronously inside into() and loads no images; its one rewrite swaps
 * each link span for one that asks the urlClick listener first and lets the platform open the link
 * only when the listener returns false.
 */
public class RichText {
    private final RichTextConfig.RichTextConfigBuild config;

    RichText(RichTextConfig.RichTextConfigBuild config) {
        this.config = config;
    }

    public static RichTextConfig.RichTextConfigBuild fromHtml(String source) {
        return new RichTextConfig.RichTextConfigBuild(source);
    }

    public static RichTextConfig.RichTextConfigBuild from(String source) {
        return fromHtml(source);
    }

    void show(TextView textView) {
        SpannableStringBuilder text = new SpannableStringBuilder(Html.fromHtml(config.source == null ? "" : config.source, Html.FROM_HTML_MODE_LEGACY));
        if (config.urlClickListener != null) {
            for (URLSpan span : text.getSpans(0, text.length(), URLSpan.class)) {
                int start = text.getSpanStart(span), end = text.getSpanEnd(span);
                text.removeSpan(span);
                text.setSpan(new URLSpan(span.getURL()) {
                    @Override
                    public void onClick(View widget) {
                        if (!config.urlClickListener.urlClicked(getURL())) super.onClick(widget);
                    }
                }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        textView.setText(text);
        if (config.clickable) textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
