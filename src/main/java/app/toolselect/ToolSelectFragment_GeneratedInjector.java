/*
 * Bridges two names for one injection: a call through ToolSelectComponent.inject ends up in
 * injectToolSelectFragment.
 */
package app.toolselect;

/**
 * The injector Hilt generates for ToolSelectFragment; the fragment component implements it. The hand-written
 * Hilt base casts the component to ToolSelectComponent, so that name forwards here.
 */
public interface ToolSelectFragment_GeneratedInjector extends ToolSelectComponent {
    void injectToolSelectFragment(ToolSelectFragment instance);

    /**
     * Pure delegation; the field filling lives in the component's implementation.
     */
    @Override
    default void inject(ToolSelectFragment instance) {
        injectToolSelectFragment(instance);
    }
}
