/*
 * A scrollable tab strip tied to a ViewPager. setViewPager registers this view as the page
 * listener and builds one TextView tab per adapter page inside a single horizontal LinearLayout.
 * Page-scroll callbacks store the current position and offset, which onDraw uses to slide the
 * indicator between two tabs, while page selection recolours the tab texts and scrolls the strip
 * to centre the chosen tab. Style setters store a value and then redraw or restyle,
 * setIndicatorMode rebuilds the tabs, and tabs are only built in notifyDataSetChanged, so it must
 * be called again when the adapter's pages change.
 */
package com.ixlavia.commonres;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager 的标签栏：标签文字取自 adapter 的 getPageTitle，点击标签切换页面，当前页的标签下画指示条
 */
public class TabPageIndicator extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    /**
     * WEIGHT：标签平分宽度，不滚动；NOWEIGHT：标签按文字宽度排列，可滚动。
     * EXPAND：标签总宽不足时拉伸铺满；NOEXPAND：不拉伸。
     * SAME：指示条与标签同宽；NOSAME：指示条与文字同宽
     */
    public enum IndicatorMode {
        MODE_WEIGHT_NOEXPAND_SAME,
        MODE_NOWEIGHT_EXPAND_SAME,
        MODE_NOWEIGHT_EXPAND_NOSAME,
        MODE_NOWEIGHT_NOEXPAND_SAME
    }

    /**
     * The scroll view's only child. It holds the tab views, whose positions drive both the drawing
     * and the auto-scroll.
     */
    private final LinearLayout mTabsContainer;
    private ViewPager mViewPager;
    private IndicatorMode mIndicatorMode = IndicatorMode.MODE_NOWEIGHT_EXPAND_SAME;
    private int mCurrentPosition = 0;
    /**
     * A fraction from 0 to 1 of the swipe from mCurrentPosition towards the next page.
     */
    private float mCurrentPositionOffset = 0f;
    private int mIndicatorColor = Color.parseColor("#3392ff");
    private int mUnderlineColor = Color.TRANSPARENT;
    private int mDividerColor = Color.TRANSPARENT;
    private int mTextColor = Color.parseColor("#333333");
    private int mTextColorSelected = Color.parseColor("#3392ff");
    private int mTextSize;
    private final int mIndicatorHeight;
    private final int mUnderlineHeight;
    private final int mTabPadding;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TabPageIndicator(Context context) {
        this(context, null);
    }

    public TabPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // Makes sure onDraw runs, so the underline, the dividers and the indicator are painted
        // under the tab texts.
        setWillNotDraw(false);
        mTabsContainer = new LinearLayout(context);
        mTabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(mTabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicatorHeight = dp(2);
        mUnderlineHeight = dp(1);
        mTabPadding = dp(12);
        // The default text size is 14sp converted to pixels, because updateTabStyles applies
        // mTextSize as a pixel size.
        mTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setViewPager(ViewPager viewPager) {
        mViewPager = viewPager;
        // The listener is removed first so it is not registered twice when the same pager is set
        // again.
        viewPager.removeOnPageChangeListener(this);
        viewPager.addOnPageChangeListener(this);
        mCurrentPosition = viewPager.getCurrentItem();
        // The pager should already have its adapter; without one, the strip is left empty.
        notifyDataSetChanged();
    }

    /**
     * 按 adapter 重新生成标签
     */
    public void notifyDataSetChanged() {
        mTabsContainer.removeAllViews();
        PagerAdapter adapter = mViewPager.getAdapter();
        // A null adapter counts as zero pages.
        int count = adapter == null ? 0 : adapter.getCount();
        boolean weight = mIndicatorMode == IndicatorMode.MODE_WEIGHT_NOEXPAND_SAME;
        boolean expand = mIndicatorMode == IndicatorMode.MODE_NOWEIGHT_EXPAND_SAME
                || mIndicatorMode == IndicatorMode.MODE_NOWEIGHT_EXPAND_NOSAME;
        // fillViewport stretches the tab container to at least the strip width, which weight and
        // expand modes need so there is spare space to share out.
        setFillViewport(weight || expand);
        for (int i = 0; i < count; i++) {
            TextView tab = new TextView(getContext());
            CharSequence title = adapter.getPageTitle(i);
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setPadding(mTabPadding, 0, mTabPadding, 0);
            final int position = i;
            // The position is captured for each tab, so a click selects that tab's own page.
            tab.setOnClickListener(v -> mViewPager.setCurrentItem(position));
            // WEIGHT tabs get width 0 and weight 1, so they split the width evenly. EXPAND tabs
            // keep their text width and share only the leftover space. Other modes use plain wrap
            // width and may scroll.
            LinearLayout.LayoutParams params = weight || expand
                    ? new LinearLayout.LayoutParams(weight ? 0 : LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            mTabsContainer.addView(tab, params);
        }
        updateTabStyles();
    }

    private void updateTabStyles() {
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) mTabsContainer.getChildAt(i);
            // The size is applied as pixels so that values given to setTextSize are not scaled
            // again.
            tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
            // Only the tab at mCurrentPosition gets the selected colour.
            tab.setTextColor(i == mCurrentPosition ? mTextColorSelected : mTextColor);
        }
        invalidate();
    }

    public void setIndicatorMode(IndicatorMode indicatorMode) {
        mIndicatorMode = indicatorMode;
        // Before a pager is set there are no tabs to rebuild; the stored mode takes effect when
        // setViewPager builds them.
        if (mViewPager != null) {
            notifyDataSetChanged();
        }
    }

    public void setIndicatorColor(int color) {
        mIndicatorColor = color;
        invalidate();
    }

    public void setUnderlineColor(int color) {
        mUnderlineColor = color;
        invalidate();
    }

    public void setDividerColor(int color) {
        mDividerColor = color;
        invalidate();
    }

    public void setTextColor(int color) {
        mTextColor = color;
        updateTabStyles();
    }

    public void setTextColorSelected(int color) {
        mTextColorSelected = color;
        updateTabStyles();
    }

    /**
     * 文字大小，像素
     */
    public void setTextSize(int textSizePx) {
        mTextSize = textSizePx;
        updateTabStyles();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = mTabsContainer.getChildCount();
        if (count == 0) {
            return;
        }
        int height = getHeight();
        mPaint.setColor(mUnderlineColor);
        // The underline spans the whole tab container, which can be wider than the visible strip
        // when the tabs scroll.
        canvas.drawRect(0, height - mUnderlineHeight, mTabsContainer.getWidth(), height, mPaint);

        mPaint.setColor(mDividerColor);
        for (int i = 0; i < count - 1; i++) {
            View tab = mTabsContainer.getChildAt(i);
            // Draws a 1 px divider at the right edge of each tab except the last, over the middle
            // half of the height.
            canvas.drawRect(tab.getRight() - 1, height / 4f, tab.getRight(), height * 3 / 4f, mPaint);
        }

        float[] current = indicatorBounds(mCurrentPosition);
        // While swiping towards the next page, each indicator edge moves linearly between the two
        // tabs' bounds; for example, left edges 0 and 200 with offset 0.25 put the left edge at
        // 50.
        if (mCurrentPositionOffset > 0f && mCurrentPosition < count - 1) {
            float[] next = indicatorBounds(mCurrentPosition + 1);
            current[0] += (next[0] - current[0]) * mCurrentPositionOffset;
            current[1] += (next[1] - current[1]) * mCurrentPositionOffset;
        }
        mPaint.setColor(mIndicatorColor);
        canvas.drawRect(current[0], height - mIndicatorHeight, current[1], height, mPaint);
    }

    private float[] indicatorBounds(int position) {
        // The position is clamped to the last tab in case the pager reports a page beyond the
        // built tabs.
        TextView tab = (TextView) mTabsContainer.getChildAt(Math.min(position, mTabsContainer.getChildCount() - 1));
        // In NOSAME mode the indicator takes the text's measured width, centred on the tab; for
        // example, a tab from 100 to 220 with text 60 wide gives 130 to 190.
        if (mIndicatorMode == IndicatorMode.MODE_NOWEIGHT_EXPAND_NOSAME) {
            float textWidth = tab.getPaint().measureText(tab.getText().toString());
            float center = (tab.getLeft() + tab.getRight()) / 2f;
            return new float[]{center - textWidth / 2, center + textWidth / 2};
        }
        return new float[]{tab.getLeft(), tab.getRight()};
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mCurrentPosition = position;
        mCurrentPositionOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        mCurrentPosition = position;
        mCurrentPositionOffset = 0f;
        updateTabStyles();
        View tab = mTabsContainer.getChildAt(position);
        if (tab != null) {
            // Scrolls so the selected tab is centred; for example, a tab at left 500 and 100 wide
            // in a 400 px strip scrolls to 350. HorizontalScrollView clamps the target to its
            // scroll range, so tabs near either end stay at the edge.
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
