/*
 * Hilt component hook that injects a TemplateFileFragment; HiltBaseDialogFragment.inject calls it.
 */
package app.fragments;

public interface ComponentInjector {
    void injectTemplateFileFragment(TemplateFileFragment fragment);
}
