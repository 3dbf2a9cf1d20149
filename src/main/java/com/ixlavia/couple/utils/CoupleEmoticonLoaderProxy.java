/*
 * Maps an emoticon set id to its items and its grid column count through one shared instance. Only
 * id 0 has items, and those come from the default loader's own list.
 */
package com.ixlavia.couple.utils;

import com.ixlavia.couple.mvp.model.bean.CoupleEmoticonItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands out the emoticon sets by id; set 0 is the default set.
 */
public class CoupleEmoticonLoaderProxy {

    private static final CoupleEmoticonLoaderProxy loader = new CoupleEmoticonLoaderProxy();

    private static final int DEFAULT_COLUMN = 7;

    private CoupleEmoticonLoaderProxy() {
    }

    public static CoupleEmoticonLoaderProxy getLoader() {
        return loader;
    }

    /**
     * Id 0 returns the default set's live list, not a copy; any other id gets a new empty list, so
     * callers never receive null.
     */
    public List<CoupleEmoticonItem> load(long id) {
        if (id == 0) {
            return CoupleDefaultEmoticonLoader.getLoader().getItems();
        }
        return new ArrayList<>();
    }

    public int getColumn(long id) {
        // The id is ignored: every set is laid out 7 to a row.
        return DEFAULT_COLUMN;
    }
}
