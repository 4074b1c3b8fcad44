/*
 * Component contract for injecting a ToolFragment; ToolMvpHiltFragment casts to it.
 */
package app.ui.tool;

public interface ToolFragmentInjector {
    void injectToolFileList(ToolFragment fragment);
}
