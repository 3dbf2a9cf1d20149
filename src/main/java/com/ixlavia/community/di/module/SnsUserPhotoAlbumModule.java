/*
 * Binds the photo-album view, as given to the constructor, and an injected SnsUserPhotoAlbumModel
 * to the SnsUserPhotoAlbumContract interfaces. Both bindings are fragment-scoped rather than
 * activity-scoped, so a fragment-scoped component has to install this module.
 */
package com.ixlavia.community.di.module;

import com.ixlavia.community.mvp.contract.SnsUserPhotoAlbumContract;
import com.ixlavia.community.mvp.model.SnsUserPhotoAlbumModel;
import com.jess.arms.di.scope.FragmentScope;

import dagger.Provides;

@dagger.Module
public class SnsUserPhotoAlbumModule {
    private SnsUserPhotoAlbumContract.View view;

    public SnsUserPhotoAlbumModule(SnsUserPhotoAlbumContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    SnsUserPhotoAlbumContract.View provideSnsUserPhotoAlbumView() {
        return this.view;
    }

    @FragmentScope
    @Provides
    SnsUserPhotoAlbumContract.Model provideSnsUserPhotoAlbumModel(SnsUserPhotoAlbumModel model) {
        return model;
    }
}
