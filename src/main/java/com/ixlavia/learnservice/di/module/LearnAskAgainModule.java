/*
 * Abstract Dagger module binding LearnAskAgainContract.Model to LearnAskAgainModel, so requests
 * for the interface receive the concrete class.
 */
package com.ixlavia.learnservice.di.module;

import com.ixlavia.learnservice.mvp.contract.LearnAskAgainContract;
import com.ixlavia.learnservice.mvp.model.LearnAskAgainModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class LearnAskAgainModule {
    /**
     * No body and no module instance; Dagger generates the delegation.
     */
    @Binds
    abstract LearnAskAgainContract.Model bindLearnAskAgainModel(LearnAskAgainModel model);
}
