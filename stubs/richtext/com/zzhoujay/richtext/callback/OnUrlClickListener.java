/*
 * Stand-in for RichText (com.zzhoujay.richtext): told of a link tap in the shown text; returning
 * true means the caller handled it.
 */
package com.zzhoujay.richtext.callback;

public interface OnUrlClickListener {
    boolean urlClicked(String url);
}
