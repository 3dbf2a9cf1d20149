/*
 * Shows one chat message either as plain text or as rich text that SpanResource turns into styled
 * content with drawables. For the rich path, the drawables gathered during conversion are cast to
 * GifDrawalbe and registered with this view, and each updateUI callback invalidates the view so it
 * redraws. A static map shared by all instances caches drawables by resource id;
 * putGifDrawableCache fills it and the converter reads it. When the window becomes GONE, the view
 * unregisters from its drawables and drops the list, and the next insertGif creates a new one.
 */
package com.ixlavia.live.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.appcompat.widget.AppCompatTextView;
import android.text.style.CharacterStyle;
import android.util.AttributeSet;

import com.gensee.chat.gif.GifDrawalbe;
import com.gensee.chat.gif.SpanResource;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

/**
 * 自定义TextView,用以显示聊天对话,多出了几个setText方法.
 *
 */
public class LiveTextViewEx extends AppCompatTextView implements GifDrawalbe.UpdateUIListen {

    /**
     * These markers wrap text that arrived as rich text but was not converted; setChatText strips
     * one pair before showing the text.
     */
    private static final String SPAN_LOWER_START = "<span>";
    private Vector<Drawable> drawables = new Vector<Drawable>();

    private static final String SPAN_LOWER_END = "</span>";
    private static final String SPAN_UPER_START = "<SPAN>";
    private static final String SPAN_UPER_END = "</SPAN>";

    /**
     * Static, so every instance shares it. It is created on first use by either a constructor or
     * putGifDrawableCache.
     */
    private static Map<Integer, Drawable> cache;

    public LiveTextViewEx(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (cache == null) {
            cache = new HashMap<Integer, Drawable>();
        }
    }

    /**
     * 设置引用于gif的动画
     */
    public static void putGifDrawableCache(int resId, Drawable drawable) {

        if (cache == null) {
            cache = new HashMap<Integer, Drawable>();
        }

        cache.put(resId, drawable);
    }

    public LiveTextViewEx(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveTextViewEx(Context context) {
        this(context, null);
    }

    /**
     * 设置富文本
     */
    public void setRichText(String text) {
        insertGif(text);
    }

    /**
     * 设置聊天内容,因为聊天在显示的时候,有富文本和普通文本之分,如"hello"本身没有表情为普通文本
     * 反之为"!(猪)",为富文本,所以在判断的时候需要优先考虑原生数据,
     * 如果原生和富文本相等,说ok,按照处理原生数据!(防止"/("的问题),否则为有表情的text,按照富文本解析,
     *
     * @param text     原生文本
     * @param richText 富文本
     */
    public void setChatContent(String text, String richText) {
        // When both are null the current text stays as it is.
        if (null == text && null == richText) {
            return;
        }

        if (null == richText) {
            setChatText(text);
            return;
        }

        if (richText.equals(text)) {
            setChatText(text);
            return;
        }

        setRichText(richText);

    }

    private void setChatText(String text) {
        text = null == text ? "" : text;
        if ((text.startsWith(SPAN_LOWER_START) && text.endsWith(SPAN_LOWER_END)) || (text.startsWith(SPAN_UPER_START) && text.endsWith(SPAN_UPER_END))) {
            // 富文本但是未识别出来的
            int startIndex = 6;
            int endIndex = text.length() - 7;
            text = text.substring(startIndex, endIndex);
        }
        setText(text);
    }

    // 处理表情
    private void insertGif(String text) {
        // destroy sets the list to null when the window goes GONE, so a later message needs a
        // fresh list.
        if (null == drawables) {
            drawables = new Vector<Drawable>();
        }

        CharSequence spanText = SpanResource.convetRichToExpression(getContext(), text, 0, cache, drawables);

        this.setText(spanText);

        // The cast assumes the converter put only GifDrawalbe instances in the list; any other
        // Drawable would throw ClassCastException.
        for (Drawable drawable : drawables) {
            GifDrawalbe gDrawable = ((GifDrawalbe) drawable);
            gDrawable.addListen(this);
            gDrawable.readFrames(true);
        }
    }

    /**
     * 按给定样式设置富文本内容
     */
    public void setRichContent(String text, String richText, CharacterStyle sp) {

        // This overload gets no drawable list, so no drawables are registered and updateUI is
        // never triggered by this content.
        this.setText(SpanResource.convetRichToExpression(text, richText, sp));

    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Only GONE releases the drawables; INVISIBLE keeps the listeners. After destroy the list
        // is null, so later calls skip this block until insertGif runs again.
        if (visibility == GONE && drawables != null) {

            for (Drawable drawable : drawables) {
                ((GifDrawalbe) drawable).removeListen(this);
            }
            destroy();
        }
    }

    private void destroy() {
        drawables.clear();
        drawables = null;
    }

    @Override
    public void updateUI() {
        // Called back by a registered GifDrawalbe so the view redraws.
        invalidate();
    }
}
