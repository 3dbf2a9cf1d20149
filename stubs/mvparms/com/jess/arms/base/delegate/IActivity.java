/*
 * Stand-in for MVPArms (com.jess.arms): what BaseActivity asks of a screen.
 */
package com.jess.arms.base.delegate;

import android.os.Bundle;

import com.jess.arms.di.component.AppComponent;

public interface IActivity {
    /** Builds the screen's Dagger component on the AppComponent and injects the screen. */
    void setupActivityComponent(AppComponent appComponent);

    /** Whether the screen receives EventBus events. */
    boolean useEventBus();

    /** The screen's layout id (0 when the screen sets its content itself). */
    int initView(Bundle savedInstanceState);

    void initData(Bundle savedInstanceState);

    /** Whether the screen hosts fragments. */
    boolean useFragment();
}
