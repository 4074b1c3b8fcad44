package app.fragments;

/**
 * The injector Hilt generates for TemplateFileFragment; the fragment component implements it. The hand-written
 * Hilt base casts the component to ComponentInjector, so that name forwards here.
 */
public interface TemplateFileFragment_GeneratedInjector extends ComponentInjector {
    void injectTemplateFileFragment(TemplateFileFragment instance);

    @Override
    default void injectTemplateFileFragment(TemplateFileFragment instance) {
        injectTemplateFileFragment(instance);
    }
}
