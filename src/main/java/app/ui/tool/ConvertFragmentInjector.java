/*
 * Component contract for injecting a SelectFileFragment; ToolFileMvpHiltFragment casts to it.
 */
package app.ui.tool;

public interface ConvertFragmentInjector {
    void injectConvertFragment(SelectFileFragment fragment);
}
