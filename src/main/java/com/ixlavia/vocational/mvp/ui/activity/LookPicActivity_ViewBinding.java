/*
 * Connects LookPicActivity's title bar and photo view to its fields and nulls them again on
 * unbind, which may run only once.
 */
package com.ixlavia.vocational.mvp.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlavia.vocational.R;
import com.github.chrisbanes.photoview.PhotoView;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class LookPicActivity_ViewBinding implements Unbinder {
  private LookPicActivity target;

  public LookPicActivity_ViewBinding(LookPicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * No click listeners are attached here, so unbind only has to null the two fields.
   */
  public LookPicActivity_ViewBinding(LookPicActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.photoView = Utils.findRequiredViewAsType(source, R.id.photoView, "field 'photoView'", PhotoView.class);
  }

  @Override
  public void unbind() {
    LookPicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.photoView = null;
  }
}
