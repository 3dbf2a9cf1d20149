/*
 * Connects a SnsUserPhotoAlbumFragment to its inflated layout. The constructor finds the recycler
 * view and the loading layout in the root view and stores them in the fragment's fields. unbind
 * clears those fields and this binder's target.
 */
package com.ixlavia.community.mvp.ui.fragment;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlavia.community.R;

import ezy.ui.layout.LoadingLayout;

public class SnsUserPhotoAlbumFragment_ViewBinding implements Unbinder {
  private SnsUserPhotoAlbumFragment target;

  public SnsUserPhotoAlbumFragment_ViewBinding(SnsUserPhotoAlbumFragment target, View source) {
    this.target = target;

    // Required lookups fail at once when the id is absent or the view has another type, so the
    // fields are never silently left null.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'mLoadingLayout'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    SnsUserPhotoAlbumFragment target = this.target;
    // A second unbind throws rather than doing nothing, because target is cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mLoadingLayout = null;
  }
}
