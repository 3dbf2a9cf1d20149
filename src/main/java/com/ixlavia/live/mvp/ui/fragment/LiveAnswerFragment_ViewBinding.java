/*
 * Fills LiveAnswerFragment's qaView field from the inflated layout and clears it again on unbind.
 * Each binder serves one fragment and can be unbound only once.
 */
package com.ixlavia.live.mvp.ui.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlavia.live.R;
import com.ixlavia.live.widget.LiveImpQaView;

public class LiveAnswerFragment_ViewBinding implements Unbinder {
  private LiveAnswerFragment target;

  @UiThread
  public LiveAnswerFragment_ViewBinding(LiveAnswerFragment target, View source) {
    this.target = target;

    // Throws if the layout has no qa_view or it is not a LiveImpQaView; the quoted string names
    // the field in that error.
    target.qaView = Utils.findRequiredViewAsType(source, R.id.qa_view, "field 'qaView'", LiveImpQaView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveAnswerFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qaView = null;
  }
}
