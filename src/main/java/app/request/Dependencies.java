package app.request;

import support.KeyValueStore;
import app.support.core.SupportSdkUploader;
import support.ThemeUtils;

import java.util.Comparator;
import java.util.concurrent.Executor;

/**
 * Marker interface: each implementation only bundles the objects one kind of request needs.
 */
public interface Dependencies {

    /**
     * Executors and storage used to load and save the file list.
     */
    static class Executors2 implements Dependencies {

        /**
         * Used to post callbacks.
         */
        public final Executor mainExecutor;
        /**
         * Used to save the list in the background.
         */
        public final Executor backgroundExecutor;
        /**
         * Used to read and write the list.
         */
        public final KeyValueStore store;
        /**
         * Storage key.
         */
        public final String key;

        /**
         * LoadTask and SaveTask deliver results on mainExecutor. AddCallback and RemoveCallback
         * run SaveTask on backgroundExecutor, and everything is read and written under the single
         * key.
         */
        public Executors2(Executor mainExecutor, Executor backgroundExecutor, KeyValueStore store, String key) {
            this.mainExecutor = mainExecutor;
            this.backgroundExecutor = backgroundExecutor;
            this.store = store;
            this.key = key;
        }

    }

    static class Dao implements Dependencies {

        public final SupportSdkUploader dao;

        public Dao(SupportSdkUploader dao) {
            this.dao = dao;
        }

    }

    /**
     * Pairs a Dao source with the Executors2 storage used as its cache.
     */
    static class Cached implements Dependencies {

        public final Dao source;
        public final Executors2 cache;

        public Cached(Dao source, Executors2 cache) {
            this.source = source;
            this.cache = cache;
        }

    }

    /**
     * Holds two dependencies of any kind together with a ThemeUtils query.
     */
    static class Pair implements Dependencies {

        public final Dependencies first;
        public final Dependencies second;
        public final ThemeUtils query;

        public Pair(Dependencies first, Dependencies second, ThemeUtils query) {
            this.first = first;
            this.second = second;
            this.query = query;
        }

    }

    /**
     * Sorted dependencies.
     */
    static class Sorted implements Dependencies {

        /**
         * Recent files comparator.
         */
        public static final Comparator<RecentFile> ORDER = new RecentFile.ModifiedComparator();

        /**
         * Storage the sorted list is saved to.
         */
        public final Dependencies.Executors2 data;

        /**
         * ORDER is a shared static comparator with no state, so one instance serves every Sorted.
         */
        public Sorted(Executors2 data) {
            this.data = data;
        }
    }

}
