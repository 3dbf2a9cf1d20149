/*
 * Binds SplashAdActivity's five views from a source view and clears them again. The one-argument
 * constructor uses the window's decor view, findRequiredViewAsType fails when an id is missing or
 * has the wrong type, and unbind nulls every field.
 */
package com.ixlavia.vocational.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlavia.vocational.R;

public class SplashAdActivity_ViewBinding implements Unbinder {
  private SplashAdActivity target;

  public SplashAdActivity_ViewBinding(SplashAdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SplashAdActivity_ViewBinding(SplashAdActivity target, View source) {
    this.target = target;

    target.llLogo = Utils.findRequiredViewAsType(source, R.id.llLogo, "field 'llLogo'", RelativeLayout.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.rlAd = Utils.findRequiredViewAsType(source, R.id.rlAd, "field 'rlAd'", RelativeLayout.class);
    target.ivAd = Utils.findRequiredViewAsType(source, R.id.ivAd, "field 'ivAd'", ImageView.class);
  }

  @Override
  public void unbind() {
    SplashAdActivity target = this.target;
    // A second unbind throws, because the first one clears target. The local copy lets the fields
    // be nulled after that.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llLogo = null;
    target.ivLogo = null;
    target.tvName = null;
    target.rlAd = null;
    target.ivAd = null;
  }
}
