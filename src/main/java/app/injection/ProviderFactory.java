/*
 * Returns either a PushHelper or a DeviceInfo, chosen by kind. Kind 0 treats source as a provider
 * of an ExtensionMarker and pairs it with the provided PushRegistrar. Any other kind treats source
 * as a DeviceInfoModule, requires it to be non-null, and builds the DeviceInfo from the provided
 * Context alone.
 */
package app.injection;

import android.content.Context;

import app.support.core.DeviceInfo;
import app.support.core.DeviceInfoModule;

import java.util.Objects;

public final class ProviderFactory implements kj.a_2 {
    public final Object source;
    public final kj.a_2 dependencyProvider;
    public final int kind;

    public ProviderFactory(Object source, kj.a_2 dependencyProvider, int kind) {
        this.kind = kind;
        this.source = source;
        this.dependencyProvider = dependencyProvider;
    }

    @Override
    public Object get() {
        switch (this.kind) {
            case 0: {
                ExtensionMarker marker = (ExtensionMarker) ((kj.a_2) this.source).get();
                PushRegistrar pushRegistrar = (PushRegistrar) this.dependencyProvider.get();
                return new PushHelper(marker, pushRegistrar);
            }
            default: {
                DeviceInfoModule module = (DeviceInfoModule) this.source;
                Context context = (Context) this.dependencyProvider.get();
                // The module is only null-checked and not otherwise used. The context is fetched
                // before the check, so the provider runs even when the module is null.
                Objects.requireNonNull(module);
                return new DeviceInfo(context);
            }
        }
    }
}
