/*
 * Dagger module binding LearnModel as the implementation supplied whenever a LearnContract.Model
 * dependency is injected.
 */
package com.ixlavia.vocational.di.module;

import com.ixlavia.vocational.mvp.contract.LearnContract;
import com.ixlavia.vocational.mvp.model.LearnModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class LearnModule {

    @Binds
    abstract LearnContract.Model bindLearnModel(LearnModel model);
}
