package app.di2;

/**
 * Contract implemented by ActivityRetainedComponentImpl, shared by the activity components it
 * builds.
 */
public abstract class ActivityRetainedComponentBase implements
        xi.a_2,
        dagger.hilt.android.internal.managers.ActivityComponentManager.a_3,
        dagger.hilt.android.internal.managers.ActivityRetainedComponentManager.c_3,
        dj.a_2 {
}
