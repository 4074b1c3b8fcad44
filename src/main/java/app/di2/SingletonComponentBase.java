package app.di2;

import notifications.NotificationReceive_GeneratedInjector;

/**
 * Application-wide contract; AppInjector lets the application inject the App instance.
 */
public abstract class SingletonComponentBase implements
        AppInjector,
        NotificationReceive_GeneratedInjector,
        yi.a_2.a_3,
        dagger.hilt.android.internal.managers.c_2.a_2,
        dj.a_2 {
}
