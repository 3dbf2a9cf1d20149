/*
 * Turns post and comment text into styled spans for TextViews and into image tags for web views.
 * The two main routines share one pipeline. They strip HTML tags, collect URL, #topic# and [emoji]
 * tokens with one regex, and swap each URL in the text for a fixed five-character placeholder.
 * They then lay spans over the tokens in order: clickable or coloured spans for URLs and topics,
 * and image spans for emoji. Emoji drawables are looked up by name with an sns_ prefix, scaled by
 * 0.6, and have pure white and pure black pixels made transparent.
 */
package com.ixlavia.community.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import androidx.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.CharacterStyle;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixlavia.community.mvp.ui.activity.SnsWeiboTopicActivity;
import com.jess.arms.utils.ArmsUtils;

import java.util.LinkedList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SnsContentUtils {
    public static void showContentLinkViewAndLinkMovement(final Context context, String content,
                                                          final TextView contentView) {
        // There are three alternatives: an http or https URL, text between two # signs, or text in
        // square brackets. Matches are collected in text order.
        Pattern pattern = Pattern.compile("((https?)://([a-zA-Z0-9\\-.]+)((?:/[a-zA-Z0-9\\-._?,;'+\\&%$=~*!():@\\\\]*)+)?)|(#(.+?)#)|(\\[(.+?)\\])");

        content = SnsContentUtils.filterHtml(content);
        Matcher matcher = pattern.matcher(content);
        List<String> strings = new LinkedList<>();

        // The matcher runs over the tag-free text as it was before the rewrite. So each collected
        // URL token keeps its full address for the click target, while the displayed text holds
        // only the placeholder.
        while (matcher.find()) {
            if (matcher.group().contains("http")) {
                content = content.replace(matcher.group(), "访问网络+");
            }
            strings.add(matcher.group());
        }
        // 未被ClickableSpan处理的点击交给父布局
        contentView.setMovementMethod(new LinkMovementMethod() {
            @Override
            public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
                // Only a finger lift that no clickable span handled is forwarded, so one tap gives
                // one parent click. A parent that is not a ViewGroup receives nothing.
                boolean result = super.onTouchEvent(widget, buffer, event);
                if (!result) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        ViewParent viewParent = widget.getParent();
                        if (viewParent instanceof ViewGroup) {
                            return ((ViewGroup) viewParent).performClick();
                        }
                    }
                }
                return result;
            }
        });
        SpannableString spannableString = new SpannableString(content);
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(spannableString);
        boolean isFace = false;
        if (strings.size() > 0) {
            try {
                int searchFrom = 0;
                for (int i = 0; i < strings.size(); i++) {
                    // Positions come from indexOf, searching on from the end of the previous token,
                    // so each span lands on its own occurrence. For a URL that is its own placeholder.
                    int mStart = content.indexOf(strings.get(i).contains("http") ? "访问网络+" :
                            strings.get(i), searchFrom);
                    if (mStart >= 0) {
                        // 5 is the length of the placeholder, which is the width a URL occupies in
                        // the displayed text.
                        searchFrom = mStart + (strings.get(i).contains("http") ? 5 : strings.get(i).length());
                    }
                    // The first bracket token triggers one scan of the whole builder that places
                    // every emoji image. isFace then stays true, so later bracket tokens skip the
                    // scan.
                    if (strings.get(i).contains("[") && !strings.get(i).equals("访问网络+")) {
                        if (!isFace) {
                            Matcher matcher1 = Pattern.compile("\\[(\\S+?)\\]").matcher(stringBuilder);
                            while (true) {
                                if (matcher1.find()) {
                                    if (matcher1.group().equals("访问网络+")) {
                                        continue;
                                    }
                                    int start1 = matcher1.start();
                                    int end1 = matcher1.end();
                                    final Bitmap b;
                                    Integer resId = SnsContentUtils.getResId(context, SnsContentUtils.getEmojiResourceName(matcher1.group(1)), "drawable");
                                    // A name with no drawable, or one made only of digits, keeps
                                    // its bracketed text, and the scan moves on to the next match.
                                    if (resId <= 0) continue;
                                    // The drawable is cast to BitmapDrawable. Any exception here
                                    // or below is caught outside the loop, so tokens after the
                                    // failure get no span.
                                    b = scale2Bitmap(0.6f, ((BitmapDrawable) context.getResources().getDrawable(resId)).getBitmap());
                                    stringBuilder.setSpan(new ImageSpan(context, makeGifTransparent(b)),
                                            start1, end1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                } else {
                                    isFace = true;
                                    break;
                                }

                            }
                        }

                    } else {
                        // URL and topic tokens take their span from getClickableSpanByStr. A start
                        // of -1 from an occurrence that was not found throws, and the catch ends
                        // span building with the spans set so far.
                        stringBuilder.setSpan(SnsContentUtils.getClickableSpanByStr(context,
                                strings.get(i)), mStart, mStart + (strings.get(i).contains("http") ? 5 :
                                strings.get(i).length()), 0);
                    }
                }


            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        contentView.setText(stringBuilder, TextView.BufferType.SPANNABLE);
    }

    /**
     * 去掉html标签
     */
    public static String filterHtml(String str) {
        // Null input yields an empty string, so the matchers that follow always receive a string.
        if (str == null) return "";
        // Removes every run from < to the next >, with no entity decoding. Example: "<b>hi</b>"
        // becomes "hi".
        Pattern pattern = Pattern.compile("<([^>]*)>");
        Matcher matcher = pattern.matcher(str);
        StringBuffer sb = new StringBuffer();
        boolean result = matcher.find();
        while (result) {
            matcher.appendReplacement(sb, "");
            result = matcher.find();
        }
        matcher.appendTail(sb);
        return sb.toString();
    }

    /**
     * 根据资源文件的名称获取资源文件的ID
     */
    public static int getResId(Context context, String variableName, String resourcename) {
        String pkName = context.getApplicationInfo().packageName;
        // Names made only of digits return 0 without a lookup. getIdentifier also returns 0 when
        // no resource has that name, which is why callers test for a value above 0.
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher match = pattern.matcher(variableName);
        if (match.matches())
            return 0;
        return context.getResources().getIdentifier(variableName, resourcename, pkName);
    }

    private static String getEmojiResourceName(String matcher) {
        // Example: "[smile]" gives the group "smile" and the drawable name "sns_smile".
        String prefix = "sns_";
        return prefix + matcher;
    }


    private static Bitmap scale2Bitmap(float value, Bitmap bitmap) {
        if (bitmap != null) {
            Matrix m = new Matrix();
            // Example: with 0.6, a 100 by 100 bitmap becomes 60 by 60. The last argument turns on
            // filtering for smoother scaling.
            m.postScale(value, value);                      // 长和宽放大缩小的比例
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
            return bitmap;
        }
        return null;
    }


    /**
     * 将bitmap里面的某一个色值替换成透明色
     *
     * @param bitmap       bitmap对象
     * @param transparence 要替换的色值
     * @return 替换后的新bitmap
     */
    private static Bitmap eraseBG(Bitmap bitmap, int transparence) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        // Writes into a mutable ARGB_8888 copy, so the source bitmap is not changed and
        // transparent pixels can be stored.
        Bitmap newBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        newBitmap.setHasAlpha(true);
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int j = 0; j < pixels.length; j++) {
            // Only exact ARGB matches are cleared; near-white or near-black pixels keep their
            // colour.
            if (pixels[j] == transparence) {
                pixels[j] = Color.TRANSPARENT;
            }
        }
        newBitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return newBitmap;
    }

    /**
     * 将一张bitmap的背景替换成透明
     */
    public static Bitmap makeGifTransparent(Bitmap bitmap) {
        // Clears opaque white first, then opaque black, with each pass making another copy.
        return eraseBG(eraseBG(bitmap, 0xFFFFFFFF), 0xFF000000);
    }

    /**
     * 根据资源文件ID获取Bitmap对象并 将对象的背景色设置成透明色
     */
    public static Bitmap makeGifTransparent(Context context, int resId) {
        // A null context returns null without decoding the resource.
        if (context == null)
            return null;
        return makeGifTransparent(BitmapFactory.decodeResource(context.getResources(), resId));
    }

    /**
     * 根据一个url字符串返回一个点击事件
     *
     * @param value 字符串
     * @return ClickableSpan
     */
    public static ClickableSpan getClickableSpanByStr(final Context context, final String value) {
        ClickableSpan clickableSpan = null;
        // The first character picks the span: '#' for topics and 'h' for URLs. Any other first
        // character returns null.
        switch (value.charAt(0)) {
            case '#':
                clickableSpan = new ClickableSpan() {
                    public void onClick(View widget) {
                        // Strips the enclosing # signs, so "#news#" opens the topic screen with
                        // "news".
                        String topic = value.substring(1, value.length() - 1);
                        SnsWeiboTopicActivity.startActivity(context, topic);
                    }

                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(Color.parseColor("#ff9933"));
                        ds.setUnderlineText(false); //去除超链接的下划线
                    }
                };
                break;
            case 'h':
                clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        Bundle bundle = new Bundle();
                        // Passes the full URL text, not the displayed placeholder, to the web page
                        // route.
                        bundle.putString("url", value);
                        ARouter.getInstance()
                                .build("/app/CustomWebActivity")
                                .with(bundle)
                                .navigation();
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(Color.argb(255, 15, 129, 217));
                        ds.setUnderlineText(false); //去除超链接的下划线
                    }
                };
                break;

            default:
                String text = value.substring(1, value.length());


        }
        return clickableSpan;
    }

    public static SpannableStringBuilder showContentLinkViewAndLinkMovementchat(final Context context, String content,
                                                                                final TextView contentView, int textSize) {
        // The view is cleared before the result is appended, so a repeated call replaces the
        // earlier content.
        contentView.setText("");
        // textSize is in dp and is converted to pixels for the AbsoluteSizeSpan applied at the
        // end.
        float mTextSize = ArmsUtils.dip2px(context, textSize);

        if (content != null) {
            SpannableStringBuilder stringBuilder = getDealedString(context, content, contentView);

            // Matches the reply marker, then an @, a name of letters, digits or CJK characters,
            // and a full-width colon.
            Matcher matcher2 = Pattern.compile("回复@[\u4e00-\u9fa5A-Za-z0-9]{0,}：").matcher(stringBuilder);

            if (matcher2.find()) {
                String replyStr = matcher2.group();
                SpannableString spannableString = new SpannableString("回复 ");
                // Worked example: for the prefix "回复@Tom：", of length 7, the black span covers 3
                // to 6, which is the name. Replacing the first three characters with three others
                // keeps that span over the name.
                stringBuilder.setSpan(new ForegroundColorSpan(Color.BLACK), 3, replyStr.length() - 1,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); //设置颜色
                stringBuilder.replace(0, 3, spannableString);
            } else if (stringBuilder.toString().contains("delete@")) {
                //上面匹配不到
                int indexOf = stringBuilder.toString().indexOf("delete@");
                SpannableString spannableString = new SpannableString("");
                spannableString.setSpan(new ForegroundColorSpan(Color.BLACK), 0, spannableString.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); //设置颜色
                // Removes the seven characters of "delete@" at its first occurrence.
                stringBuilder.replace(indexOf, indexOf + 7, spannableString);
            }
            AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan((int) mTextSize);
            SpannableString spannableString = new SpannableString(stringBuilder);
            // The size span is set on a copy for display only. The returned builder has the colour
            // and reply edits but no size span.
            spannableString.setSpan(absoluteSizeSpan, 0, spannableString.length(),
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            contentView.append(spannableString);

            return stringBuilder;
        }

        return null;
    }

    /**
     * Builds the same token spans as showContentLinkViewAndLinkMovement but returns them instead
     * of setting the text. It uses the plain LinkMovementMethod with no pass-through to the
     * parent, and takes its topic and URL spans from getClickableSpanByStrReplay.
     */
    @NonNull
    public static SpannableStringBuilder getDealedString(Context context, String content, TextView contentView) {

        Pattern pattern = Pattern.compile("((https?)://([a-zA-Z0-9\\-.]+)((?:/[a-zA-Z0-9\\-._?,;'+\\&%$=~*!():@\\\\]*)+)?)|(#(.+?)#)|(\\[(.+?)\\])");

        content = SnsContentUtils.filterHtml(content);
        Matcher matcher = pattern.matcher(content);
        List<String> strings = new LinkedList<>();

        while (matcher.find()) {
            if (matcher.group().contains("http")) {
                content = content.replace(matcher.group(), "访问网络+");
            }
            strings.add(matcher.group());
        }
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
        SpannableString spannableString = new SpannableString(content);
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(spannableString);
        boolean isFace = false;
        if (strings.size() > 0) {
            try {
                int searchFrom = 0;
                for (int i = 0; i < strings.size(); i++) {
                    int mStart = content.indexOf(strings.get(i).contains("http") ? "访问网络+" :
                            strings.get(i), searchFrom);
                    if (mStart >= 0) {
                        searchFrom = mStart + (strings.get(i).contains("http") ? 5 : strings.get(i).length());
                    }
                    if (strings.get(i).contains("[") && !strings.get(i).equals("访问网络+")) {
                        if (!isFace) {
                            Matcher matcher1 = Pattern.compile("\\[(\\S+?)\\]").matcher(stringBuilder);
                            while (true) {
                                if (matcher1.find()) {
                                    if (matcher1.group().equals("访问网络+")) {
                                        continue;
                                    }
                                    int start1 = matcher1.start();
                                    int end1 = matcher1.end();

                                    final Bitmap b;
                                    int resId = getResId(context, getEmojiResourceName(matcher1.group(1)), "drawable");
                                    if (resId <= 0) continue;
                                    b = scale2Bitmap(0.6f, ((BitmapDrawable) context.getResources().getDrawable(resId)).getBitmap());
                                    stringBuilder.setSpan(new ImageSpan(context, makeGifTransparent(b)),
                                            start1, end1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                } else {
                                    isFace = true;
                                    break;
                                }

                            }
                        }

                    } else {
                        // Topics here become blue text at 16 dp, and URLs get a blue span whose
                        // click does nothing.
                        stringBuilder.setSpan(SnsContentUtils.getClickableSpanByStrReplay(context, strings.get(i)), mStart, mStart + (strings.get(i).contains("http") ? 5 :
                                strings.get(i).length()), 0);
                    }
                }


            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return stringBuilder;
    }

    public static CharacterStyle getClickableSpanByStrReplay(final Context context, final String value) {

        switch (value.charAt(0)) {
            case '#':
                // Not clickable: only colour and size change, and the blue replaces the black
                // given to the constructor.
                ForegroundColorSpan color1 = new ForegroundColorSpan(Color.BLACK) {
                    public void updateDrawState(TextPaint ds) {
                        ds.setTextSize(ArmsUtils.dip2px(context, 16));
                        ds.setColor(Color.argb(255, 15, 129, 217));
                        ds.setUnderlineText(false); //去除超链接的下划线
                    }
                };
                return color1;
            case 'h':
                ClickableSpan clickableSpan = new ClickableSpan() {


                    @Override
                    public void onClick(View widget) {

                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(Color.argb(255, 15, 129, 217));
                        ds.setUnderlineText(false); //去除超链接的下划线
                    }
                };
                return clickableSpan;

            default:


        }
        // Any first character other than '#' or 'h' gives null.
        return null;
    }

    public static void showContentFaceView(Context context, Spannable content) {
        try {

            // Changes the given Spannable in place. Emoji without a matching drawable keep their
            // bracket text, and any exception stops the scan with the images set so far.
            Matcher matcher = Pattern.compile("\\[(\\S+?)\\]").matcher(content);
            while (matcher.find()) {
                int start = matcher.start();
                int end = matcher.end();
                final Bitmap b;
                Integer resId = getResId(context, getEmojiResourceName(matcher.group(1)), "drawable");
                if (resId <= 0) continue;
                b = scale2Bitmap(0.6f, ((BitmapDrawable) context.getResources().getDrawable(resId)).getBitmap());
                content.setSpan(new ImageSpan(context, makeGifTransparent(b)),
                        start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 将表情替换成webview可加载的图片标签
     *
     * @param content str
     * @return str
     */
    public static String showContentaEmojiForWebview(String content) {
        Matcher matcher = Pattern.compile("\\[(\\S+?)\\]").matcher(content);
        while (matcher.find()) {
            // String.replace swaps every copy of the emoji text at once. The matcher still walks
            // the original text, so a repeated emoji finds nothing left to replace. Example:
            // "[smile]" becomes an img tag for the asset sns_smile.png.
            String group = matcher.group();
            content = content.replace(group, "<img class=\"emoji\" src = \"file:///android_asset/sns_" +
                    matcher.group(1) + ".png\" />");
        }
        return content;
    }
}
