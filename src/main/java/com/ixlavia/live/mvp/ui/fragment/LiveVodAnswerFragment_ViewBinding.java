/*
 * Finds the vod_qa view in the inflated layout and assigns it to the fragment's vodQa field.
 * unbind nulls both the field and the target, and calling unbind a second time throws
 * IllegalStateException.
 */
package com.ixlavia.live.mvp.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlavia.live.R;
import com.ixlavia.live.widget.LiveVodQaView;

public class LiveVodAnswerFragment_ViewBinding implements Unbinder {
  private LiveVodAnswerFragment target;

  public LiveVodAnswerFragment_ViewBinding(LiveVodAnswerFragment target, View source) {
    this.target = target;

    target.vodQa = Utils.findRequiredViewAsType(source, R.id.vod_qa, "field 'vodQa'", LiveVodQaView.class);
  }

  @Override
  public void unbind() {
    LiveVodAnswerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vodQa = null;
  }
}
