/*
 * Binds the six circle fields of LearnGradProcessView to their views by id in the constructor and
 * sets them back to null on unbind; ButterKnife.bind in the view creates it.
 */
package com.ixlavia.learnservice.widget;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlavia.learnservice.R;

public class LearnGradProcessView_ViewBinding implements Unbinder {
  private LearnGradProcessView target;

  public LearnGradProcessView_ViewBinding(LearnGradProcessView target) {
    // The view is its own source, so lookups run over its inflated children.
    this(target, target);
  }

  public LearnGradProcessView_ViewBinding(LearnGradProcessView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or of another type, naming the field in
    // the message.
    target.v_circular_1 = Utils.findRequiredViewAsType(source, R.id.v_circular_1, "field 'v_circular_1'", ImageView.class);
    target.v_circular_2 = Utils.findRequiredViewAsType(source, R.id.v_circular_2, "field 'v_circular_2'", ImageView.class);
    target.v_circular_3 = Utils.findRequiredViewAsType(source, R.id.v_circular_3, "field 'v_circular_3'", ImageView.class);
    target.v_circular_4 = Utils.findRequiredViewAsType(source, R.id.v_circular_4, "field 'v_circular_4'", ImageView.class);
    target.v_circular_5 = Utils.findRequiredViewAsType(source, R.id.v_circular_5, "field 'v_circular_5'", ImageView.class);
    target.v_circular_6 = Utils.findRequiredViewAsType(source, R.id.v_circular_6, "field 'v_circular_6'", ImageView.class);
  }

  @Override
  public void unbind() {
    LearnGradProcessView target = this.target;
    // Unbinding works only once; a second call throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.v_circular_1 = null;
    target.v_circular_2 = null;
    target.v_circular_3 = null;
    target.v_circular_4 = null;
    target.v_circular_5 = null;
    target.v_circular_6 = null;
  }
}
