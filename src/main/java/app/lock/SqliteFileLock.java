/*
 * Serializes access to a database path within one process through a ReentrantLock shared per lock
 * file path. lock2 can add an OS-level lock on that file to cover other processes as well. Callers
 * must pair each lock2 with unlock on the same object, because unlock releases both the thread
 * lock and any channel that lock2 opened.
 */
package app.lock;

import android.util.Log;

import androidx.lifecycle.k0;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Guards a database file with a lock shared by all threads using the same path,
 * optionally combined with an exclusive lock on a ".lck" file.
 */
public final class SqliteFileLock {

    /**
     * Access is guarded by synchronizing on the map itself, because HashMap is not thread-safe.
     */
    public static final Map<String, Lock> LOCKS = new HashMap<>();
    public final boolean shared;
    public final File lockFile;
    public final Lock threadLock;
    public FileChannel channel;

    public SqliteFileLock(String name, File lockDir, boolean shared) {
        this.lockFile = new File(lockDir, k0.e(name, ".lck"));
        final String key = lockFile.getAbsolutePath();

        // Lookup and insert happen under a single lock, so two constructors for the same path
        // cannot each create their own ReentrantLock.
        synchronized (LOCKS) {
            Lock lock = LOCKS.get(key);
            if (lock == null) {
                lock = new ReentrantLock();
                LOCKS.put(key, lock);
            }
            threadLock = lock;
        }
        this.shared = shared;
    }

    public void lock2(boolean useFileLock) {
        // The thread lock comes first, so only one thread in this process at a time goes on to
        // request the file lock.
        threadLock.lock();
        if (!useFileLock) {
            return;
        }
        try {
            final File parent = lockFile.getParentFile();
            if (parent != null) {
                // noinspection ResultOfMethodCallIgnored
                parent.mkdirs();
            }
            channel = new FileOutputStream(lockFile).getChannel();
            channel.lock();
        } catch (IOException e) {
            // On failure the thread lock stays held and channel is null. unlock then skips the
            // file and still releases the thread lock.
            channel = null;
            Log.w("SupportSQLiteLock", "Unable to grab file lock.", e);
        }
    }

    public void unlock() {
        if (channel != null) {
            try {
                // Closing the channel also releases the file lock taken in lock2.
                channel.close();
            } catch (IOException ignored) {
            }
        }
        threadLock.unlock();
    }
}
