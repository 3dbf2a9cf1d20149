/*
 * Connects LearnAskAgainActivity's annotated fields and click handler to its layout views, and
 * undoes the connection in unbind. The constructor looks up each view by id and fails if one is
 * missing or has the wrong type. It wires tv_photo to onViewClicked through a debouncing listener,
 * which drops rapid repeat taps.
 */
package com.ixlavia.learnservice.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlavia.learnservice.R;
import com.ixlavia.learnservice.widget.LearnMultiImageView;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class LearnAskAgainActivity_ViewBinding implements Unbinder {
  private LearnAskAgainActivity target;

  /**
   * Kept so that unbind can remove the click listener attached here.
   */
  private View photoView;

  /**
   * Uses the window's decor view as the root, so the activity's layout must already be set for the
   * lookups to succeed.
   */
  public LearnAskAgainActivity_ViewBinding(LearnAskAgainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LearnAskAgainActivity_ViewBinding(final LearnAskAgainActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", EditText.class);
    target.multiImagView = Utils.findRequiredViewAsType(source, R.id.multiImagView, "field 'multiImagView'", LearnMultiImageView.class);
    // The same view fills the tvPhoto field and carries the click handler, so it is looked up once
    // and then cast.
    view = Utils.findRequiredView(source, R.id.tv_photo, "field 'tvPhoto' and method 'onViewClicked'");
    target.tvPhoto = Utils.castView(view, R.id.tv_photo, "field 'tvPhoto'", TextView.class);
    photoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LearnAskAgainActivity target = this.target;
    // A second unbind throws instead of clearing again; target is nulled first so that this check
    // holds afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.editContent = null;
    target.multiImagView = null;
    target.tvPhoto = null;

    photoView.setOnClickListener(null);
    photoView = null;
  }
}
