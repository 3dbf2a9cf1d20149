/*
 * Stand-in for the Gensee live/VOD SDK (com.gensee.adapter.SelectAvatarInterface): told which
 * emoji a grid cell picked.
 */
package com.gensee.adapter;

import android.graphics.drawable.Drawable;

public interface SelectAvatarInterface {
    void selectAvatar(String key, Drawable value);
}
