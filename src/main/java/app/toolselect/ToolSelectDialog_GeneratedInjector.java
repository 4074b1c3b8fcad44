/*
 * Declares the one injection method the fragment component must implement to fill
 * ToolSelectDialog's fields.
 */
package app.toolselect;

/**
 * The injector Hilt generates for ToolSelectDialog; the fragment component implements it and
 * HiltSecondaryFragment casts to it.
 */
public interface ToolSelectDialog_GeneratedInjector {
    void injectToolSelectDialog(ToolSelectDialog instance);
}
