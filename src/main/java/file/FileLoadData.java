/*
 * Wraps a non-null File so that get() returns that same File, c() reports its runtime class and
 * getSize() always returns 1.
 */
package file;

import java.io.File;
import java.util.Objects;

import x6.u_2;

public class FileLoadData implements u_2 {
    public final Object file;

    @Override
    public void a() {
    }

    @Override
    public Class c() {
        return file.getClass();
    }

    public FileLoadData(File file) {
        // Rejecting null here lets c() call getClass() on file without a check.
        Objects.requireNonNull(file, "Argument must not be null");
        this.file = file;
    }

    @Override
    public final Object get() {
        return file;
    }

    @Override
    public final int getSize() {
        return 1;
    }
}
