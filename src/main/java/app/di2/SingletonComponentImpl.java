/*
 * Builds and caches the app-wide objects: preferences, the notification scheduler, the Room
 * database with its three DAOs, the ads consent manager and the native ad loader. Each binding is
 * a SingletonProvider chosen by an integer id and wrapped by DoubleCheck, so its switch case runs
 * once and later calls return the cached result. Bindings reach each other only through these
 * cached fields; for example, the DAOs call databaseProvider.get() and the scheduler calls
 * sharedPrefProvider.get(). That is why initialize assigns every field before any get() can run.
 * Other components read the public provider fields directly.
 */
package app.di2;

import android.content.Context;

import app.ads.nativead.NativeAdLoader;
import app.consent.AdsConsentManager;
import app.data.dao.FavoriteDao;
import app.data.dao.FolderRuleDao;
import app.data.dao.RecentDao;
import app.di.AppModule;
import app.prefs.AppPreferences;
import notifications.NotificationScheduler;

import com.zalvifen.fileviewer.documentreader.App;
import com.zalvifen.fileviewer.documentreader.common.component.notify.NotificationReceive;
import com.zalvifen.fileviewer.documentreader.manipulation.database.AppDatabase;

import java.util.Objects;
import java.util.Set;

import androidx.room.Room;
import androidx.room.RoomDatabase;

public final class SingletonComponentImpl extends SingletonComponentBase {
  public final SingletonComponentImpl component = this;

  public final AppModule appModule;

  public final dagger.hilt.android.internal.modules.ApplicationContextModule contextModule;

  public javax.inject.Provider<AppPreferences> sharedPrefProvider;

  public javax.inject.Provider<NotificationScheduler> preferenceRepositoryProvider;

  public javax.inject.Provider<AppDatabase> databaseProvider;

  public javax.inject.Provider<FavoriteDao> fileDaoProvider;

  public javax.inject.Provider<RecentDao> documentDaoProvider;

  public javax.inject.Provider<FolderRuleDao> daoProvider;

  public javax.inject.Provider<AdsConsentManager> repositoryProvider;

  public javax.inject.Provider<NativeAdLoader> viewModelRepoProvider;

  public SingletonComponentImpl(AppModule appModuleParam, dagger.hilt.android.internal.modules.ApplicationContextModule contextModuleParam) {
    this.appModule = appModuleParam;
    this.contextModule = contextModuleParam;

    initialize();
  }

  // Each binding is wrapped in a caching provider unless it already is one.
  @SuppressWarnings("unchecked")
  private void initialize() {
    javax.inject.Provider sharedPref = new SingletonProvider<>(component, 0);
    this.sharedPrefProvider = dagger.internal.DoubleCheck.provider(sharedPref);
    javax.inject.Provider preferenceRepository = new SingletonProvider<>(component, 1);
    this.preferenceRepositoryProvider = dagger.internal.DoubleCheck.provider(preferenceRepository);
    // The id only selects a switch case, so it need not follow field order. databaseProvider just
    // has to be assigned before the first DAO get(), and no get() happens inside initialize.
    javax.inject.Provider database = new SingletonProvider<>(component, 3);
    this.databaseProvider = dagger.internal.DoubleCheck.provider(database);
    javax.inject.Provider fileDao = new SingletonProvider<>(component, 2);
    this.fileDaoProvider = dagger.internal.DoubleCheck.provider(fileDao);
    javax.inject.Provider documentDao = new SingletonProvider<>(component, 4);
    this.documentDaoProvider = dagger.internal.DoubleCheck.provider(documentDao);
    javax.inject.Provider dao = new SingletonProvider<>(component, 5);
    this.daoProvider = dagger.internal.DoubleCheck.provider(dao);
    javax.inject.Provider repository = new SingletonProvider<>(component, 6);
    this.repositoryProvider = dagger.internal.DoubleCheck.provider(repository);
    javax.inject.Provider viewModelRepo = new SingletonProvider<>(component, 7);
    this.viewModelRepoProvider = dagger.internal.DoubleCheck.provider(viewModelRepo);
  }

  @Override
  public void injectNotificationReceive(NotificationReceive instance) {
    // NotificationReceive gets the same NotificationScheduler that App receives as
    // notificationCenter.
    instance.scheduler = preferenceRepositoryProvider.get();
  }

  @Override
  public void inject(App instance) {
    // Unless another caller asked earlier, each get() here is the first use of its binding.
    // fileDaoProvider.get() opens the database, and the next two DAO calls reuse it.
    instance.sharedPref = sharedPrefProvider.get();
    instance.notificationCenter = preferenceRepositoryProvider.get();
    instance.favoriteDAO = fileDaoProvider.get();
    instance.recentDAO = documentDaoProvider.get();
    instance.folderRuleDAO = daoProvider.get();
    instance.googleMobileAdsConsentManager = repositoryProvider.get();
  }

  @Override
  public Set<Boolean> getDisableFragmentGetContextFix() {
    // An empty set means no flag value is contributed to turn off the fragment context fix.
    return java.util.Collections.emptySet();
  }

  @Override
  public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ActivityRetainedComponentBuilder(component);
  }

  /**
   * One class serves all eight bindings: id picks the case, and the unchecked cast to T relies on
   * each field pairing the right id with its type.
   */
  public static final class SingletonProvider<T> implements javax.inject.Provider<T> {
    public final SingletonComponentImpl singletonComponent;

    public final int id;

    public SingletonProvider(SingletonComponentImpl singletonComponent, int id) {
      this.singletonComponent = singletonComponent;
      this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      switch (id) {
        case 0: { // AppPreferences
          // Built on the application context, so the preferences are not tied to any one activity.
          Context context = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.contextModule);
          return (T) new AppPreferences(context);
        }

        case 1: { // NotificationScheduler
          Context context = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.contextModule);
          // Reads through the cached provider, so the scheduler shares the app's single
          // AppPreferences.
          AppPreferences sharedPref = singletonComponent.sharedPrefProvider.get();
          return (T) new NotificationScheduler(context, sharedPref);
        }

        case 2: { // FavoriteDao
          AppDatabase database = singletonComponent.databaseProvider.get();
          FavoriteDao favoriteDao = database.favoriteDao();
          // If the DAO accessor returns null, creation fails at once with a NullPointerException
          // that carries this message.
          Objects.requireNonNull(favoriteDao, "Cannot return null from a non-@Nullable @Provides method");
          return (T) favoriteDao;
        }

        case 3: { // AppDatabase
          Context context = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.contextModule);
          // The database file name; changing it would point Room at a different file.
          RoomDatabase.Builder<AppDatabase> builder = Room.databaseBuilder(context, AppDatabase.class, "file_app.db");
          // Allows queries on the main thread; Room would otherwise refuse them there.
          builder.allowMainThreadQueries();
          // Migrations must be registered before build() builds the database.
          builder.addMigrations(AppDatabase.MIGRATIONS);
          return (T) builder.build();
        }

        case 4: { // RecentDao
          AppDatabase database = singletonComponent.databaseProvider.get();
          RecentDao recentDao = database.recentDao();
          Objects.requireNonNull(recentDao, "Cannot return null from a non-@Nullable @Provides method");
          return (T) recentDao;
        }

        case 5: { // FolderRuleDao
          AppDatabase database = singletonComponent.databaseProvider.get();
          FolderRuleDao folderRuleDao = database.folderRuleDao();
          Objects.requireNonNull(folderRuleDao, "Cannot return null from a non-@Nullable @Provides method");
          return (T) folderRuleDao;
        }

        case 6: { // AdsConsentManager, created once under double-checked locking
          Context context = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.contextModule);
          AdsConsentManager.Companion companion = AdsConsentManager.Companion;
          // The first read skips locking once the instance exists. The second read, inside the
          // lock, keeps two threads from both creating a manager.
          AdsConsentManager instance = AdsConsentManager.instance;
          if (instance == null) {
            synchronized (companion) {
              instance = AdsConsentManager.instance;
              if (instance == null) {
                instance = new AdsConsentManager(context);
                AdsConsentManager.instance = instance;
              }
            }
          }
          // The result also sits in AdsConsentManager.instance, so code that reads that static
          // field directly sees this same object.
          return (T) instance;
        }

        case 7: { // NativeAdLoader
          // NativeAdLoader gets the same cached AppPreferences as every other consumer.
          AppPreferences sharedPref = singletonComponent.sharedPrefProvider.get();
          return (T) new NativeAdLoader(sharedPref);
        }

        // An id with no case, that is outside 0 to 7, fails here with the id in the error instead
        // of returning null.
        default: throw new AssertionError(id);
      }
    }
  }
}
