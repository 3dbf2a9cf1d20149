/*
 * Activity-scoped Dagger component that injects LearnExamUploadIDPhotoActivity. It combines the
 * view given to the builder, the Model binding in LearnExamUploadIDPhotoModule, and objects
 * exposed by AppComponent.
 */
package com.ixlavia.learnservice.di.component;

import com.ixlavia.learnservice.di.module.LearnExamUploadIDPhotoModule;
import com.ixlavia.learnservice.mvp.contract.LearnExamUploadIDPhotoContract;
import com.ixlavia.learnservice.mvp.ui.activity.LearnExamUploadIDPhotoActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = LearnExamUploadIDPhotoModule.class, dependencies = AppComponent.class)
public interface LearnExamUploadIDPhotoComponent {
    void inject(LearnExamUploadIDPhotoActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Adds the caller's view to the graph as an instance; a null view is rejected.
         */
        @BindsInstance
        LearnExamUploadIDPhotoComponent.Builder view(LearnExamUploadIDPhotoContract.View view);

        LearnExamUploadIDPhotoComponent.Builder appComponent(AppComponent appComponent);

        /**
         * Fails unless both view and appComponent were set beforehand.
         */
        LearnExamUploadIDPhotoComponent build();
    }
}
