/*
 * Contract with one register call taking an app.core2 Platform.
 */
package app.injection;

import app.core2.Platform;

public interface PushRegistrar {
    void register(Platform platform);
}
