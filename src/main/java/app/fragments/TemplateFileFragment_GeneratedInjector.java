package app.fragments;

/**
 * The injector Hilt generates for TemplateFileFragment; the fragment component implements it. The
 * hand-written Hilt base casts the component to ComponentInjector, whose one method already has
 * Hilt's name (injectTemplateFileFragment).
 */
public interface TemplateFileFragment_GeneratedInjector extends ComponentInjector {
}
