/*
 * Component contract for injecting a ToolInfoFragment; MvpHiltFragment casts to it.
 */
package app.ui.tool;

public interface FragmentInjector {
    void injectFragment(ToolInfoFragment fragment);
}
