/*
 * Binds photoView in KfImageViewLookActivity and sends its debounced clicks to onViewClicked;
 * unbind releases the field and the listener.
 */
package com.ixlavia.customer.mvp.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlavia.customer.R;
import com.github.chrisbanes.photoview.PhotoView;

public class KfImageViewLookActivity_ViewBinding implements Unbinder {
  private KfImageViewLookActivity target;

  private View photoViewView;

  public KfImageViewLookActivity_ViewBinding(KfImageViewLookActivity target) {
    // Searches from the decor view, so the activity layout must already be attached.
    this(target, target.getWindow().getDecorView());
  }

  public KfImageViewLookActivity_ViewBinding(final KfImageViewLookActivity target, View source) {
    this.target = target;

    View view;
    // Throws if photoView is not in the layout; the message names the field and the click method
    // bound to it.
    view = Utils.findRequiredView(source, R.id.photoView, "field 'photoView' and method 'onViewClicked'");
    target.photoView = Utils.castView(view, R.id.photoView, "field 'photoView'", PhotoView.class);
    photoViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    KfImageViewLookActivity target = this.target;
    // Calling unbind a second time throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoView = null;

    photoViewView.setOnClickListener(null);
    photoViewView = null;
  }
}
