/*
 * Stand-in for RichText (com.zzhoujay.richtext): shows an HTML text in a TextView through the
 * platform's Html.fromHtml (no images, no custom tags).
 */
package com.zzhoujay.richtext;

import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

public class RichText {
    private final RichTextConfig.RichTextConfigBuild config;

    RichText(RichTextConfig.RichTextConfigBuild config) {
        this.config = config;
    }

    public static RichTextConfig.RichTextConfigBuild fromHtml(String source) {
        return new RichTextConfig.RichTextConfigBuild(source);
    }

    void show(TextView textView) {
        textView.setText(Html.fromHtml(config.source == null ? "" : config.source, Html.FROM_HTML_MODE_LEGACY));
        if (config.clickable) textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
