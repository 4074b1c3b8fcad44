/*
 * Maps view model class names to providers for one view model scope, with ToolViewModel as the
 * single entry that Hilt's view model factory can look up.
 */
package app.di2;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.zalvifen.fileviewer.documentreader.manipulation.feature.toolpremium.viewmodel.ToolViewModel;

import java.util.Map;

public final class ViewModelComponentImpl extends ViewModelComponentBase {
  public final ViewModelComponentImpl component = this;

  public final SingletonComponentImpl singletonComponent;

  public final ActivityRetainedComponentImpl activityRetainedComponent;

  public javax.inject.Provider<ToolViewModel> toolViewModelProvider;

  public ViewModelComponentImpl(SingletonComponentImpl singletonComponent,
      ActivityRetainedComponentImpl activityRetainedComponent, SavedStateHandle savedStateHandleParam,
      dagger.hilt.android.ViewModelLifecycle viewModelLifecycleParam) {
    this.singletonComponent = singletonComponent;
    this.activityRetainedComponent = activityRetainedComponent;

    initialize();
  }

  private void initialize() {
    // The provider is not wrapped in DoubleCheck, so each get() returns a new ToolViewModel.
    this.toolViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, component, 0);
  }

  @Override
  public Map<String, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
    // The raw cast turns Provider<ToolViewModel> into Provider<ViewModel>, which generics alone do
    // not allow because they are invariant.
    javax.inject.Provider<ViewModel> toolViewModel = (javax.inject.Provider) this.toolViewModelProvider;
    // This key must stay identical to the class name listed in ActivityComponentImpl.getHiltInternalFactoryFactory().
    return java.util.Collections.singletonMap("com.zalvifen.fileviewer.documentreader.manipulation.feature.toolpremium.viewmodel.ToolViewModel",
        toolViewModel);
  }

  public static final class SwitchingProvider<T> implements javax.inject.Provider<T> {
    public SwitchingProvider(SingletonComponentImpl singletonComponent,
        ActivityRetainedComponentImpl activityRetainedComponent,
        ViewModelComponentImpl viewModelComponent, int id) {
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      // ToolViewModel is built with no arguments, so get() needs nothing from the components it
      // was given.
      return (T) new ToolViewModel();
    }
  }
}
