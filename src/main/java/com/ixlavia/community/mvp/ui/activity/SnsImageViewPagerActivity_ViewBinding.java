/*
 * Binds the preview activity's container, save button and index label, and sends clicks on the
 * save button to onViewClicked. It keeps the save button view so that unbind can detach the click
 * listener and clear the fields. A second unbind throws.
 */
package com.ixlavia.community.mvp.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlavia.community.R;

public class SnsImageViewPagerActivity_ViewBinding implements Unbinder {
  private SnsImageViewPagerActivity target;

  private View ibSaveView;

  /**
   * Looks the views up in the decor view of the activity's window, so the content view must
   * already be set.
   */
  public SnsImageViewPagerActivity_ViewBinding(SnsImageViewPagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SnsImageViewPagerActivity_ViewBinding(final SnsImageViewPagerActivity target,
      View source) {
    this.target = target;

    View view;
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.ib_save, "field 'ibSave' and method 'onViewClicked'");
    target.ibSave = Utils.castView(view, R.id.ib_save, "field 'ibSave'", ImageView.class);
    ibSaveView = view;
    // The debouncing listener drops clicks that arrive too soon after one it has already passed
    // on, which limits duplicate downloads from rapid taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tvIndex'", TextView.class);
  }

  @Override
  public void unbind() {
    SnsImageViewPagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.ibSave = null;
    target.tvIndex = null;

    ibSaveView.setOnClickListener(null);
    ibSaveView = null;
  }
}
