/*
 * Stand-in for DslTabLayout's ViewPagerDelegate (com.angcyo.tablayout), which no registry serves:
 * what ties the tab row to a pager.
 */
package com.angcyo.tablayout;

public interface ViewPagerDelegate {
    int getCurrentIndex();

    void onSetCurrentItem(int fromIndex, int toIndex);
}
