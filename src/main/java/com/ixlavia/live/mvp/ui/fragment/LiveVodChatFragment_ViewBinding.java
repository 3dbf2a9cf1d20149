/*
 * Finds the vod_chat view in the inflated layout and assigns it to the fragment's vodChat field.
 * unbind clears both the field and the target, and a repeated unbind throws IllegalStateException.
 */
package com.ixlavia.live.mvp.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlavia.live.R;
import com.ixlavia.live.widget.LiveVodChatView;

public class LiveVodChatFragment_ViewBinding implements Unbinder {
  private LiveVodChatFragment target;

  public LiveVodChatFragment_ViewBinding(LiveVodChatFragment target, View source) {
    this.target = target;

    target.vodChat = Utils.findRequiredViewAsType(source, R.id.vod_chat, "field 'vodChat'", LiveVodChatView.class);
  }

  @Override
  public void unbind() {
    LiveVodChatFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vodChat = null;
  }
}
