/*
 * Looks up sixteen views by resource id in the fragment's inflated layout and stores each one in
 * the matching fragment field, then sets those same fields back to null in unbind. The constructor
 * must run on the UI thread with a source view that contains every listed id. Each binding may be
 * unbound only once, because unbind clears the stored target and throws if it finds it already
 * cleared.
 */
package com.ixlavia.study.mvp.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlavia.study.R;
import com.ixlavia.study.widget.StudyIconTextView;

public class StudySituationFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in. The constructor sets it and unbind nulls it, and unbind
   * treats null as the sign that the bindings were already cleared.
   */
  private StudySituationFragment target;

  @UiThread
  public StudySituationFragment_ViewBinding(StudySituationFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the given class.
    // The quoted field name is used in that error, so a missing view fails here at bind time
    // instead of surfacing later as a null field.
    target.stateIcon = Utils.findRequiredViewAsType(source, R.id.stateIcon, "field 'stateIcon'", StudyIconTextView.class);
    target.stateText = Utils.findRequiredViewAsType(source, R.id.stateText, "field 'stateText'", TextView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.stateLayout, "field 'stateLayout'", LinearLayout.class);
    target.score = Utils.findRequiredViewAsType(source, R.id.score, "field 'score'", TextView.class);
    target.mark = Utils.findRequiredViewAsType(source, R.id.mark, "field 'mark'", TextView.class);
    target.markIcon = Utils.findRequiredViewAsType(source, R.id.markIcon, "field 'markIcon'", StudyIconTextView.class);
    target.markText = Utils.findRequiredViewAsType(source, R.id.markText, "field 'markText'", TextView.class);
    target.speed = Utils.findRequiredViewAsType(source, R.id.speed, "field 'speed'", TextView.class);
    target.speedHint = Utils.findRequiredViewAsType(source, R.id.speedHint, "field 'speedHint'", TextView.class);
    target.speedIcon = Utils.findRequiredViewAsType(source, R.id.speedIcon, "field 'speedIcon'", StudyIconTextView.class);
    target.speedText = Utils.findRequiredViewAsType(source, R.id.speedText, "field 'speedText'", TextView.class);
    target.duration = Utils.findRequiredViewAsType(source, R.id.duration, "field 'duration'", TextView.class);
    target.durationHint = Utils.findRequiredViewAsType(source, R.id.durationHint, "field 'durationHint'", TextView.class);
    target.durationIcon = Utils.findRequiredViewAsType(source, R.id.durationIcon, "field 'durationIcon'", StudyIconTextView.class);
    target.durationText = Utils.findRequiredViewAsType(source, R.id.durationText, "field 'durationText'", TextView.class);
    target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local so the fields below can still be cleared after this.target is reset.
    StudySituationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Reset before clearing the fields, so any later unbind call reaches the exception above.
    this.target = null;

    // The fragment no longer references any of these views once this runs, so the fields must not
    // be used until a new binding sets them again.
    target.stateIcon = null;
    target.stateText = null;
    target.stateLayout = null;
    target.score = null;
    target.mark = null;
    target.markIcon = null;
    target.markText = null;
    target.speed = null;
    target.speedHint = null;
    target.speedIcon = null;
    target.speedText = null;
    target.duration = null;
    target.durationHint = null;
    target.durationIcon = null;
    target.durationText = null;
    target.tips = null;
  }
}
