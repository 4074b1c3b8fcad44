/*
 * Routes injectConvertFragment, the name the base class knows, to the generated
 * injectSelectFileFragment; the parameter type limits this entry to SelectFileFragment instances.
 */
package app.ui.tool;

/**
 * The injector Hilt generates for SelectFileFragment; the fragment component implements it. The hand-written
 * Hilt base casts the component to ConvertFragmentInjector, so that name forwards here.
 */
public interface SelectFileFragment_GeneratedInjector extends ConvertFragmentInjector {
    void injectSelectFileFragment(SelectFileFragment instance);

    @Override
    default void injectConvertFragment(SelectFileFragment instance) {
        injectSelectFileFragment(instance);
    }
}
