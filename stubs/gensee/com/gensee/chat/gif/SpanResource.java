/*
 * Stand-in for the Gensee live/VOD SDK (com.gensee.chat.gif.SpanResource): the emoji table (text
 * key -> picture), set by the app with initBrowMap, and the conversions of chat text into styled
 * text with the emoji keys drawn as pictures (rich text is HTML, read with android.text.Html).
 */
package com.gensee.chat.gif;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.CharacterStyle;
import android.text.style.ImageSpan;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Vector;

public class SpanResource {
    private static final Map<String, Integer> sBrowMap = new LinkedHashMap<>();

    public static void initBrowMap(Map<String, Integer> browMap) {
        sBrowMap.clear();
        sBrowMap.putAll(browMap);
    }

    public static Map<String, Integer> getBrowMap(Context context) {
        return Collections.unmodifiableMap(sBrowMap);
    }

    public static SpannableString convetToSpan(String text, Context context) {
        SpannableString span = new SpannableString(text == null ? "" : text);
        for (Map.Entry<String, Integer> brow : sBrowMap.entrySet()) {
            String s = span.toString();
            for (int i = s.indexOf(brow.getKey()); i >= 0; i = s.indexOf(brow.getKey(), i + brow.getKey().length())) {
                Drawable drawable = context.getResources().getDrawable(brow.getValue());
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                span.setSpan(new ImageSpan(drawable), i, i + brow.getKey().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return span;
    }

    /**
     * The emoji found become GifDrawalbe pictures, taken from cache (by picture id) when it holds
     * them, and are added to drawables.
     */
    public static CharSequence convetRichToExpression(Context context, String rich, int textSize,
                                                      Map<Integer, Drawable> cache, Vector<Drawable> drawables) {
        SpannableStringBuilder text = new SpannableStringBuilder(fromHtml(rich));
        for (Map.Entry<String, Integer> brow : sBrowMap.entrySet()) {
            String s = text.toString();
            for (int i = s.indexOf(brow.getKey()); i >= 0; i = s.indexOf(brow.getKey(), i + brow.getKey().length())) {
                Drawable drawable = cache != null ? cache.get(brow.getValue()) : null;
                if (!(drawable instanceof GifDrawalbe)) {
                    drawable = new GifDrawalbe(context.getResources().getDrawable(brow.getValue()));
                    if (cache != null) cache.put(brow.getValue(), drawable);
                }
                if (drawables != null && !drawables.contains(drawable)) drawables.add(drawable);
                text.setSpan(new ImageSpan(drawable), i, i + brow.getKey().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return text;
    }

    /**
     * The style goes on the first place where richText stands in text.
     */
    public static CharSequence convetRichToExpression(String text, String richText, CharacterStyle sp) {
        SpannableString span = new SpannableString(fromHtml(text));
        int start = richText == null ? -1 : span.toString().indexOf(richText);
        if (start >= 0 && sp != null) {
            span.setSpan(sp, start, start + richText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    private static Spanned fromHtml(String html) {
        return Html.fromHtml(html == null ? "" : html, Html.FROM_HTML_MODE_LEGACY);
    }
}
