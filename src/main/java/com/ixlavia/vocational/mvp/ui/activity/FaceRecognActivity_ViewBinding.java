/*
 * Connects FaceRecognActivity's annotated fields to the views in its layout. The constructor finds
 * each required view by id, casts it to the field's type, and routes sbTake and ivRotate clicks to
 * onViewClicked through debouncing listeners. unbind reverses all of this.
 */
package com.ixlavia.vocational.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.ixlavia.vocational.R;
import com.otaliastudios.cameraview.CameraView;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class FaceRecognActivity_ViewBinding implements Unbinder {
  private FaceRecognActivity target;

  private View sbTakeClickView;
  private View ivRotateClickView;

  public FaceRecognActivity_ViewBinding(FaceRecognActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public FaceRecognActivity_ViewBinding(final FaceRecognActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.ivFace = Utils.findRequiredViewAsType(source, R.id.ivFace, "field 'ivFace'", ImageView.class);
    target.camera = Utils.findRequiredViewAsType(source, R.id.camera, "field 'camera'", CameraView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tvReason, "field 'tvReason'", TextView.class);
    // findRequiredView throws when the id is absent; the description text names the field and
    // method in that error. The same view serves as the field and the click source.
    view = Utils.findRequiredView(source, R.id.sbTake, "field 'sbTake' and method 'onViewClicked'");
    target.sbTake = Utils.castView(view, R.id.sbTake, "field 'sbTake'", SuperButton.class);
    sbTakeClickView = view;
    // The debouncing listener filters rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivRotate, "field 'ivRotate' and method 'onViewClicked'");
    target.ivRotate = Utils.castView(view, R.id.ivRotate, "field 'ivRotate'", ImageView.class);
    ivRotateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Allowed once only; a second call throws IllegalStateException. It nulls the activity's view
    // fields and detaches both click listeners, so the views stop holding this binding.
    FaceRecognActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.ivFace = null;
    target.camera = null;
    target.tvReason = null;
    target.sbTake = null;
    target.ivRotate = null;

    sbTakeClickView.setOnClickListener(null);
    sbTakeClickView = null;
    ivRotateClickView.setOnClickListener(null);
    ivRotateClickView = null;
  }
}
