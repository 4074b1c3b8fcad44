/*
 * Supplies the remote-config fetch settings as a one-argument Kotlin function object shared
 * through INSTANCE.
 */
package app.remoteconfig;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

/**
 * Fetch settings applied by fetchRemoteConfig.
 */
public final class SettingsInitializer extends Lambda implements Function1 {
    public static final SettingsInitializer INSTANCE = new SettingsInitializer();

    public SettingsInitializer() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        FirebaseRemoteConfigSettings.Builder builder = (FirebaseRemoteConfigSettings.Builder) obj;
        Intrinsics.checkNotNullParameter(builder, "$this$remoteConfigSettings");
        // Sets the minimum fetch interval to 1000 seconds, so fetches within that span of the last
        // one are served from cached values.
        builder.setMinimumFetchIntervalInSeconds(1000L);
        return Unit.INSTANCE;
    }
}
