/*
 * Binds the image activity's title bar and image view by id when constructed and clears both
 * fields in unbind. No click listeners are set here, so unbind only nulls the fields and throws
 * IllegalStateException on a second call.
 */
package com.ixlavia.learnservice.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlavia.learnservice.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class LearnImageActivity_ViewBinding implements Unbinder {
  private LearnImageActivity target;

  public LearnImageActivity_ViewBinding(LearnImageActivity target) {
    // Searches from the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public LearnImageActivity_ViewBinding(LearnImageActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.imgShow = Utils.findRequiredViewAsType(source, R.id.img_show, "field 'imgShow'", ImageView.class);
  }

  @Override
  public void unbind() {
    LearnImageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.imgShow = null;
  }
}
