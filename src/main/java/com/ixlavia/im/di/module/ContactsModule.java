/*
 * Fragment-scoped Dagger module for the contacts fragment. It returns the View supplied to its
 * constructor and binds ContactsContract.Model to an injected ContactsModel.
 */
package com.ixlavia.im.di.module;

import com.ixlavia.im.mvp.contract.ContactsContract;
import com.ixlavia.im.mvp.model.ContactsModel;
import com.jess.arms.di.scope.FragmentScope;

import dagger.Module;
import dagger.Provides;

@Module
public class ContactsModule {
    private ContactsContract.View view;

    /**
     * 构建ContactsModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public ContactsModule(ContactsContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    ContactsContract.View provideContactsView() {
        return this.view;
    }

    @FragmentScope
    @Provides
    ContactsContract.Model provideContactsModel(ContactsModel model) {
        // The ContactsModel arrives already built by Dagger, so this method only narrows it to the
        // contract type.
        return model;
    }
}
