/*
 * Fragment-scoped Dagger component that fills SnsUserPhotoAlbumFragment's injected fields from
 * SnsUserPhotoAlbumModule and the bindings of the shared AppComponent.
 */
package com.ixlavia.community.di.component;

import com.ixlavia.community.di.module.SnsUserPhotoAlbumModule;
import com.ixlavia.community.mvp.ui.fragment.SnsUserPhotoAlbumFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = SnsUserPhotoAlbumModule.class)
public interface SnsUserPhotoAlbumComponent {
    void inject(SnsUserPhotoAlbumFragment fragment);
}
