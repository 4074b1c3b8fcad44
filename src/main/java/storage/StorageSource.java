/*
 * A single no-argument method; the result is an untyped Object, so callers cast it.
 */
package storage;

/** Something a guarded section loads its value from (see sync.SyncGuard.Section). */
public interface StorageSource {
    Object load();
}
