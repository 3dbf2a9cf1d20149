/*
 * Dagger factory that produces ContactsContract.Model. get() obtains a ContactsModel from the
 * provider, hands it to ContactsModule.provideContactsModel and returns the result once it is
 * known to be non-null.
 */
package com.ixlavia.im.di.module;

import com.ixlavia.im.mvp.contract.ContactsContract;
import com.ixlavia.im.mvp.model.ContactsModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContactsModule_ProvideContactsModelFactory implements Factory<ContactsContract.Model> {
  private final ContactsModule module;

  private final Provider<ContactsModel> modelProvider;

  public ContactsModule_ProvideContactsModelFactory(
      ContactsModule module, Provider<ContactsModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ContactsContract.Model get() {
    // The provider is looked up on each call; this factory holds no cached Model.
    return provideContactsModel(module, modelProvider.get());
  }

  public static ContactsModule_ProvideContactsModelFactory create(
      ContactsModule module, Provider<ContactsModel> modelProvider) {
    return new ContactsModule_ProvideContactsModelFactory(module, modelProvider);
  }

  public static ContactsContract.Model provideContactsModel(
      ContactsModule module, ContactsModel model) {
    // A null from the module is reported as a NullPointerException with this message rather than
    // returned.
    return Preconditions.checkNotNull(
        module.provideContactsModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
