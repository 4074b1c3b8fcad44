/*
 * A holder class that cannot be instantiated; its one mutable static field stays null until
 * something assigns it.
 */
package sdk;

import android.content.res.AssetManager;

/**
 * Holds the application's AssetManager for the document engine, which reads its fonts and
 * templates from the app assets. The home screen sets it at start-up.
 */
public final class SupportSdkFactory {
    public static AssetManager assets;

    private SupportSdkFactory() {
    }
}
