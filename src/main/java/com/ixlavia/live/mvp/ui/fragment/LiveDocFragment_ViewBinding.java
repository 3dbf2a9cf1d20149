/*
 * Looks up gsDocView for LiveDocFragment and clears the field on unbind. It allows only a single
 * unbind.
 */
package com.ixlavia.live.mvp.ui.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlavia.live.R;
import com.gensee.view.GSDocViewGx;

public class LiveDocFragment_ViewBinding implements Unbinder {
  private LiveDocFragment target;

  @UiThread
  public LiveDocFragment_ViewBinding(LiveDocFragment target, View source) {
    this.target = target;

    // Throws if gsDocView is absent or not a GSDocViewGx.
    target.gsDocView = Utils.findRequiredViewAsType(source, R.id.gsDocView, "field 'gsDocView'", GSDocViewGx.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveDocFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After release has already set gsDocView to null, this assignment just sets null again.
    target.gsDocView = null;
  }
}
