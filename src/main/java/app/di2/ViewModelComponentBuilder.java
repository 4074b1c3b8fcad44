/*
 * Collects the SavedStateHandle and ViewModelLifecycle for one view model component and then
 * builds ViewModelComponentImpl. Both setters must be called before build().
 */
package app.di2;

import androidx.lifecycle.SavedStateHandle;

public final class ViewModelComponentBuilder implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
  public SavedStateHandle savedStateHandle;

  public dagger.hilt.android.ViewModelLifecycle viewModelLifecycle;

  public final SingletonComponentImpl singletonComponent;

  public final ActivityRetainedComponentImpl retainedComponent;

  public ViewModelComponentBuilder(SingletonComponentImpl singletonComponent,
      ActivityRetainedComponentImpl retainedComponent) {
    this.singletonComponent = singletonComponent;
    this.retainedComponent = retainedComponent;
  }

  @Override
  public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
    // Null is rejected on entry, so build() only has to check that the value was set.
    this.savedStateHandle = dagger.internal.Preconditions.checkNotNull(handle);
    return this;
  }

  @Override
  public ViewModelComponentBuilder viewModelLifecycle(dagger.hilt.android.ViewModelLifecycle lifecycle) {
    this.viewModelLifecycle = dagger.internal.Preconditions.checkNotNull(lifecycle);
    return this;
  }

  @Override
  public dagger.hilt.android.components.ViewModelComponent build() {
    // The checks run in order, so a missing handle is reported before a missing lifecycle.
    dagger.internal.Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
    dagger.internal.Preconditions.checkBuilderRequirement(viewModelLifecycle, dagger.hilt.android.ViewModelLifecycle.class);
    // The singleton and retained components come from the activity component that created this
    // builder, so view models share its app-wide bindings.
    return new ViewModelComponentImpl(singletonComponent, retainedComponent, savedStateHandle, viewModelLifecycle);
  }
}
