/*
 * Component type that HiltBaseFragment.inject casts to when injecting a ToolSelectFragment.
 */
package app.toolselect;

public interface ToolSelectComponent {
    void inject(ToolSelectFragment fragment);
}
