/*
 * Fills the title bar, video player and thumbnail fields of a CoupleVideoActivity from a view
 * tree, and clears them again when unbind is called.
 */
package com.ixlavia.couple.mvp.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlavia.commonres.GsyVideoPlayerStandard;
import com.ixlavia.couple.R;
import com.ixlavia.couple.widget.CoupleWebImageView;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class CoupleVideoActivity_ViewBinding implements Unbinder {
  private CoupleVideoActivity target;

  public CoupleVideoActivity_ViewBinding(CoupleVideoActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CoupleVideoActivity_ViewBinding(CoupleVideoActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, and the quoted text
    // names the field in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.videoPlayer, "field 'videoPlayer'", GsyVideoPlayerStandard.class);
    target.thumbnailView = Utils.findRequiredViewAsType(source, R.id.thumbnailView, "field 'thumbnailView'", CoupleWebImageView.class);
  }

  @Override
  public void unbind() {
    CoupleVideoActivity target = this.target;
    // A second unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.videoPlayer = null;
    target.thumbnailView = null;
  }
}
