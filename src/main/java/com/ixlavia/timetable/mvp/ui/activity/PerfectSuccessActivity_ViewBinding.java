/*
 * Binds the views of the PerfectSuccessActivity layout to the activity's fields and routes clicks
 * on the roll-next button to onViewClicked. The constructor looks up each view by id under the
 * given root and fails on a missing or wrongly typed view. unbind clears every field and the
 * listener, and it may run only once per binding.
 */
package com.ixlavia.timetable.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlavia.commonres.CustomWebView;
import com.ixlavia.timetable.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class PerfectSuccessActivity_ViewBinding implements Unbinder {
  private PerfectSuccessActivity target;

  /**
   * The button is kept here so that unbind can still remove its click listener after the target's
   * own field has been set to null.
   */
  private View btnRollNextView;

  @UiThread
  public PerfectSuccessActivity_ViewBinding(PerfectSuccessActivity target) {
    // Searches from the window's decor view, so the activity's content layout must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PerfectSuccessActivity_ViewBinding(final PerfectSuccessActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.x5WebView = Utils.findRequiredViewAsType(source, R.id.x5WebView, "field 'x5WebView'", CustomWebView.class);
    target.ivLoading = Utils.findRequiredViewAsType(source, R.id.ivLoading, "field 'ivLoading'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_roll_next, "field 'btnRollNext' and method 'onViewClicked'");
    target.btnRollNext = Utils.castView(view, R.id.btn_roll_next, "field 'btnRollNext'", Button.class);
    btnRollNextView = view;
    // A debouncing listener ignores a click that arrives right after another one, so quick double
    // taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PerfectSuccessActivity target = this.target;
    // target is set to null on the first unbind, so a second call throws here instead of touching
    // fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.x5WebView = null;
    target.ivLoading = null;
    target.btnRollNext = null;

    // The listener is removed from the button itself so it no longer holds the activity once
    // bindings are cleared.
    btnRollNextView.setOnClickListener(null);
    btnRollNextView = null;
  }
}
