/*
 * Forwards FragmentInjector.injectFragment to the generated injectToolInfoFragment, so the base
 * class's single cast and call fill ToolInfoFragment's fields.
 */
package app.ui.tool;

/**
 * The injector Hilt generates for ToolInfoFragment; the fragment component implements it. The hand-written
 * Hilt base casts the component to FragmentInjector, so that name forwards here.
 */
public interface ToolInfoFragment_GeneratedInjector extends FragmentInjector {
    void injectToolInfoFragment(ToolInfoFragment instance);

    @Override
    default void injectFragment(ToolInfoFragment instance) {
        injectToolInfoFragment(instance);
    }
}
