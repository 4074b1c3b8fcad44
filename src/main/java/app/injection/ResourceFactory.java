/*
 * Builds a new SdkStorage on each get from seven providers: a session storage, two settings
 * storages, a session cache and three files. All providers are queried in field order before
 * construction, so each call also triggers each provider.
 */
package app.injection;

import app.cache.SessionCache;

import java.io.File;

public final class ResourceFactory implements kj.a_2 {
    public final kj.a_2<SessionStorage> sessionStorageProvider;
    public final kj.a_2<Storage> settingsProvider;
    public final kj.a_2<Storage> backupSettingsProvider;
    public final kj.a_2<SessionCache> sessionCacheProvider;
    public final kj.a_2<File> directoriesProvider;
    public final kj.a_2<File> journalProvider;
    public final kj.a_2<File> directoryProvider;

    public ResourceFactory(kj.a_2<SessionStorage> sessionStorageProvider, kj.a_2<Storage> settingsProvider,
            kj.a_2<Storage> backupSettingsProvider, kj.a_2<SessionCache> sessionCacheProvider,
            kj.a_2<File> directoriesProvider, kj.a_2<File> journalProvider, kj.a_2<File> directoryProvider) {
        this.sessionStorageProvider = sessionStorageProvider;
        this.settingsProvider = settingsProvider;
        this.backupSettingsProvider = backupSettingsProvider;
        this.sessionCacheProvider = sessionCacheProvider;
        this.directoriesProvider = directoriesProvider;
        this.journalProvider = journalProvider;
        this.directoryProvider = directoryProvider;
    }

    @Override
    public Object get() {
        SessionStorage sessionStorage = this.sessionStorageProvider.get();
        Storage settings = this.settingsProvider.get();
        Storage backupSettings = this.backupSettingsProvider.get();
        SessionCache sessionCache = this.sessionCacheProvider.get();
        File directories = this.directoriesProvider.get();
        File journal = this.journalProvider.get();
        File directory = this.directoryProvider.get();
        // SdkStorage takes the session cache before the backup settings, unlike the fetch order.
        // The three File values share a type, so only their position tells SdkStorage which is the
        // directories, journal and directory file.
        return new SdkStorage(sessionStorage, settings, sessionCache, backupSettings, directories, journal, directory);
    }
}
