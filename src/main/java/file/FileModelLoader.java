/*
 * Casts the source to File and wraps it in FileLoadData, ignoring width, height and options.
 */
package file;

import java.io.File;

import v6.g_2;
import v6.i;

import x6.u_2;

public class FileModelLoader implements i {
    @Override
    public u_2 a(Object source, int width, int height, g_2 options) {
        File file = (File) source;
        return new FileLoadData(file);
    }

    @Override
    public boolean b(Object source, g_2 options) {
        // Returns true for any File; a source of another type throws ClassCastException at the
        // cast.
        File file = (File) source;
        return true;
    }
}
