/*
 * Finds the voc_content LinearLayout and assigns it to the fragment's vocContent field. unbind
 * clears the field and the target, and a second unbind throws IllegalStateException.
 */
package com.ixlavia.live.mvp.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlavia.live.R;

public class LiveVodDocFragment_ViewBinding implements Unbinder {
  private LiveVodDocFragment target;

  public LiveVodDocFragment_ViewBinding(LiveVodDocFragment target, View source) {
    this.target = target;

    target.vocContent = Utils.findRequiredViewAsType(source, R.id.voc_content, "field 'vocContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LiveVodDocFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vocContent = null;
  }
}
