/*
 * Writes a Bitmap as a PNG into the app's internal files directory and returns the target File.
 * The two saveBitmap overloads forward to saveBitmap$default with a bit mask that says which
 * arguments take defaults. The directory comes from getFilesDirectory using App's application
 * context, so that context must exist before any save. Errors while writing are printed and
 * swallowed, but an error while closing the stream escapes unchecked through sneakyThrow.
 */
package app.storage;

import android.content.Context;
import android.graphics.Bitmap;

import com.zalvifen.fileviewer.documentreader.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class BitmapSaver {
    public static final BitmapSaver INSTANCE = new BitmapSaver();

    /** Kotlin callers' form (SnapDocActivity): a PNG named from the current time. */
    public static File saveBitmap(Bitmap bitmap) {
        // Mask 6 has bit 2 set, so the name becomes Document_<millis>.png.
        return saveBitmap$default(INSTANCE, bitmap, null, null, 6);
    }

    /** Kotlin callers' form with a file name (BitmapSnapCoroutine). */
    public static File saveBitmap(Bitmap bitmap, String name) {
        // Mask 4 leaves bit 2 clear, so the caller's name is kept.
        return saveBitmap$default(INSTANCE, bitmap, name, null, 4);
    }

    public static File saveBitmap$default(BitmapSaver bitmapSaver, Bitmap bitmap, String name, File file, int mask) {
        // Only bit 2 is tested here: 6 & 2 = 2 replaces the name, while 4 & 2 = 0 keeps it.
        if ((mask & 2) != 0) {
            name = "Document_" + System.currentTimeMillis() + ".png";
        }
        File outputFile = new File(bitmapSaver.getFilesDirectory(App.getAppContext()), name);
        FileOutputStream fileOutputStream = null;
        try {
            try {
                fileOutputStream = new FileOutputStream(outputFile);
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            } catch (Exception e) {
                // Failures in opening or compressing are only printed, so the File is still
                // returned even if nothing, or only part of the image, was written.
                e.printStackTrace();
            }
        } finally {
            // This is null when the FileOutputStream constructor failed, so there is nothing to
            // close.
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    // Lỗi khi đóng stream được ném tiếp mà không khai báo throws
                    throw sneakyThrow(e);
                }
            }
        }
        return outputFile;
    }

    /**
     * Rebuilds a File from the files directory path and creates only that last level with mkdir if
     * it is missing; mkdir's result is not checked.
     */
    public final File getFilesDirectory(Context context) {
        File file = new File(context.getFilesDir().getAbsolutePath());
        if (!file.exists()) {
            file.mkdir();
        }
        return file;
    }

    /**
     * The cast to T is erased at runtime, so the original throwable is rethrown unchanged and no
     * throws clause is needed; the RuntimeException return type exists only so callers can write
     * throw sneakyThrow(e).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
