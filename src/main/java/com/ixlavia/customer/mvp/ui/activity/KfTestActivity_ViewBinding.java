/*
 * Connects the activity's button field and click method to the inflated layout, and undoes both on
 * unbind. Clicks go through a debouncing listener before reaching onViewClicked.
 */
package com.ixlavia.customer.mvp.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlavia.customer.R;

public class KfTestActivity_ViewBinding implements Unbinder {
  private KfTestActivity target;

  private View goBtnView;

  @UiThread
  public KfTestActivity_ViewBinding(KfTestActivity target) {
    // Binds against the window's decor view, so the id is searched for across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KfTestActivity_ViewBinding(final KfTestActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, using this description in its message.
    view = Utils.findRequiredView(source, R.id.goBtn, "field 'goBtn' and method 'onViewClicked'");
    target.goBtn = Utils.castView(view, R.id.goBtn, "field 'goBtn'", Button.class);
    goBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    KfTestActivity target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goBtn = null;

    goBtnView.setOnClickListener(null);
    goBtnView = null;
  }
}
