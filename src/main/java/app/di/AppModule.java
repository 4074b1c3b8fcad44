package app.di;

/**
 * The app's singleton bindings: AppPreferences, NotificationScheduler, the Room database
 * "file_app.db" with its three DAOs, AdsConsentManager and NativeAdLoader. SingletonComponentImpl
 * builds each of them inline, so the module carries no state.
 */
@dagger.Module
public final class AppModule {
}
