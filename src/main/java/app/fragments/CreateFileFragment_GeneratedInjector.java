/*
 * Implements FragmentInjector's injectTarget as a default that forwards to the Hilt method, so the
 * component only has to implement injectCreateFileFragment.
 */
package app.fragments;

/**
 * The injector Hilt generates for CreateFileFragment; the fragment component implements it. The hand-written
 * Hilt base casts the component to FragmentInjector, so that name forwards here.
 */
public interface CreateFileFragment_GeneratedInjector extends FragmentInjector {
    void injectCreateFileFragment(CreateFileFragment instance);

    @Override
    default void injectTarget(CreateFileFragment instance) {
        injectCreateFileFragment(instance);
    }
}
