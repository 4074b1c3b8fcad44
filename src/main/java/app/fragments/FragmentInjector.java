/*
 * Hilt component hook that injects a CreateFileFragment; HiltBaseFragment.inject calls it.
 */
package app.fragments;

public interface FragmentInjector {
    void injectTarget(CreateFileFragment fragment);
}
