/*
 * Writes the Gson and Application fields of an existing CourseDetail2Model from two providers kept
 * for the injector's lifetime. injectMembers pulls one value from each provider and passes it to
 * the matching static helper, Gson before Application. CourseDetail2Model_Factory reuses those
 * helpers after construction, so both routes write the fields the same way.
 */
package com.ixlavia.vocational.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CourseDetail2Model_MembersInjector implements MembersInjector<CourseDetail2Model> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CourseDetail2Model_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<CourseDetail2Model> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CourseDetail2Model_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(CourseDetail2Model instance) {
    // If the Gson provider throws, injection stops and mApplication is left as it was.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(CourseDetail2Model instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(CourseDetail2Model instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
