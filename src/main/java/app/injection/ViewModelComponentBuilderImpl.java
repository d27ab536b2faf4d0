/*
 * Builder for the ViewModel-level component: callers must set a SavedStateHandle and a
 * ViewModelLifecycle before build(), which then creates a component bound to the same singleton
 * and activity-retained components passed at construction.
 */
package app.injection;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.internal.Preconditions;

public final class ViewModelComponentBuilderImpl implements ViewModelComponentBuilder {
    public SavedStateHandle savedStateHandle;
    public final ActivityRetainedCImpl activityRetainedCImpl;
    public ViewModelLifecycle viewModelLifecycle;
    public final SingletonComponentImpl singletonCImpl;

    public ViewModelComponentBuilderImpl(SingletonComponentImpl singletonCImpl, ActivityRetainedCImpl arcImpl) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = arcImpl;
    }

    @Override
    public final ViewModelComponent build() {
        // checkBuilderRequirement throws IllegalStateException if either setter was not called.
        Preconditions.checkBuilderRequirement(this.savedStateHandle, SavedStateHandle.class);
        Preconditions.checkBuilderRequirement(this.viewModelLifecycle, ViewModelLifecycle.class);
        return new ViewModelComponentImpl(this.singletonCImpl, this.activityRetainedCImpl);
    }

    @Override
    public final ViewModelComponentBuilder savedStateHandle(SavedStateHandle savedStateHandle) {
        // Rejects null immediately and returns this, so calls chain, e.g.
        // builder.savedStateHandle(h).viewModelLifecycle(l).build().
        this.savedStateHandle = Preconditions.checkNotNull(savedStateHandle);
        return this;
    }

    @Override
    public final ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
        // Calling a setter twice keeps the later value.
        this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
        return this;
    }
}
