/*
 * Connects the activity's layout views to its fields and routes clicks to onViewClicked. The
 * constructor looks up five views by id and gives ivRotate and sbDone debounced click listeners
 * that forward to onViewClicked. unbind reverses all of this. The two clickable views are kept in
 * their own fields so unbind can still remove their listeners after the target's fields have been
 * cleared.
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

public class InvokeStudyFaceActivity_ViewBinding implements Unbinder {
  private InvokeStudyFaceActivity target;

  private View view2131297112;

  private View view2131297754;

  public InvokeStudyFaceActivity_ViewBinding(InvokeStudyFaceActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public InvokeStudyFaceActivity_ViewBinding(final InvokeStudyFaceActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, naming the
    // field in the message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.ivFace = Utils.findRequiredViewAsType(source, R.id.ivFace, "field 'ivFace'", ImageView.class);
    target.camera = Utils.findRequiredViewAsType(source, R.id.camera, "field 'camera'", CameraView.class);
    view = Utils.findRequiredView(source, R.id.ivRotate, "field 'ivRotate' and method 'onViewClicked'");
    target.ivRotate = Utils.castView(view, R.id.ivRotate, "field 'ivRotate'", ImageView.class);
    view2131297112 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sbDone, "field 'sbDone' and method 'onViewClicked'");
    target.sbDone = Utils.castView(view, R.id.sbDone, "field 'sbDone'", SuperButton.class);
    view2131297754 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InvokeStudyFaceActivity target = this.target;
    // A second call to unbind throws instead of passing silently, because target was set to null
    // the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.ivFace = null;
    target.camera = null;
    target.ivRotate = null;
    target.sbDone = null;

    view2131297112.setOnClickListener(null);
    view2131297112 = null;
    view2131297754.setOnClickListener(null);
    view2131297754 = null;
  }
}
