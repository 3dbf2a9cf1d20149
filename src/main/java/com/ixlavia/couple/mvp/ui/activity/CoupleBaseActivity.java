/*
 * Base activity that wires an optional toolbar with id couple_TOOLBAR into the support action bar
 * during initData. It hides the bar's built-in title, shows the up button and, unless needBarFill
 * returns false, pushes the toolbar below the status bar. Subclasses supply a title resource
 * through getToolbarTitle. The title, subtitle, up icon and right-side title icon are changed
 * through helpers that do nothing when the toolbar or action bar is absent.
 */
package com.ixlavia.couple.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.ColorInt;
import androidx.appcompat.widget.Toolbar;

import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.couple.R;
import com.wuhenzhizao.titlebar.statusbar.StatusBarUtils;

public abstract class CoupleBaseActivity extends BaseActivity {
    protected Toolbar toolbar;
    private ImageView titleIcon;

    @Override
    public void initData(Bundle savedInstanceState) {
        // The layout may not contain this view, so every later toolbar use checks for null;
        // titleIcon also stays null when the toolbar has no toolbar_title_icon child.
        toolbar =  findViewById(R.id.couple_TOOLBAR);
        if (toolbar != null) {
            titleIcon = this.toolbar.findViewById(R.id.toolbar_title_icon);
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            setDisplayHomeAsUpEnabled(true);//显示返回按钮
            if (needBarFill()){
                initStatusBarFill();//初始化toolbar状态栏
            }
        }

        // getToolbarTitle returns 0 unless overridden, so a title is set only when a subclass
        // returns a positive resource id.
        if (getToolbarTitle() > 0)
            setToolbarTitle(getString(getToolbarTitle()));

    }

    public void hideToolbar() {
        if (getSupportActionBar() != null)
            getSupportActionBar().hide();
    }

    public void showToolbar() {
        if (getSupportActionBar() != null)
            getSupportActionBar().show();
    }

    protected int getToolbarTitle() {
        return 0;
    }

    protected void setToolbarTitle(String title) {
        if (toolbar != null)
            toolbar.setTitle(title);
    }

    public void setSubtitle(String s) {
        if (toolbar != null)
            toolbar.setSubtitle(s);
    }

    @Override
    public void setTitle(int res) {
        setToolbarTitle(getString(res));
    }

    public void setTitle(String title) {
        setToolbarTitle(title);
    }

    protected void setDisplayHomeAsUpEnabled(boolean enabled) {
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(enabled);
    }

    protected void clearTitleDrawableRight() {
        if (titleIcon == null)
            return;
        titleIcon.setImageBitmap(null);
        titleIcon.setVisibility(View.GONE);
    }

    protected void setTitleDrawableRight(int resId) {
        if (titleIcon == null)
            return;
        titleIcon.setVisibility(View.VISIBLE);
        titleIcon.setImageResource(resId);
    }

    public void setStatusBarColor(@ColorInt int color) {
        Window window = getWindow();
        // setStatusBarColor only takes effect while the window draws the system bar backgrounds,
        // so the flag is added first.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    public void setWindowFullscreen(){
        Window window = getWindow();
        // Lets content lay out under the status and navigation bars and hides the navigation bar;
        // with sticky immersive mode a swipe shows the bars only briefly.
        window.getDecorView().setSystemUiVisibility(  View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /**
     * 显示提示
     */
    public void showToastView(String text) {
        disPlayGeneralMsg( text);
    }

    /**
     * 显示提示
     */
    public void showToastView(int id) {
        showToastView(getString(id));
    }

    protected void setBackIcon(int resId) {
        if (getSupportActionBar() != null)
            getSupportActionBar().setHomeAsUpIndicator(resId);
    }

    //初始化toolbar状态栏
    private void initStatusBarFill() {
        // Only LinearLayout and RelativeLayout parents get the margin; for example, a status bar
        // height of 72 px sets topMargin to 72, replacing any margin from the layout.
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(CoupleBaseActivity.this);
        if (toolbar.getLayoutParams() instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) toolbar.getLayoutParams();
            layoutParams.topMargin = statusBarHeight;
            toolbar.setLayoutParams(layoutParams);
        } else if (toolbar.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) toolbar.getLayoutParams();
            layoutParams.topMargin = statusBarHeight;
            toolbar.setLayoutParams(layoutParams);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation runs the back path, so a subclass's onBackPressed override also handles
        // the up button.
        onBackPressed();
        return true;
    }

    /**
     * Subclasses return false to leave the toolbar margin untouched.
     */
    public boolean needBarFill() {
        return true;
    }
}
