/*
 * Supplies a SnsUserPhotoAlbumFragment with its presenter: injectMembers takes a presenter from
 * mPresenterProvider and passes it, with the fragment, to
 * BaseFragment_MembersInjector.injectMPresenter.
 */
package com.ixlavia.community.mvp.ui.fragment;

import com.ixlavia.commonsdk.core.BaseFragment_MembersInjector;
import com.ixlavia.community.mvp.presenter.SnsUserPhotoAlbumPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SnsUserPhotoAlbumFragment_MembersInjector
    implements MembersInjector<SnsUserPhotoAlbumFragment> {
  private final Provider<SnsUserPhotoAlbumPresenter> mPresenterProvider;

  public SnsUserPhotoAlbumFragment_MembersInjector(
      Provider<SnsUserPhotoAlbumPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory that wraps the given provider in a new injector, the same as calling the
   * constructor.
   */
  public static MembersInjector<SnsUserPhotoAlbumFragment> create(
      Provider<SnsUserPhotoAlbumPresenter> mPresenterProvider) {
    return new SnsUserPhotoAlbumFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SnsUserPhotoAlbumFragment instance) {
    // The provider is queried on each injectMembers call, not when the injector is built.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
