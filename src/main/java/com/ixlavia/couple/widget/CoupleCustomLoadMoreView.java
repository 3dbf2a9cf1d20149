package com.ixlavia.couple.widget;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.ixlavia.commonres.R;

/**
 * The "load more" row of the paged lists; it shows the shared commonres load-more layout.
 */
public class CoupleCustomLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.view_custom_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
