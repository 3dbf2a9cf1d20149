/*
 * Tells the graph to satisfy ActiveCalendarContract.Model requests with ActiveCalendarModel, which
 * is built through its @Inject constructor.
 */
package com.ixlavia.active.di.module;

import com.ixlavia.active.mvp.contract.ActiveCalendarContract;
import com.ixlavia.active.mvp.model.ActiveCalendarModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ActiveCalendarModule {

    @Binds
    abstract ActiveCalendarContract.Model bindActiveCalendarModel(ActiveCalendarModel model);
}
