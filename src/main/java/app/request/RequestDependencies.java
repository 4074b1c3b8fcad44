/*
 * Holds what the request list controller needs: a memory cache for settings, an error sink, a
 * settings fetcher, and one set of callbacks waiting on a shared fetch.
 */
package app.request;

import app.support.core.CallbackSet;
import app.support.core.ErrorSink;
import app.support.core.RequestSettings;
import app.support.core.SettingsFetcher;

import app.injection.MemoryCache;

import types.TypeHolder;

public class RequestDependencies {
    public final Dependencies module;
    public final MemoryCache storage;
    public final ErrorSink cache;
    public final SettingsFetcher fetcher;
    /**
     * Controllers that share this instance also share this set; when it is non-empty a fetch is
     * already running, and new waiters only join it.
     */
    public final CallbackSet<RequestSettings> pendingCallbacks = new CallbackSet<>();
    /**
     * The empty anonymous body creates a subclass, which keeps the RecentFile and FileGroup type
     * arguments in its generic superclass.
     */
    public final TypeHolder<RecentFile, FileGroup> responseTypeToken = new TypeHolder<RecentFile, FileGroup>() {
    };

    public RequestDependencies(Dependencies module, MemoryCache storage, ErrorSink cache, SettingsFetcher fetcher) {
        this.module = module;
        this.storage = storage;
        this.cache = cache;
        this.fetcher = fetcher;
    }
}
