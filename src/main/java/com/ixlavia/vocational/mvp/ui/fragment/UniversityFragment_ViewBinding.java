/*
 * Binds ten clickable text views and five view stubs of a fragment's layout and routes every click
 * on those text views to one handler on the fragment. The constructor looks up each view, stores
 * it on the fragment, keeps a private reference to each clickable view and attaches a listener;
 * unbind later reverses both steps, nulling the fragment fields and detaching the listeners
 * through those private references.
 */
package com.ixlavia.vocational.mvp.ui.fragment;

import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlavia.vocational.R;

public class UniversityFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private UniversityFragment target;

  /**
   * Private copies of the clickable views are kept because unbind nulls the fragment's fields
   * first, yet must still remove the listeners from these same views afterwards.
   */
  private View studStatusView;

  private View payView;

  private View materialView;

  private View touristView;

  private View graduationView;

  private View recruitView;

  private View subsidyView;

  private View informationView;

  private View practicalView;

  private View unionView;

  /**
   * target is final so the anonymous listeners can capture it; they hold the fragment through this
   * parameter, not through this.target, which is why unbind must also detach them.
   */
  public UniversityFragment_ViewBinding(final UniversityFragment target, View source) {
    this.target = target;

    View view;
    // The lookup and the cast are split so the same View can both fill the typed field and receive
    // a listener; the description string only appears in the error thrown when the id is missing
    // or the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tvStudStatus, "field 'tvStudStatus' and method 'onViewClicked'");
    target.tvStudStatus = Utils.castView(view, R.id.tvStudStatus, "field 'tvStudStatus'", TextView.class);
    studStatusView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has
    // settled, so a double tap calls onViewClicked once; the handler gets the clicked view and
    // must tell the ten views apart from it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Same pattern for each remaining text view; reusing the view variable is harmless because
    // each listener receives the clicked view v instead of reading this variable.
    view = Utils.findRequiredView(source, R.id.tvPay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tvPay, "field 'tvPay'", TextView.class);
    payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMaterial, "field 'tvMaterial' and method 'onViewClicked'");
    target.tvMaterial = Utils.castView(view, R.id.tvMaterial, "field 'tvMaterial'", TextView.class);
    materialView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTourist, "field 'tvTourist' and method 'onViewClicked'");
    target.tvTourist = Utils.castView(view, R.id.tvTourist, "field 'tvTourist'", TextView.class);
    touristView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvGraduation, "field 'tvGraduation' and method 'onViewClicked'");
    target.tvGraduation = Utils.castView(view, R.id.tvGraduation, "field 'tvGraduation'", TextView.class);
    graduationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRecruit, "field 'tvRecruit' and method 'onViewClicked'");
    target.tvRecruit = Utils.castView(view, R.id.tvRecruit, "field 'tvRecruit'", TextView.class);
    recruitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSubsidy, "field 'tvSubsidy' and method 'onViewClicked'");
    target.tvSubsidy = Utils.castView(view, R.id.tvSubsidy, "field 'tvSubsidy'", TextView.class);
    subsidyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvInformation, "field 'tvInformation' and method 'onViewClicked'");
    target.tvInformation = Utils.castView(view, R.id.tvInformation, "field 'tvInformation'", TextView.class);
    informationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPractical, "field 'tvPractical' and method 'onViewClicked'");
    target.tvPractical = Utils.castView(view, R.id.tvPractical, "field 'tvPractical'", TextView.class);
    practicalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvUnion, "field 'tvUnion' and method 'onViewClicked'");
    target.tvUnion = Utils.castView(view, R.id.tvUnion, "field 'tvUnion'", TextView.class);
    unionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The stubs get no listener and so no private copy; they are plain typed lookups that still
    // throw if any stub id is absent from the layout.
    target.vsStudentCard = Utils.findRequiredViewAsType(source, R.id.vsStudentCard, "field 'vsStudentCard'", ViewStub.class);
    target.vsMemberCard = Utils.findRequiredViewAsType(source, R.id.vsMemberCard, "field 'vsMemberCard'", ViewStub.class);
    target.vsStudentSocial = Utils.findRequiredViewAsType(source, R.id.vsStudentSocial, "field 'vsStudentSocial'", ViewStub.class);
    target.vsMemberCourse = Utils.findRequiredViewAsType(source, R.id.vsMemberCourse, "field 'vsMemberCourse'", ViewStub.class);
    target.vsStudentPlan = Utils.findRequiredViewAsType(source, R.id.vsStudentPlan, "field 'vsStudentPlan'", ViewStub.class);
  }

  @Override
  public void unbind() {
    UniversityFragment target = this.target;
    // Throws on a second call, because the first call already set target to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references stops the fragment from holding its views through its fields after
    // unbinding.
    target.tvStudStatus = null;
    target.tvPay = null;
    target.tvMaterial = null;
    target.tvTourist = null;
    target.tvGraduation = null;
    target.tvRecruit = null;
    target.tvSubsidy = null;
    target.tvInformation = null;
    target.tvPractical = null;
    target.tvUnion = null;
    target.vsStudentCard = null;
    target.vsMemberCard = null;
    target.vsStudentSocial = null;
    target.vsMemberCourse = null;
    target.vsStudentPlan = null;

    // Removing each listener matters because the listener holds the fragment; nulling the private
    // field afterwards releases the view from this binding as well.
    studStatusView.setOnClickListener(null);
    studStatusView = null;
    payView.setOnClickListener(null);
    payView = null;
    materialView.setOnClickListener(null);
    materialView = null;
    touristView.setOnClickListener(null);
    touristView = null;
    graduationView.setOnClickListener(null);
    graduationView = null;
    recruitView.setOnClickListener(null);
    recruitView = null;
    subsidyView.setOnClickListener(null);
    subsidyView = null;
    informationView.setOnClickListener(null);
    informationView = null;
    practicalView.setOnClickListener(null);
    practicalView = null;
    unionView.setOnClickListener(null);
    unionView = null;
  }
}
