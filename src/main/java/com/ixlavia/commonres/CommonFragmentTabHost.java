package com.ixlavia.commonres;

import android.content.Context;
import android.util.AttributeSet;

import androidx.fragment.app.FragmentTabHost;

/**
 * 主界面底部标签用的 FragmentTabHost
 */
public class CommonFragmentTabHost extends FragmentTabHost {
    public CommonFragmentTabHost(Context context) {
        super(context);
    }

    public CommonFragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
