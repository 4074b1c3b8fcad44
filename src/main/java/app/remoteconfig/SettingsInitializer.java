package app.remoteconfig;

import base.Unit;

import kotlin.jvm.internal.Intrinsics;

import configservice.RemoteConfigSettings;

import kotlin.jvm.functions.Function1;

import lambdas.Lambda;

/**
 * Fetch settings applied by initRemoteConfig.
 */
public final class SettingsInitializer extends Lambda implements Function1 {
    public static final SettingsInitializer INSTANCE = new SettingsInitializer();

    public SettingsInitializer() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        RemoteConfigSettings.Builder builder = (RemoteConfigSettings.Builder) obj;
        Intrinsics.checkNotNullParameter(builder, "$this$remoteConfigSettings");
        // Allows a new fetch at most every 1000 seconds, about 16.7 minutes.
        builder.minimumFetchIntervalInSeconds = 1000L;
        return Unit.INSTANCE;
    }
}
