/*
 * Holds the built-in emoticon set as one shared instance: each item pairs a name, brackets
 * included, with a drawable resource. Its pattern finds bracketed tokens in a text, and
 * getResource turns a found token into a picture, so a text view can call matcher and then
 * getResource on each match.
 */
package com.ixlavia.couple.utils;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.ixlavia.couple.R;
import com.ixlavia.couple.app.CoupleAppLifecycleImpl;
import com.ixlavia.couple.mvp.model.bean.CoupleEmoticonItem;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The default emoticon set: each emoticon is written in a message as its name in square brackets.
 */
public class CoupleDefaultEmoticonLoader {

    private static final CoupleDefaultEmoticonLoader loader = new CoupleDefaultEmoticonLoader();

    /**
     * Matches '[', one or more characters that are not brackets, then ']'; in "a [x[y] b" the only
     * match is "[y]", because "[x[" holds a bracket.
     */
    private static final Pattern PATTERN = Pattern.compile("\\[[^\\[\\]]+\\]");

    /**
     * Filled once in the constructor; getItems hands out this same list, so a change by a caller
     * changes the set for everyone.
     */
    private final List<CoupleEmoticonItem> items = new ArrayList<>();

    private CoupleDefaultEmoticonLoader() {
        // The names keep their brackets so that a pattern match can be passed to getResource
        // unchanged.
        items.add(new CoupleEmoticonItem("[微笑]", R.drawable.couple_emoticon_smile));
        items.add(new CoupleEmoticonItem("[大哭]", R.drawable.couple_emoticon_cry));
        items.add(new CoupleEmoticonItem("[生气]", R.drawable.couple_emoticon_angry));
        items.add(new CoupleEmoticonItem("[赞]", R.drawable.couple_emoticon_good));
    }

    public static CoupleDefaultEmoticonLoader getLoader() {
        return loader;
    }

    public List<CoupleEmoticonItem> getItems() {
        return items;
    }

    public Matcher matcher(CharSequence text) {
        return PATTERN.matcher(text);
    }

    /**
     * The picture of the emoticon with this name, or null for an unknown name.
     */
    public Drawable getResource(String name) {
        // A linear, case-sensitive search by exact name; a null name matches no item, and the
        // method returns null.
        for (CoupleEmoticonItem item : items) {
            if (item.name.equals(name)) {
                // Loads with the application instance as context, so it works without an activity;
                // each call returns a drawable from its own call, and the caller sets its bounds.
                return ContextCompat.getDrawable(CoupleAppLifecycleImpl.getInstance(), item.resId);
            }
        }
        return null;
    }
}
