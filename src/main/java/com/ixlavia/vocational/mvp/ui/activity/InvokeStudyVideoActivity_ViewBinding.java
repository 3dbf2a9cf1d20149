/*
 * Wires the activity's views by id. The constructor finds the title bar, face image, camera and
 * button under the given root, casts each one to its field type and routes button clicks to
 * onViewClicked. unbind undoes all of this.
 */
package com.ixlavia.vocational.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.ixlavia.vocational.R;
import com.otaliastudios.cameraview.CameraView;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class InvokeStudyVideoActivity_ViewBinding implements Unbinder {
  private InvokeStudyVideoActivity target;

  private View sbDoneView;

  public InvokeStudyVideoActivity_ViewBinding(InvokeStudyVideoActivity target) {
    // Without an explicit root, the window's decor view is searched, which holds everything the
    // activity inflated.
    this(target, target.getWindow().getDecorView());
  }

  public InvokeStudyVideoActivity_ViewBinding(final InvokeStudyVideoActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.ivFace = Utils.findRequiredViewAsType(source, R.id.ivFace, "field 'ivFace'", ImageView.class);
    target.camera = Utils.findRequiredViewAsType(source, R.id.camera, "field 'camera'", CameraView.class);
    // The lookup fails at once, using the quoted field description, when the id is missing or the
    // view has the wrong type.
    view = Utils.findRequiredView(source, R.id.sbDone, "field 'sbDone' and method 'onViewClicked'");
    target.sbDone = Utils.castView(view, R.id.sbDone, "field 'sbDone'", SuperButton.class);
    sbDoneView = view;
    // Debouncing drops a second click that arrives before the first is handled, so a quick double
    // tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    InvokeStudyVideoActivity target = this.target;
    // The first unbind clears target, so a second call throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.ivFace = null;
    target.camera = null;
    target.sbDone = null;

    // Removing the listener drops its reference to the activity.
    sbDoneView.setOnClickListener(null);
    sbDoneView = null;
  }
}
