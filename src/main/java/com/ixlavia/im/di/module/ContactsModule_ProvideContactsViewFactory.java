/*
 * Dagger factory that returns the contacts View stored in ContactsModule, checking it for null
 * each time get() runs.
 */
package com.ixlavia.im.di.module;

import com.ixlavia.im.mvp.contract.ContactsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContactsModule_ProvideContactsViewFactory implements Factory<ContactsContract.View> {
  private final ContactsModule module;

  public ContactsModule_ProvideContactsViewFactory(ContactsModule module) {
    this.module = module;
  }

  @Override
  public ContactsContract.View get() {
    return provideContactsView(module);
  }

  public static ContactsModule_ProvideContactsViewFactory create(ContactsModule module) {
    return new ContactsModule_ProvideContactsViewFactory(module);
  }

  public static ContactsContract.View provideContactsView(ContactsModule module) {
    // A ContactsModule built with a null View fails here with NullPointerException.
    return Preconditions.checkNotNull(
        module.provideContactsView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
