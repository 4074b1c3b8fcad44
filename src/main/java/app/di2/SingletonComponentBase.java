package app.di2;

import notifications.NotificationReceive_GeneratedInjector;

/**
 * Application-wide contract; AppInjector lets the application inject the App instance.
 */
public abstract class SingletonComponentBase implements
        AppInjector,
        NotificationReceive_GeneratedInjector,
        dagger.hilt.android.flags.FragmentGetContextFix.a_3,
        dagger.hilt.android.internal.managers.ActivityRetainedComponentManager.a_2,
        dj.a_2 {
}
