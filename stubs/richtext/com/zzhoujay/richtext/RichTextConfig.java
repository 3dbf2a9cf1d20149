/*
 * Stand-in for RichText (com.zzhoujay.richtext): the builder that RichText.fromHtml returns.
 */
package com.zzhoujay.richtext;

import android.widget.TextView;

public class RichTextConfig {
    public static class RichTextConfigBuild {
        final String source;
        boolean clickable = true;

        RichTextConfigBuild(String source) {
            this.source = source;
        }

        /** Whether links in the text answer to clicks. */
        public RichTextConfigBuild clickable(boolean clickable) {
            this.clickable = clickable;
            return this;
        }

        public RichText into(TextView textView) {
            RichText richText = new RichText(this);
            richText.show(textView);
            return richText;
        }
    }
}
