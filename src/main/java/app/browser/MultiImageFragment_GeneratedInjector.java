/*
 * A default method routes MultiImageInjector.inject to the generated injectMultiImageFragment, so
 * the component has to implement only that one method.
 */
package app.browser;

/**
 * The injector Hilt generates for MultiImageFragment; the fragment component implements it. The hand-written
 * Hilt base casts the component to MultiImageInjector, so that name forwards here.
 */
public interface MultiImageFragment_GeneratedInjector extends MultiImageInjector {
    void injectMultiImageFragment(MultiImageFragment instance);

    @Override
    default void inject(MultiImageFragment instance) {
        injectMultiImageFragment(instance);
    }
}
