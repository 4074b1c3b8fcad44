/*
 * Declares only the nested Section, a single call that runs one unit of work and returns its
 * result of type T.
 */
package sync;

/**
 * A guard that runs a section of work exclusively. Only the section type is used: the merged
 * app.ads.reward.CallbackAdapter is also such a section, which loads from a StorageSource.
 */
public interface SyncGuard {

    interface Section<T> {
        T execute();
    }
}
