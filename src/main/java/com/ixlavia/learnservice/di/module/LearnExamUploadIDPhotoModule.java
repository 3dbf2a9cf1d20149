/*
 * Abstract Dagger module mapping LearnExamUploadIDPhotoContract.Model to
 * LearnExamUploadIDPhotoModel for LearnExamUploadIDPhotoComponent.
 */
package com.ixlavia.learnservice.di.module;

import com.ixlavia.learnservice.mvp.contract.LearnExamUploadIDPhotoContract;
import com.ixlavia.learnservice.mvp.model.LearnExamUploadIDPhotoModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class LearnExamUploadIDPhotoModule {
    /**
     * No body; Dagger generates the delegation, so no instance is needed.
     */
    @Binds
    abstract LearnExamUploadIDPhotoContract.Model bindLearnExamUploadIDPhotoModel(LearnExamUploadIDPhotoModel model);
}
