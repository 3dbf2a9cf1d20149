/*
 * Connects fifteen views of ImContainerFragment's layout to its fields and routes clicks on five
 * of them to the fragment. The constructor looks up each view, type-checks it and stores it. For
 * the clickable ones it also keeps the view here and attaches a listener that calls onViewClicked.
 * unbind undoes both: it nulls the fifteen fields, then takes the listeners off the five kept
 * views. It may run only once, after the constructor has finished.
 */
package com.ixlavia.vocational.mvp.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.ixlavia.vocational.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class ImContainerFragment_ViewBinding implements Unbinder {
  private ImContainerFragment target;

  /**
   * Holds the views that got a click listener so unbind can detach it. These five fields are the
   * only views given listeners.
   */
  private View view7f0900e7;

  private View view7f0903fe;

  private View view7f0903fa;

  private View view7f090414;

  private View view7f09075a;

  @UiThread
  public ImContainerFragment_ViewBinding(final ImContainerFragment target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.imContent = Utils.findRequiredViewAsType(source, R.id.imContent, "field 'imContent'", FrameLayout.class);
    // Clickable views are first found without a type, so the same reference can be stored on the
    // fragment after castView checks its class and also kept in a field here.
    View view;
    view = Utils.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btnLogin, "field 'btnLogin'", SuperButton.class);
    view7f0900e7 = view;
    // All five listeners forward to one onViewClicked, which has to tell the source apart by the
    // clicked view. The debouncing listener drops a click that follows another before the first
    // was handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llNoLogin = Utils.findRequiredViewAsType(source, R.id.llNoLogin, "field 'llNoLogin'", LinearLayout.class);
    target.llSchedule = Utils.findRequiredViewAsType(source, R.id.llSchedule, "field 'llSchedule'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.llDaily, "field 'llDaily' and method 'onViewClicked'");
    target.llDaily = Utils.castView(view, R.id.llDaily, "field 'llDaily'", LinearLayout.class);
    view7f0903fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llAgency, "field 'llAgency' and method 'onViewClicked'");
    target.llAgency = Utils.castView(view, R.id.llAgency, "field 'llAgency'", LinearLayout.class);
    view7f0903fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Plain lookups like this one bind a field only; the view gets no listener and has nothing to
    // detach in unbind.
    target.rlTaskCount = Utils.findRequiredViewAsType(source, R.id.rlTaskCount, "field 'rlTaskCount'", RelativeLayout.class);
    target.tvTaskCount = Utils.findRequiredViewAsType(source, R.id.tvTaskCount, "field 'tvTaskCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llSearch, "field 'llSearch' and method 'onViewClicked'");
    target.llSearch = Utils.castView(view, R.id.llSearch, "field 'llSearch'", LinearLayout.class);
    view7f090414 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llOrg = Utils.findRequiredViewAsType(source, R.id.llOrg, "field 'llOrg'", LinearLayout.class);
    target.tvOrg = Utils.findRequiredViewAsType(source, R.id.tvOrg, "field 'tvOrg'", TextView.class);
    target.tvOrgIntro = Utils.findRequiredViewAsType(source, R.id.tvOrgIntro, "field 'tvOrgIntro'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvGoTo, "field 'tvGoTo' and method 'onViewClicked'");
    target.tvGoTo = Utils.castView(view, R.id.tvGoTo, "field 'tvGoTo'", TextView.class);
    view7f09075a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws here, before the listener fields, which are by then null, could be
    // dereferenced.
    ImContainerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.recyclerView = null;
    target.imContent = null;
    target.btnLogin = null;
    target.llNoLogin = null;
    target.llSchedule = null;
    target.llDaily = null;
    target.llAgency = null;
    target.rlTaskCount = null;
    target.tvTaskCount = null;
    target.llSearch = null;
    target.llOrg = null;
    target.tvOrg = null;
    target.tvOrgIntro = null;
    target.tvGoTo = null;

    // Listeners are removed as well as fields nulled, because each one holds the fragment and
    // would keep it reachable from any view still referenced elsewhere.
    view7f0900e7.setOnClickListener(null);
    view7f0900e7 = null;
    view7f0903fe.setOnClickListener(null);
    view7f0903fe = null;
    view7f0903fa.setOnClickListener(null);
    view7f0903fa = null;
    view7f090414.setOnClickListener(null);
    view7f090414 = null;
    view7f09075a.setOnClickListener(null);
    view7f09075a = null;
  }
}
