/*
 * Chooses by kind: kind 0 wraps a provided Context in a SettingsStorage, kind 1 asks a provided
 * ServiceFactory for a SupportService, and any other kind returns a VersionInterceptor.
 */
package app.injection;

import android.content.Context;

import java.util.Objects;

import app.sdk.SupportSdkFactory;
import app.support.core.SupportService;

public final class ServiceInfoProvider implements kj.a_2 {
    public final int kind;
    public final Object source;

    public ServiceInfoProvider(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public Object get() {
        switch (this.kind) {
            case 0:
                Context context = (Context) ((kj.a_2) this.source).get();
                return new SettingsStorage(context);
            case 1:
                // When the factory is ApiClientFactory, these two strings become the
                // VersionInterceptor on the service's client.
                SupportService service = ((ServiceFactory) ((kj.a_2) this.source).get()).createBasicService(SupportService.class, "3.0.1", "Support");

                Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method");
                return service;
            default:
                // source here must be a SupportSdkFactory, and it is only null-checked.
                Objects.requireNonNull((SupportSdkFactory) this.source);
                return new VersionInterceptor("3.0.2", "Core");
        }
    }
}
