/*
 * Binds the catalog fragment's list and loading views, looked up by id under a given root, and
 * clears them on unbind. Each lookup must find a view of the stated type, or it fails with an
 * error that names the field.
 */
package com.ixlavia.study.mvp.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlavia.study.R;

import ezy.ui.layout.LoadingLayout;

public class StudyEboardCatalogFragment_ViewBinding implements Unbinder {
  private StudyEboardCatalogFragment target;

  public StudyEboardCatalogFragment_ViewBinding(StudyEboardCatalogFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    StudyEboardCatalogFragment target = this.target;
    // Unbinding works once: target is nulled, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.loading = null;
  }
}
