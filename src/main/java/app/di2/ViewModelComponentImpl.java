package app.di2;

import androidx.lifecycle.a0_2;
import androidx.lifecycle.h0_2;

import com.zalvifen.fileviewer.documentreader.manipulation.feature.toolpremium.viewmodel.ToolViewModel;

import java.util.Map;

public final class ViewModelComponentImpl extends ViewModelComponentBase {
  public final ViewModelComponentImpl component = this;

  public final SingletonComponentImpl singletonComponent;

  public final ActivityRetainedComponentImpl activityRetainedComponent;

  public javax.inject.Provider<ToolViewModel> toolViewModelProvider;

  public ViewModelComponentImpl(SingletonComponentImpl singletonComponent,
      ActivityRetainedComponentImpl activityRetainedComponent, a0_2 savedStateHandleParam,
      wi.b_2 viewModelLifecycleParam) {
    this.singletonComponent = singletonComponent;
    this.activityRetainedComponent = activityRetainedComponent;

    initialize();
  }

  private void initialize() {
    // Not wrapped in a caching provider, so each get() creates a new ToolViewModel.
    this.toolViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, component, 0);
  }

  @Override
  public Map<String, javax.inject.Provider<h0_2>> a() {
    javax.inject.Provider<ToolViewModel> toolViewModel = this.toolViewModelProvider;
    // This key must stay identical to the class name listed in ActivityComponentImpl.a().
    return new uc.j_2<>("com.zalvifen.fileviewer.documentreader.manipulation.feature.toolpremium.viewmodel.ToolViewModel",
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
      return (T) new ToolViewModel();
    }
  }
}
