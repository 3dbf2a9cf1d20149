/*
 * A plain ViewPager subclass with the code and XML constructors; it changes none of the pager's
 * behaviour.
 */
package com.ixlavia.commonres;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * 各模块页面切换用的 ViewPager
 */
public class CustomViewPager extends ViewPager {
    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
