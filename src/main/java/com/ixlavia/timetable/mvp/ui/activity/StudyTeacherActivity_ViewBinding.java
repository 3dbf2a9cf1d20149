/*
 * Looks up every view that StudyTeacherActivity binds in its layout and stores it in the matching
 * field. Clicks on askTeacher go to onViewClicked through a DebouncingOnClickListener, which folds
 * rapid repeat taps into a single call. unbind nulls every field and detaches the click listener,
 * and it can be called only once. Each lookup throws if its id is missing or its view has the
 * wrong type, naming the field in the message.
 */
package com.ixlavia.timetable.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.ixlavia.timetable.R;

import de.hdodenhof.circleimageview.CircleImageView;

import ezy.ui.layout.LoadingLayout;

public class StudyTeacherActivity_ViewBinding implements Unbinder {
  private StudyTeacherActivity target;

  /**
   * The raw view is kept so that unbind can still remove its listener after target.askTeacher has
   * been set to null.
   */
  private View askTeacherView;

  public StudyTeacherActivity_ViewBinding(StudyTeacherActivity target) {
    // The one-argument form searches the activity window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public StudyTeacherActivity_ViewBinding(final StudyTeacherActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", RelativeLayout.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.teacherHead = Utils.findRequiredViewAsType(source, R.id.teacherHead, "field 'teacherHead'", CircleImageView.class);
    target.teacherName = Utils.findRequiredViewAsType(source, R.id.teacherName, "field 'teacherName'", TextView.class);
    target.teacherIntro = Utils.findRequiredViewAsType(source, R.id.teacherIntro, "field 'teacherIntro'", TextView.class);
    target.teacherSchool = Utils.findRequiredViewAsType(source, R.id.teacherSchool, "field 'teacherSchool'", TextView.class);
    target.teacherEducation = Utils.findRequiredViewAsType(source, R.id.teacherEducation, "field 'teacherEducation'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    // The view is found first and cast separately so the untyped view can receive the listener.
    // The error message names both the field and the method that depend on it.
    view = Utils.findRequiredView(source, R.id.askTeacher, "field 'askTeacher' and method 'onViewClicked'");
    target.askTeacher = Utils.castView(view, R.id.askTeacher, "field 'askTeacher'", SuperTextView.class);
    askTeacherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is final and captured here, so the listener refers to the activity for as long as
        // it stays attached.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    StudyTeacherActivity target = this.target;
    // A second unbind throws because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.back = null;
    target.teacherHead = null;
    target.teacherName = null;
    target.teacherIntro = null;
    target.teacherSchool = null;
    target.teacherEducation = null;
    target.recyclerView = null;
    target.recyclerView2 = null;
    target.loading = null;
    target.askTeacher = null;

    // Removing the listener drops its reference to the activity, so a destroyed activity no longer
    // receives clicks.
    askTeacherView.setOnClickListener(null);
    askTeacherView = null;
  }
}
