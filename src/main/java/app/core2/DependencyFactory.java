/*
 * Builds an AdViewDependencies bundle by taking one object from each of six stored ValueFactory
 * providers and adding the shared handler and executor from Schedulers. get() casts each
 * provider's result to the type that slot needs, so a provider that yields another type fails with
 * a ClassCastException. The handler and executor are read again on every call and must already be
 * set.
 */
package app.core2;

import android.app.Application;
import android.os.Handler;

import java.util.Objects;
import java.util.concurrent.Executor;

public final class DependencyFactory implements ValueFactory {

    public final ValueFactory first;

    public final ValueFactory second;

    public final ValueFactory fifth;

    public final ValueFactory sixth;

    public final ValueFactory seventh;

    public final ValueFactory eighth;

    // The third and fourth providers are accepted but not used.
    public DependencyFactory(ValueFactory first, ValueFactory second, ValueFactory third, ValueFactory fourth,
            ValueFactory fifth, ValueFactory sixth, ValueFactory seventh, ValueFactory eighth) {
        this.first = first;
        this.second = second;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
    }

    @Override
    public AdViewDependencies get() {
        // Resolve and cast the returned objects to their expected types
        Application application = (Application) this.first.get();
        AdSize size = (AdSize) this.second.get();

        Handler mainThreadHandler = Schedulers.handler;
        // Fails with a NullPointerException carrying this message when Schedulers.handler has not
        // been set; the executor check below works the same way.
        Objects.requireNonNull(mainThreadHandler, "Cannot return null from a non-@Nullable @Provides method");

        Executor executor = Schedulers.executor;
        Objects.requireNonNull(executor, "Cannot return null from a non-@Nullable @Provides method");

        ApiRequestLogger logger = (ApiRequestLogger) this.fifth.get();
        // Here the provider object itself is cast to LoadingViewProvider, not its result, so the
        // sixth constructor argument must be a LoadingViewProvider instance.
        LoadingView loadingView = ((LoadingViewProvider) this.sixth).get();
        PrimaryErrorView errorView = (PrimaryErrorView) this.seventh.get();
        ImpressionResolver impressionResolver = (ImpressionResolver) this.eighth.get();

        // Argument order must match the AdViewDependencies constructor, which takes the values in
        // the same order they are resolved above.
        return new AdViewDependencies(application, size, mainThreadHandler, executor,
                logger, loadingView, errorView, impressionResolver);
    }
}
