/*
 * Assigns LiveChatFragment's liveChatView from the layout and nulls it on unbind. A binder can be
 * unbound a single time.
 */
package com.ixlavia.live.mvp.ui.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlavia.live.R;
import com.ixlavia.live.widget.LiveChatView;

public class LiveChatFragment_ViewBinding implements Unbinder {
  private LiveChatFragment target;

  @UiThread
  public LiveChatFragment_ViewBinding(LiveChatFragment target, View source) {
    this.target = target;

    // Fails with an exception naming 'liveChatView' if the id is missing or has the wrong type.
    target.liveChatView = Utils.findRequiredViewAsType(source, R.id.liveChatView, "field 'liveChatView'", LiveChatView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveChatFragment target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.liveChatView = null;
  }
}
