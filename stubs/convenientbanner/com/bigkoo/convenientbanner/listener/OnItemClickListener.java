/*
 * Stand-in for ConvenientBanner (com.bigkoo.convenientbanner): a click on the page at a position.
 */
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
