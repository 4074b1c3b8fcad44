/*
 * The default onResultAction does no result handling; it only injects the fragment by calling
 * injectResultImageFragment.
 */
package app.browser;

/**
 * The injector Hilt generates for ResultImageFragment; the fragment component implements it. The hand-written
 * Hilt base casts the component to ResultImageCallback, so that name forwards here.
 */
public interface ResultImageFragment_GeneratedInjector extends ResultImageCallback {
    void injectResultImageFragment(ResultImageFragment instance);

    @Override
    default void onResultAction(ResultImageFragment instance) {
        injectResultImageFragment(instance);
    }
}
