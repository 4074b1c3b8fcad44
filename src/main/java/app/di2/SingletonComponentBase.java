/*
 * Declares the application-wide component type, which injects App and NotificationReceive and
 * exposes the retained component builder and the fragment context flag entry points.
 */
package app.di2;

import notifications.NotificationReceive_GeneratedInjector;

public abstract class SingletonComponentBase implements
        AppInjector,
        NotificationReceive_GeneratedInjector,
        dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        dagger.hilt.internal.GeneratedComponent {
}
