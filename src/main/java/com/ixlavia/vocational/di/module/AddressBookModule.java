/*
 * Adds one interface-to-implementation binding to any Dagger component that lists this module.
 */
package com.ixlavia.vocational.di.module;

import com.ixlavia.vocational.mvp.contract.AddressBookContract;
import com.ixlavia.vocational.mvp.model.AddressBookModel;

import dagger.Binds;
import dagger.Module;

/**
 * Never instantiated. AddressBookModel must itself be providable by the graph.
 */
@Module
public abstract class AddressBookModule {

    /**
     * Dagger supplies AddressBookModel wherever AddressBookContract.Model is injected.
     */
    @Binds
    abstract AddressBookContract.Model bindAddressBookModel(AddressBookModel model);
}
