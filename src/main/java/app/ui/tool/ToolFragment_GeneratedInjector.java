/*
 * Sends ToolFragmentInjector.injectToolFileList to the generated injectToolFragment; the default
 * method is pure delegation, so all injected values come from the component.
 */
package app.ui.tool;

/**
 * The injector Hilt generates for ToolFragment; the fragment component implements it. The hand-written
 * Hilt base casts the component to ToolFragmentInjector, so that name forwards here.
 */
public interface ToolFragment_GeneratedInjector extends ToolFragmentInjector {
    void injectToolFragment(ToolFragment instance);

    @Override
    default void injectToolFileList(ToolFragment instance) {
        injectToolFragment(instance);
    }
}
