/*
 * Holds one recent entry as a path with a stored time. The constructors all end in the
 * two-argument form.
 */
package entity;

/**
 * Row of the `recent` table (AppDatabase): the document path, its primary key, and the time in
 * milliseconds it was stored.
 */
public final class Recent {
    public String path;
    public long time;

    public Recent(String path, long time) {
        this.path = path;
        this.time = time;
    }

    public Recent(String path) {
        this(path, 0L);
    }

    /** Defaults form: bit 2 of {@code defaults} replaces {@code time} with 0. */
    public Recent(String path, long time, int defaults) {
        // For example, defaults 2 or 3 stores time 0, while defaults 1 keeps the given time.
        this(path, (defaults & 2) != 0 ? 0L : time);
    }

    public String getPath() {
        return path;
    }

    public long getTime() {
        return time;
    }
}
