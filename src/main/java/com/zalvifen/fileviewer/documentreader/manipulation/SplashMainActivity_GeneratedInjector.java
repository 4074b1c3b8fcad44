/*
 * Declares the one method through which SplashMainActivity receives its injected dependencies.
 */
package com.zalvifen.fileviewer.documentreader.manipulation;

/** Activity-component hook for SplashMainActivity; base.BaseActivity calls it once. */
public interface SplashMainActivity_GeneratedInjector {
    void injectSplashMainActivity(SplashMainActivity activity);
}
