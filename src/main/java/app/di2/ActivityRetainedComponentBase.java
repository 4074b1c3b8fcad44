package app.di2;

/**
 * Contract implemented by ActivityRetainedComponentImpl, shared by the activity components it
 * builds.
 */
public abstract class ActivityRetainedComponentBase implements
        xi.a_2,
        dagger.hilt.android.internal.managers.a_2.a_3,
        dagger.hilt.android.internal.managers.c_2.c_3,
        dj.a_2 {
}
