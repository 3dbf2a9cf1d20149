/*
 * Wires ShowVideoFragment's studyVideoPlayer field to the GsyVideoPlayerStandard with id
 * studyVideoPlayer, and clears it on unbind.
 */
package com.ixlavia.vocational.mvp.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlavia.commonres.GsyVideoPlayerStandard;
import com.ixlavia.vocational.R;

public class ShowVideoFragment_ViewBinding implements Unbinder {
  private ShowVideoFragment target;

  public ShowVideoFragment_ViewBinding(ShowVideoFragment target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or that view is not a GsyVideoPlayerStandard.
    target.studyVideoPlayer = Utils.findRequiredViewAsType(source, R.id.studyVideoPlayer, "field 'studyVideoPlayer'", GsyVideoPlayerStandard.class);
  }

  @Override
  public void unbind() {
    ShowVideoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.studyVideoPlayer = null;
  }
}
